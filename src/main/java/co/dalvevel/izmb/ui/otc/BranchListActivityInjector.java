package co.dalvevel.izmb.ui.otc;

import repository.FinancialAssessmentRepository;

/**
 * Must run before onCreate, which calls loadBranches on this field.
 */
public final class BranchListActivityInjector {
  public static void injectBranchViewModel(BranchListActivity target,
                                           FinancialAssessmentRepository branchViewModel) {
    target.branchViewModel = branchViewModel;
  }
}
