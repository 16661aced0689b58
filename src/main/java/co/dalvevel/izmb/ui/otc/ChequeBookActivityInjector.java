/*
 * Assigns ChequeBookActivity's ResponseHandler and OtcRepository. Both must be set before
 * onCreate, because loadCheques uses the repository at once and its callbacks use the handler.
 */
package co.dalvevel.izmb.ui.otc;

import app.repository.OtcRepository;
import app.helpers.ResponseHandler;

public final class ChequeBookActivityInjector {
  public static void injectResponseHandler(ChequeBookActivity target,
                                           ResponseHandler responseHandler) {
    target.responseHandler = responseHandler;
  }

  public static void injectChequeViewModel(ChequeBookActivity target, OtcRepository otcRepository) {
    target.otcRepository = otcRepository;
  }
}
