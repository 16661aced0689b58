/*
 * Settings screen with one switch that turns session remembering on or off. The view model is not
 * created here, so it must be set on the field before onCreate runs, because onCreate reads
 * isLoggedIn() for the switch's initial state. Tapping the card flips the switch, and the switch
 * listener forwards to setSyncEnabled. Turning it on shows a progress dialog and closes the screen
 * once the session status leaves IN_PROGRESS.
 */
package co.dalvevel.izmb.ui.more.settings;

import screen.HomeViewModel;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;

import app.helpers.ViewUtils;

import dagger.android.support.HasSupportFragmentInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;

public class CustomersClubSettingActivity extends BaseActivity implements HasSupportFragmentInjector {
    @BindView(R.id.layoutSync)
    ViewGroup layoutSync;
    @BindView(R.id.cardSync)
    CardView cardSync;
    @BindView(R.id.switchSyncDestinations)
    SwitchCompat switchSyncDestinations;

    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ShortcutSettingsViewModel settingsViewModel;
    HomeViewModel homeViewModel;
    private ProgressDialog progressDialog;
    private boolean syncEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customers_cloub_setting);


        ButterKnife.bind(this);

        syncEnabled = settingsViewModel.isLoggedIn();

        setupViews();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    private void setupViews() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.profile_synchronizing));

        cardSync.setOnClickListener(this::toggleSyncSwitch);

        switchSyncDestinations.setTypeface(ResourcesCompat.getFont(this, R.font.orxbold));
        // The initial state is set before the listener is attached, so opening the screen does not
        // call setSyncEnabled.
        switchSyncDestinations.setChecked(syncEnabled);
        switchSyncDestinations.setOnCheckedChangeListener((bv, b) -> onSwitchChanged(bv, b));

    }

    private void toggleSyncSwitch(View view) {
        switchSyncDestinations.setChecked(!switchSyncDestinations.isChecked());
    }

    private void onSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
        setSyncEnabled(isChecked);
    }

    private void onSyncStatusChanged(LiveResponse liveResponse) {
        // Any status other than IN_PROGRESS ends the wait and closes the screen.
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            finish();
        }
    }

    private void setSyncEnabled(boolean enabled) {
        // When called from the switch's own listener the switch already holds this value, so this
        // setChecked does not fire the listener again.
        switchSyncDestinations.setChecked(enabled);
        settingsViewModel.setRememberSession(enabled);

        // Turning the switch off saves the setting without waiting for any status.
        if (enabled) {
            progressDialog.show();
            settingsViewModel.getSessionStatus().observe(this, this::onSyncStatusChanged);
        }
    }
}
