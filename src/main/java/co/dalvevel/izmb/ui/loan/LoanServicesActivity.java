/*
 * Shows a two-tab loan screen. onCreate inflates the layout and binds the pager and tab strip
 * through ButterKnife. setupTabs then fills a TabsAdapter with a ready-to-pay fragment and a loan
 * list fragment, links the adapter to the TabLayout and gives each tab a custom title view. The
 * fragment injector field is set from outside through LoanServicesInjection, and
 * supportFragmentInjector returns it unchanged to child fragments.
 */
package co.dalvevel.izmb.ui.loan;

import screen.TabsAdapter;

import dagger.android.support.HasSupportFragmentInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.loan.list.LoanListFragment;
import co.dalvevel.izmb.ui.loan.payable.LoanReadyToPaysFragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Hosts two loan tabs and hands its injected fragment injector to child fragments through
 * HasSupportFragmentInjector.
 */
public class LoanServicesActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.pager)
    protected ViewPager pager;
    @BindView(R.id.tabs)
    protected TabLayout tabs;

    /**
     * Stays null until LoanServicesInjection.setFragmentInjector assigns it. It is package-private
     * so that helper in the same package can write it.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private TabsAdapter pagerAdapter;

    private void setupTabs() {
        pagerAdapter = new TabsAdapter(getSupportFragmentManager());
        // The order in which fragments are added fixes their tab positions: the ready-to-pay
        // fragment is page 0 and the list is page 1. The title lookups and setCurrentItem(1) below
        // rely on this order.
        pagerAdapter.addFragment(LoanReadyToPaysFragment.newInstance(), getString(2131952513));
        pagerAdapter.addFragment(LoanListFragment.newInstance(), getString(2131952512));
        pager.setAdapter(pagerAdapter);

        // setupWithViewPager builds the tabs from the adapter, so getTabAt(0) and getTabAt(1) only
        // return tabs after this call.
        tabs.setupWithViewPager(pager);

        TextView textTitle1 = (TextView) getLayoutInflater().inflate(2131558785, null);
        textTitle1.setText(pagerAdapter.getPageTitle(0).toString());
        TextView textTitle2 = (TextView) getLayoutInflater().inflate(2131558785, null);
        textTitle2.setText(pagerAdapter.getPageTitle(1).toString());
        tabs.getTabAt(0).setCustomView(textTitle1);
        tabs.getTabAt(1).setCustomView(textTitle2);

        //latest tab
        pager.setCurrentItem(1);

    }

    private void setupEmptyState() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558488);
        // ButterKnife looks up pager and tabs in the content view set just above. It must
        // therefore follow setContentView and come before setupTabs, which uses both fields.
        ButterKnife.bind(this);

        setupEmptyState();
        setupTabs();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
