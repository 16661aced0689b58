package co.dalvevel.izmb.ui.transfer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.transfer.interbank.AchHistoryFragment;
import co.dalvevel.izmb.ui.transfer.interbank.InterbankFilterDialogFragment;
import co.dalvevel.izmb.ui.transfer.interbank.InterbankFilterDialogFragment.InterbankFilterListener;
import co.dalvevel.izmb.ui.transfer.interbank.RtgsHistoryFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import ach.AchHistoryListener;

import java.util.Date;

import screen.TabsAdapter;

/**
 * The user's ACH (paya) and RTGS (satna) transfers, one tab each. The toolbar's filter opens the
 * interbank filter, whose account and dates go to the tab shown.
 */
public class AchRtgsHistoryActivity extends BaseActivity implements HasSupportFragmentInjector, InterbankFilterListener {

    DispatchingAndroidInjector<Fragment> fragmentInjector;
    private TabsAdapter adapter;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_services);
        setTitle(R.string.ach_rtgs_history);

        adapter = new TabsAdapter(getSupportFragmentManager());
        adapter.addFragment(AchHistoryFragment.newInstance(), getString(R.string.ach));
        adapter.addFragment(RtgsHistoryFragment.newInstance(), getString(R.string.ttype_trasan));
        pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_interbank_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.filter)
            return super.onOptionsItemSelected(item);
        InterbankFilterDialogFragment.newInstance().show(getSupportFragmentManager(), null);
        return true;
    }

    @Override
    public void onFilterAccepted(InterbankFilterDialogFragment dialogFragment, String depositNumber, Date fromDate, Date toDate) {
        Fragment page = adapter.getItem(pager.getCurrentItem());
        if (page instanceof AchHistoryListener)
            ((AchHistoryListener) page).applyFilter(depositNumber, fromDate, toDate);
        else
            ((InterbankFilterListener) page).onFilterAccepted(dialogFragment, depositNumber, fromDate, toDate);
        dialogFragment.dismiss();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
