/*
 * Hosts the deposit statements screen. onCreate gets a DepositStatementsViewModel from the
 * injected factory, gives it the deposit number from the launching intent, and then inflates the
 * layout. The activity exposes fragmentInjector to its fragments through supportFragmentInjector.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.ui.common.BaseActivity;

import deposits.statements.DepositStatementsViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class DepositStatementsActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Written by DepositStatementsActivityFieldSetter, and it must be set before onCreate, which
     * builds the provider from it.
     */
    ViewModelProvider.Factory viewModelFactory;

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private DepositStatementsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The provider is scoped to this activity, so after a configuration change it returns the
        // same view model, and the deposit number is set on it again.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(DepositStatementsViewModel.class);
        // getStringExtra yields null when the intent has no "deposit" extra, and that null is
        // passed on as it is.
        viewModel.setDepositNumber(getIntent().getStringExtra("deposit"));

        setContentView(2131558468);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
