/*
 * Hosts the scanner layout and, through HasSupportFragmentInjector, hands fragments the injector
 * that ScannerActivityInjector assigns.
 */
package co.dalvevel.izmb.ui.scanner;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class ScannerActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Package-private so ScannerActivityInjector can set it; supportFragmentInjector returns it
     * unchanged.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
