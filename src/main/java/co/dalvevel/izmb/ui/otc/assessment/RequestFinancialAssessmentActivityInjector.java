/*
 * Static setters that assign the three package-private dependencies of
 * RequestFinancialAssessmentActivity, one per method. onCreate uses repository and
 * depositsViewModel, so those two must be set before it runs.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import app.helpers.ResponseHandler;
import app.deposits.DepositsViewModel;

import app.repository.OtcRepository;
public final class RequestFinancialAssessmentActivityInjector {

  public static void injectService(RequestFinancialAssessmentActivity activity,
      OtcRepository repository) {
    activity.repository = repository;
  }

  /**
   * Sets depositsViewModel.
   */
  public static void injectCurrencyRepository(RequestFinancialAssessmentActivity activity,
      DepositsViewModel depositsViewModel) {
    activity.depositsViewModel = depositsViewModel;
  }

  /**
   * responseHandler is first used when a repository response arrives after onCreate.
   */
  public static void injectLiveHandler(RequestFinancialAssessmentActivity activity,
      ResponseHandler responseHandler) {
    activity.responseHandler = responseHandler;
  }
}
