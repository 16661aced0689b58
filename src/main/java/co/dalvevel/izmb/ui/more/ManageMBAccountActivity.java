/*
 * Sets up the account-management screen from its layout and title. It exposes fragmentInjector so
 * the fragments it hosts can be injected through HasSupportFragmentInjector.
 */
package co.dalvevel.izmb.ui.more;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Hosts the mobile bank account graph: the account summary and the username, password and
 * transfer password changes.
 */
public class ManageMBAccountActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Not set here; supportFragmentInjector returns whatever was assigned, so it must be set
     * before a hosted fragment asks for injection.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_mb_account);
        setTitle(R.string.manage_mb_account);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
