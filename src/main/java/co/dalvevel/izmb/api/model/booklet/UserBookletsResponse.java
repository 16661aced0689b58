/*
 * Wraps a list of BookletResponse items on top of BasicResponse. The list stays null unless it is
 * filled in.
 */
package co.dalvevel.izmb.api.model.booklet;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class UserBookletsResponse extends BasicResponse {
    private List<BookletResponse> items;

    public List<BookletResponse> getItems() {
        return items;
    }
}
