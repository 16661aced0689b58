/*
 * Result of a booklet transfer, adding a booklet id to BasicResponse.
 */
package co.dalvevel.izmb.api.model.booklet;

import co.dalvevel.izmb.model.BasicResponse;

public class BookletTransferResponse extends BasicResponse {
    private String bookletId;

    public String getBookletId() {
        return bookletId;
    }
}
