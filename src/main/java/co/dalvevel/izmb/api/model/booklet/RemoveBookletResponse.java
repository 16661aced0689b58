/*
 * Response to a remove request, adding nothing to BasicResponse.
 */
package co.dalvevel.izmb.api.model.booklet;

import co.dalvevel.izmb.model.BasicResponse;

public class RemoveBookletResponse extends BasicResponse {
}
