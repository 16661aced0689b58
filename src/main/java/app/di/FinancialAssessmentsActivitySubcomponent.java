/*
 * Declares the Dagger Android injector for FinancialAssessmentsActivity, with a nested Factory
 * that creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.otc.FinancialAssessmentsActivity;

import dagger.android.AndroidInjector;

public interface FinancialAssessmentsActivitySubcomponent extends AndroidInjector<FinancialAssessmentsActivity> {
    interface Factory extends AndroidInjector.Factory<FinancialAssessmentsActivity> {}
}
