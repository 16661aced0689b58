/*
 * Shows two pages, flight history and flight search, in a ViewPager tied to a TabLayout, and opens
 * on the search page. It also hands its injected DispatchingAndroidInjector to any fragment that
 * asks for one through supportFragmentInjector.
 */
package co.dalvevel.izmb.ui.ticket;

import screen.TabsAdapter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.ticket.flight.FlightHistoryFragment;
import co.dalvevel.izmb.ui.ticket.flight.SearchFlightFragment;

import com.google.android.material.tabs.TabLayout;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class FlightTicketActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tab_layout)
    TabLayout tabs;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Pages are indexed in the order they are added, so 0 is history and 1 is search, which is why
     * setCurrentItem(1) opens on search.
     */
    private void setupViewPager() {
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());

        adapter.addFragment(FlightHistoryFragment.newInstance(), getString(R.string.history));
        adapter.addFragment(SearchFlightFragment.newInstance(), getString(R.string.search));

        pager.setAdapter(adapter);
        pager.setCurrentItem(1);
        // setupWithViewPager creates the tabs from the adapter, so it must run before getTabAt,
        // which would otherwise find no tab at index 0 or 1.
        tabs.setupWithViewPager(pager);

        TextView tab;
        // Each tab gets its own freshly inflated TextView carrying the adapter's page title, in
        // place of the default tab view.
        tab = (TextView) getLayoutInflater().inflate(R.layout.tab_layout, null);
        tab.setText(adapter.getPageTitle(0).toString());
        tabs.getTabAt(0).setCustomView(tab);

        tab = (TextView) getLayoutInflater().inflate(R.layout.tab_layout, null);
        tab.setText(adapter.getPageTitle(1).toString());
        tabs.getTabAt(1).setCustomView(tab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_ticket);
        ButterKnife.bind(this);
        setupViewPager();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}
