/*
 * Block-cheque response adding no fields beyond those of BasicResponse.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.model.BasicResponse;

public class ChequeBlockResponse extends BasicResponse {
}
