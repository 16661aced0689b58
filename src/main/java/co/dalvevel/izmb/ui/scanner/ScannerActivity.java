package co.dalvevel.izmb.ui.scanner;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;

/**
 * Hosts the scanner layout. s() hands out the fragment injector set by ScannerActivityInjector.
 */
public class ScannerActivity extends BaseActivity implements X6.b_2 {

    W6.c_2<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

    }

    @Override
    public W6.b_2<Fragment> s() {
        return fragmentInjector;
    }
}
