/*
 * Assigns the HomeViewModel that VirtualBranchActivity reads in onCreate and onLoggedIn.
 */
package co.dalvevel.izmb.ui.otc;

import screen.HomeViewModel;

public final class VirtualBranchActivityInjector {
  public static void injectVirtualBranchViewModel(VirtualBranchActivity target,
      HomeViewModel homeViewModel) {
    target.homeViewModel = homeViewModel;
  }
}
