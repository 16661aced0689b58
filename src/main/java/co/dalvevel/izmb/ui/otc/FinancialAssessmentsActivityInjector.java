/*
 * Assigns the OtcRepository and ResponseHandler of FinancialAssessmentsActivity. Both are needed
 * before onCreate, because loadAssessments uses the repository immediately and the callbacks use
 * the handler.
 */
package co.dalvevel.izmb.ui.otc;

import app.helpers.ResponseHandler;
import app.repository.OtcRepository;
public final class FinancialAssessmentsActivityInjector {
  public static void injectAssessmentViewModel(FinancialAssessmentsActivity target,
      OtcRepository otcRepository) {
    target.otcRepository = otcRepository;
  }

  public static void injectResponseHandler(FinancialAssessmentsActivity target,
                                           ResponseHandler responseHandler) {
    target.responseHandler = responseHandler;
  }
}
