/*
 * Builds a two-page swipeable screen: the transferred-cheques list on the first tab and the
 * cheque-books list on the second, opening on the second. onCreate inflates the layout, binds the
 * pager and tab views, then calls setupTabs, which fills a TabsAdapter, links the TabLayout to the
 * pager and gives each tab an inflated TextView carrying the page title. The activity also hands
 * out a fragment injector, which is assigned from outside through ChequeServicesActivityInjector.
 */
package co.dalvevel.izmb.ui.cheque;

import app.helpers.AnalyticsTracker;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragment;
import co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragment;
import co.dalvevel.izmb.ui.common.BaseActivity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;

import dagger.android.support.HasSupportFragmentInjector;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import screen.TabsAdapter;

public class ChequeServicesActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Assigned only by ChequeServicesActivityInjector.setSupportFragmentInjector and returned as
     * is by supportFragmentInjector(); it stays null until that setter has run.
     */
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    AnalyticsTracker tracker;

    @BindView(R.id.pager)
    protected ViewPager pager;
    @BindView(R.id.tabs)
    protected TabLayout tabs;

    private TabsAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_services);
        // Must follow setContentView, because setupTabs dereferences pager and tabs and they are
        // only filled in by this binding.
        ButterKnife.bind(this);
        prepareViews();
        setupTabs();
    }

    private void prepareViews() {

    }

    private void setupTabs() {
        pagerAdapter = new TabsAdapter(getSupportFragmentManager());
        // Fragments are added in page order, so index 0 is the transferred list and index 1 the
        // books list; the title lookups and getTabAt calls below rely on that order.
        pagerAdapter.addFragment(ChequeTransferredFragment.newInstance(), getString(R.string.transferred_cheques));
        pagerAdapter.addFragment(ChequeBooksFragment.newInstance(), getString(R.string.cheque_books));
        pager.setAdapter(pagerAdapter);
        //noinspection deprecation
        tabs.setupWithViewPager(pager);

        // The custom_tablayout root must be a TextView or this cast throws; it is inflated with no
        // parent and then attached by setCustomView.
        TextView tabOne = (TextView) getLayoutInflater().inflate(R.layout.custom_tablayout, null);
        tabOne.setText(pagerAdapter.getPageTitle(0).toString());
        TextView tabTwo = (TextView) getLayoutInflater().inflate(R.layout.custom_tablayout, null);
        tabTwo.setText(pagerAdapter.getPageTitle(1).toString());
        //noinspection ConstantConditions
        tabs.getTabAt(0).setCustomView(tabOne);
        //noinspection ConstantConditions
        tabs.getTabAt(1).setCustomView(tabTwo);

        // Runs after the tabs are wired, so the second tab (cheque books) is both the selected tab
        // and the visible page.
        pager.setCurrentItem(1);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }
}
