/*
 * Static setters that write the analytics tracker and the view-model factory into
 * BankServicesFragment's package-visible fields, which onCreateView and onActivityCreated read.
 */
package co.dalvevel.izmb.ui.bank.services;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;

public final class BankServicesFragmentFieldSetter {
   public static void setScreenTracker(BankServicesFragment target, AnalyticsTracker screenTracker) {
      target.screenTracker = screenTracker;
   }

   public static void setViewModelFactory(BankServicesFragment target, ViewModelProvider.Factory viewModelFactory) {
      target.viewModelFactory = viewModelFactory;
   }
}
