/*
 * Shows the gift card charge layout and gives a Dagger fragment injector to the fragments inside
 * it. It calls ButterKnife.bind but has no logic of its own.
 */
package co.dalvevel.izmb.ui.charge;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;

public class GiftCardActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Returned from supportFragmentInjector so Dagger can inject the fragments attached to this
     * activity.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_gift);
        // Binding follows setContentView, so any bound views are looked up in this layout.
        ButterKnife.bind(this);

    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
