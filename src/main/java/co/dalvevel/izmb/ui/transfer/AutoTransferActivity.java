package co.dalvevel.izmb.ui.transfer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsFragment;

import app.helpers.AnalyticsTracker;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import screen.TabsAdapter;

/**
 * Auto transfers: a tab to set up a new one and a tab listing those already set up.
 */
public class AutoTransferActivity extends BaseActivity implements HasSupportFragmentInjector {

    DispatchingAndroidInjector<Fragment> fragmentInjector;
    AnalyticsTracker analyticsTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_services);
        setTitle(R.string.auto_transfer);
        analyticsTracker.logScreen(this, getClass().getSimpleName());

        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
        adapter.addFragment(AutoTransferCreateFragment.newInstance(), getString(R.string.new_auto_transfer));
        adapter.addFragment(AutoTransferStatementsFragment.newInstance(), getString(R.string.history));
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
