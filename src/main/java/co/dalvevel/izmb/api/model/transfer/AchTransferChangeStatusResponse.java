/*
 * Response with no fields of its own beyond BasicResponse.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

public class AchTransferChangeStatusResponse extends BasicResponse {
}
