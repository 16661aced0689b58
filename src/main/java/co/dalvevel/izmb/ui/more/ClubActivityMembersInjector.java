/*
 * Sets the dependencies of a ClubActivity by direct field assignment. Unlike the factory-based
 * injectors, this one hands the activity a ready ClubViewModel instance.
 */
package co.dalvevel.izmb.ui.more;

import androidx.fragment.app.Fragment;

import club.ClubViewModel;

import app.helpers.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class ClubActivityMembersInjector {

  public static void injectFragmentInjector(
      ClubActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * Stores the view model object itself, so ClubActivity uses this exact instance rather than
   * getting one from a ViewModelProvider.
   */
  public static void injectClubService(ClubActivity instance, ClubViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Despite the name, this writes the ResponseHandler into the responseHandler field.
   */
  public static void injectClubRepository(
          ClubActivity instance, ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }
}
