/*
 * Lists the devices that hold sessions for this account and lets the user end them. loadSessions
 * fetches through the view model on start and on every swipe, and onSessionsLoaded hands the final
 * response to ResponseHandler, which leads on to showSessions. Tapping an entry opens a
 * confirmation: for this device it leads to logoutAllSessions, and for another device to
 * removeDevice, which after a handled result shows a toast, reloads the list and closes the
 * dialog. Every observation is tied to this activity's lifecycle.
 */
package co.dalvevel.izmb.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.MainActivity;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.profile.DeviceDisableResponse;
import co.dalvevel.izmb.api.model.profile.DeviceListResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.DeviceInfo;
import app.helpers.ResponseHandler;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import app.sessions.ActiveSessionsAdapter;
import app.sessions.ActiveSessionsViewModel;
import app.sessions.SessionActionListener;

public class ActiveSessionsActivity extends BaseActivity implements HasSupportFragmentInjector, SessionActionListener {

    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_no_session)
    TextView tvNoSession;

    /**
     * Created in setupList with this activity, which implements SessionActionListener and so
     * receives onSessionClick.
     */
    ActiveSessionsAdapter adapter;

    ActiveSessionsViewModel viewModel;
    /**
     * Supplies the Android id that onSessionClick compares with each device's identity.
     */
    DeviceInfo appInfo;

    private void setupList() {
        swipeToRefresh.setColorSchemeResources(2131099700);
        adapter = new ActiveSessionsAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * The parameter named list is the response and hides the RecyclerView field of the same name;
     * the second parameter is whatever ResponseHandler passes back.
     */
    private void showSessions(LiveResponse<DeviceListResponse> list, LiveResponse response) {

        adapter.setSessions(list.getData().getItems());
        // The empty message is shown exactly when the adapter holds zero items after the update.
        tvNoSession.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

    }

    private void onSessionsLoaded(LiveResponse<DeviceListResponse> response) {
        // IN_PROGRESS emissions are ignored, so the spinner keeps turning until a final status
        // arrives.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeToRefresh.setRefreshing(false);
            responseHandler.handleResponse(this, r -> showSessions(response, r), response);
        }
    }

    /**
     * Any final status, success or failure, revokes all sessions and finishes this activity
     * together with those below it in the task; the app starts again, with no session (registration).
     */
    private void onLogoutResult(MyAlertDialog dialog, LiveResponse<Boolean> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            dialog.dismiss();
            viewModel.revokeAllSessions();
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        }
    }

    private void logoutAllSessions(MyAlertDialog dialog) {
        // The dialog is passed along so that onLogoutResult can dismiss it once a final status
        // arrives.
        viewModel.isDeviceEnabled().observe(this, (responseDisable) -> onLogoutResult(dialog, responseDisable));
    }

    private void onDeviceRemoved(MyAlertDialog dialog, LiveResponse<DeviceDisableResponse> response) {
        new CustomToast(this, getString(2131952742));
        loadSessions();
        dialog.dismiss();
    }

    private void onRemoveDeviceResult(MyAlertDialog dialog, LiveResponse<DeviceDisableResponse> response) {
        // The dialog stays open while the request runs; onDeviceRemoved closes it after reloading.
        responseHandler.handleResponse(this, r -> onDeviceRemoved(dialog, r), response);
    }

    private void removeDevice(DeviceListResponse.ActiveDeviceItem device, MyAlertDialog dialog) {
        // The device is identified by its unique identity, the same value onSessionClick compares
        // with the local Android id.
        viewModel.disableDevice(device.getDevice().getUniqueIdentity()).observe(this, (response) ->
                onRemoveDeviceResult(dialog, response));
    }

    @Override
    public void onSessionClick(DeviceListResponse.ActiveDeviceItem device) {

        // A match means the tapped entry is this device, so ending it logs out entirely instead of
        // removing one remote device.
        if (appInfo.getAndroidId().equals(device.getDevice().getUniqueIdentity())) {
            MyAlertDialog.create(getString(2131951994),
                    getString(2131952521),
                    getString(2131951830),
                    getString(2131951649), DialogFragment::dismiss, this::logoutAllSessions).show(getSupportFragmentManager(), null);
        } else {
            // Same title and button labels as above with a different message; the first callback
            // only dismisses, the second removes the tapped device.
            MyAlertDialog.create(getString(2131951994),
                    getString(2131952099),
                    getString(2131951830),
                    getString(2131951649), DialogFragment::dismiss, d -> removeDevice(device, d)).show(getSupportFragmentManager(), null);
        }
    }

    private void loadSessions() {
        // Set here and cleared in onSessionsLoaded once a final status arrives.
        swipeToRefresh.setRefreshing(true);
        viewModel.getDevices().observe(this, this::onSessionsLoaded);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558431);
        ButterKnife.bind(this);

        // Must come before any load, since loadSessions reads viewModel.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ActiveSessionsViewModel.class);
        setupList();

        swipeToRefresh.setOnRefreshListener(() -> loadSessions());
        // Posting defers the first load until the layout is attached, so the refreshing indicator
        // set in loadSessions can be drawn.
        swipeToRefresh.post(() -> loadSessions());
        // started by the more tab's deactivate tile: this device is disabled once confirmed
        if ("co.dalvevel.izmb.DEACTIVATE".equals(getIntent().getAction()))
            MyAlertDialog.create(getString(R.string.deactivate_account),
                    getString(R.string.deactivate_account_message),
                    getString(2131951830),
                    getString(2131951649), DialogFragment::dismiss, this::logoutAllSessions).show(getSupportFragmentManager(), null);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}
