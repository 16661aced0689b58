/*
 * Hosts the home screen. onCreate applies the saved theme and closes the activity when
 * HomeViewModel reports an emulator, an enabled lock, an attached debugger or root. It sends users
 * without an active logged-in session to RegisterActivity. Otherwise it starts config syncing,
 * observes the version, profile, unread-count and accounts LiveData, and builds a three-page
 * NonSwipeableViewPager whose page follows the bottom navigation. LoginReceiver and ThemeReceiver
 * are created with this activity as listener; onLoggedIn relays logins to fragments and
 * onThemeChanged restarts the activity.
 */
package co.dalvevel.izmb;

import screen.LoginListener;
import screen.LoginReceiver;
import screen.TabsAdapter;
import screen.ThemeChangeListener;
import screen.ThemeReceiver;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import app.helpers.ThemeUtils;
import app.helpers.ViewUtils;
import app.res.HomeViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.version.VersionInfo;
import co.dalvevel.izmb.ui.bank.BankFragment;
import co.dalvevel.izmb.ui.login.RegisterActivity;
import co.dalvevel.izmb.ui.modernservices.ModernServicesFragment;
import co.dalvevel.izmb.ui.more.MoreFragment;
import co.dalvevel.izmb.ui.more.version.VersionDialog;
import co.dalvevel.izmb.widget.NonSwipeableViewPager;
import co.dalvevel.izmb.widget.CustomToast;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity
        implements HasSupportFragmentInjector, LoginListener, ThemeChangeListener {


    /**
     * Package-private so MainActivityInjector can assign it; supportFragmentInjector returns it as
     * is.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Assigned through MainActivityInjector; it must be non-null before onCreate builds the
     * ViewModelProvider, and that happens before any of the screen checks.
     */
    ViewModelProvider.Factory viewModelFactory;
    @BindView(R.id.pager)
    NonSwipeableViewPager pager;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;
    private HomeViewModel viewModel;
    /**
     * Created at the end of onCreate and released in onDestroy.
     */
    private LoginReceiver loginReceiver;
    private ThemeReceiver themeReceiver;

    /**
     * Does nothing. onCreate passes it as the observer for the accounts response, so updates
     * arrive without any action here.
     */
    private static void ignoreLiveResponse(LiveResponse liveResponse) {
    }

    /**
     * The listener is set before setSelectedItemId, so selecting the bank item runs
     * selectPageFromMenu and moves the pager. This relies on setupPager having already given the
     * pager its adapter.
     */
    private void setupBottomNavigation() {
        ViewUtils.applyBottomNavFonts(bottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this::selectPageFromMenu);
        bottomNavigation.setSelectedItemId(R.id.bank);
    }

    /**
     * Pages are added in the order bank 0, services 1, more 2. An offscreen limit of 3 exceeds the
     * two neighbours any page can have, so all three fragments stay created while switching.
     */
    private void setupPager() {
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
        adapter.addFragment(BankFragment.newInstance(), getString(R.string.bank));
        adapter.addFragment(ModernServicesFragment.newInstance(), getString(R.string.services));
        adapter.addFragment(MoreFragment.newInstance(), getString(R.string.more));
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(3);
    }

    /**
     * Uses the menu item's order value directly as the page index, so the menu orders must match
     * the adding order in setupPager; for example, an item with order 2 shows MoreFragment. Smooth
     * scrolling is off, and returning true marks the item as selected.
     */
    private boolean selectPageFromMenu(MenuItem item) {
        pager.setCurrentItem(item.getOrder(), false);
        return true;
    }

    /**
     * Ignores a missing response or one without data, so the dialog appears only when version data
     * is present; it is shown under the tag version.
     */
    private void showVersionDialog(LiveResponse<VersionInfo> response) {
        if (response == null || response.getData() == null) return;
        VersionDialog.newInstance(response.getData()).show(getSupportFragmentManager(), "version");
    }

    /**
     * Only a SUCCEED status leads to processPushNotification; other statuses are dropped.
     */
    private void handleLiveStatus(LiveResponse liveResponse) {
        if (liveResponse.getLiveStatus() == LiveResponseStatus.SUCCEED)
            viewModel.processPushNotification();
    }

    /**
     * A null count is treated as zero: null gives handleNextCall(0), and 4 gives
     * handleNextCall(4).
     */
    private void updateBadgeCount(Integer unreadCount) {
        viewModel.handleNextCall(unreadCount != null ? unreadCount.intValue() : 0);
    }

    /**
     * Relays the login to each fragment held directly by the support fragment manager that
     * implements LoginListener; nested child fragments are not visited here.
     */
    @Override
    public void onLoggedIn() {
        if (getSupportFragmentManager() == null) return;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginListener) ((LoginListener) fragment).onLoggedIn();
        }
    }

    /**
     * Starts a fresh MainActivity with LoadSplash set to false and finishes this one, so the new
     * instance's onCreate reapplies the theme saved in preferences.
     */
    @Override
    public void onThemeChanged() {
        startActivity(new Intent(this, MainActivity.class).putExtra("LoadSplash", false));
        finish();
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only from page 0. From any other page it returns to the bank
        // tab.
        if (pager.getCurrentItem() == 0) super.onBackPressed();
        else bottomNavigation.setSelectedItemId(R.id.bank);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The theme has to be set before super.onCreate and setContentView so the layout inflates
        // with it. The saved preference falls back to R.style.AppTheme.
        ThemeUtils.applyTheme(
                this,
                PreferenceManager.getDefaultSharedPreferences(this).getInt("SelectedTheme", R.style.AppTheme)
        );
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);

        // Each check below finishes the activity and returns, so later steps, including the pager
        // and the receivers, do not run. The checks run in the order emulator, lock or debugger,
        // root, then session.
        if (viewModel.isEmulator()) {
            new CustomToast(this, getString(R.string.secureNotifications));
            finish();
            return;
        }

        if (viewModel.isLockEnabled() || viewModel.isDebuggerAttached()) {
            new CustomToast(this, getString(R.string.secureScreen));
            finish();
            return;
        }

        if (viewModel.isRooted()) {
            new CustomToast(this, getString(R.string.secureFingerPrint));
            finish();
            return;
        }

        // Either a missing active session or a logged-out user sends the user to RegisterActivity
        // instead of the home screen.
        if (!viewModel.hasActiveSession() || !viewModel.isLoggedIn()) {
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
            return;
        }

        viewModel.syncConfig();
        viewModel.refreshConfig();

        // Observers are bound to this activity's lifecycle, so they receive values only while it
        // is started and are removed when it is destroyed.
        viewModel.getVersionInfo().observe(this, this::showVersionDialog);
        viewModel.getValidCards();
        viewModel.getUser();
        viewModel.getProfile().observe(this, this::handleLiveStatus);
        viewModel.getUnreadCount().observe(this, this::updateBadgeCount);
        viewModel.getAccountsResponse().observe(this, MainActivity::ignoreLiveResponse);

        setupPager();
        setupBottomNavigation();
        // Both receivers get this activity as their listener; onDestroy unregisters them.
        themeReceiver = new ThemeReceiver(this, this);
        loginReceiver = new LoginReceiver(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover the early-return paths in onCreate, where the receivers are never
        // created.
        if (loginReceiver != null) loginReceiver.unregister();
        if (themeReceiver != null) themeReceiver.unregister();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
