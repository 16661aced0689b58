/*
 * Response to a card OTP request, adding nothing to BasicResponse.
 */
package co.dalvevel.izmb.api.model.cardotp;

import co.dalvevel.izmb.model.BasicResponse;

public class CardOTPResponse extends BasicResponse {
}
