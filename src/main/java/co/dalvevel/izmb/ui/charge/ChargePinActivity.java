/*
 * Hosts the charge PIN screens as two tabs over a ViewPager. Page 0 is PinHistoryFragment and page
 * 1 is PinPurchaseFragment. onCreate sets the layout and binds the tabs and pager; setupTabs then
 * builds the adapter, links the TabLayout to the pager, installs custom tab labels and opens on
 * page 1. supportFragmentInjector hands the Dagger fragment injector to child fragments.
 */
package co.dalvevel.izmb.ui.charge;

import screen.TabsAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.helpers.AnalyticsTracker;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.charge.pin.PinHistoryFragment;
import co.dalvevel.izmb.ui.charge.pin.PinPurchaseFragment;
import co.dalvevel.izmb.ui.common.BaseActivity;

import com.google.android.material.tabs.TabLayout;

public class ChargePinActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Returned from supportFragmentInjector so Dagger can inject the fragments attached to this
     * activity.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    AnalyticsTracker analyticsTracker;

    private void setupTabs() {
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
        adapter.addFragment(PinHistoryFragment.newInstance(), getString(R.string.charge_history));
        adapter.addFragment(PinPurchaseFragment.newInstance(), getString(R.string.charge_purchase));
        pager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the getTabAt calls below depend
        // on it having run first.
        tabs.setupWithViewPager(pager);

        TextView pinHistoryTabTv = (TextView) getLayoutInflater().inflate(R.layout.charge_tab_item, null);
        // Labels come from the adapter titles: index 0 is the history title and index 1 is the
        // purchase title.
        pinHistoryTabTv.setText(adapter.getPageTitle(0).toString());
        TextView purchaseTabTv = (TextView) getLayoutInflater().inflate(R.layout.charge_tab_item, null);
        purchaseTabTv.setText(adapter.getPageTitle(1).toString());
        // Custom tab views are assigned in reverse page order
        tabs.getTabAt(0).setCustomView(purchaseTabTv);
        tabs.getTabAt(1).setCustomView(pinHistoryTabTv);

        // Page 1 holds PinPurchaseFragment, so the screen opens on purchase.
        pager.setCurrentItem(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_pin);
        // Binding must follow setContentView, because setupTabs uses the bound tabs and pager.
        ButterKnife.bind(this);

        setupTabs();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
