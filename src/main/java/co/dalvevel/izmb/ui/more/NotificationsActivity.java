/*
 * Builds a two-page tabbed screen. A TabsAdapter receives the messages and news fragments with
 * their localized titles, the ViewPager shows them, and the TabLayout builds its tabs from the
 * pager. The screen uses the cheque services layout, so that layout must provide the pager and
 * tabs ids.
 */
package co.dalvevel.izmb.ui.more;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.more.notifications.MessagesFragment;
import co.dalvevel.izmb.ui.more.notifications.NewsFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import screen.TabsAdapter;

/**
 * The user's messages and the bank's news, one tab each.
 */
public class NotificationsActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Not assigned in this class; supportFragmentInjector returns it so the two hosted fragments
     * can be injected.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_services);
        setTitle(R.string.notifications);

        // Fragments are added in tab order: messages first, news second.
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
        adapter.addFragment(MessagesFragment.newInstance(), getString(R.string.messages));
        adapter.addFragment(NewsFragment.newInstance(), getString(R.string.news));
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
