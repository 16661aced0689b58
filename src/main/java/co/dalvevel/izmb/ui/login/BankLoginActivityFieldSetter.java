/*
 * Two static setters write a HomeViewModel and a SessionViewModel into BankLoginActivity's
 * package-visible fields, so code in this package can fill them from outside the activity.
 */
package co.dalvevel.izmb.ui.login;

import screen.HomeViewModel;

import app.auth.login.SessionViewModel;

// Assigns injected dependencies to BankLoginActivity.
public final class BankLoginActivityFieldSetter {

  /**
   * Assigns the HomeViewModel field, whatever the method name says; null is stored as given.
   */
  public static void injectUserSession(BankLoginActivity bankLoginActivity,
                                       HomeViewModel homeViewModel) {
    bankLoginActivity.homeViewModel = homeViewModel;
  }

  public static void injectLoginService(BankLoginActivity bankLoginActivity,
                                        SessionViewModel sessionViewModel) {
    bankLoginActivity.sessionViewModel = sessionViewModel;
  }
}
