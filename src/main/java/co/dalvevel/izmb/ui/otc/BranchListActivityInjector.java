/*
 * Assigns the BranchRepository that BranchListActivity.loadBranches reads; it has to run before
 * the activity's onCreate.
 */
package co.dalvevel.izmb.ui.otc;

import app.repository.BranchRepository;
public final class BranchListActivityInjector {
  public static void injectBranchViewModel(BranchListActivity target,
                                           BranchRepository branchRepository) {
    target.branchRepository = branchRepository;
  }
}
