/*
 * Shows the installed app version and support actions, and reveals an update prompt once the view
 * model reports a newer version. onCreate binds the views, sets their starting state in
 * setupViews, then observes getLatestVersion so that showVersionInfo can unhide the prompt.
 * Calling support goes through a runtime CALL_PHONE check, with request code 1001 shared by
 * onCallClicked and onRequestPermissionsResult. The feedback email is built off the main thread,
 * and the disposable field links the running build to sendFeedback and onDestroy so that at most
 * one build is pending.
 */
package co.dalvevel.izmb.ui.more;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.version.VersionInfo;
import co.dalvevel.izmb.ui.common.BaseActivity;
import aboutus.AboutUsViewModel;

import app.helpers.DeviceInfo;
import app.helpers.EmailIntentFactory;
import app.helpers.ViewUtils;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class AboutUsActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.update)
    Button update;
    @BindView(R.id.latest_version_message)
    TextView latestVersionMessage;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ViewModelProvider.Factory viewModelFactory;
    AboutUsViewModel viewModel;
    @BindView(R.id.tv_version_name)
    TextView versionName;
    @BindView(R.id.btn_log)
    Button btnLog;

    /**
     * Supplies the installed version name and code shown in versionName.
     */
    DeviceInfo appInfo;

    /**
     * Holds the feedback email build started by sendFeedback; it is replaced on every send and
     * disposed in onDestroy.
     */
    private Disposable disposable;

    /**
     * Both callers check CALL_PHONE first: onCallClicked before calling, and
     * onRequestPermissionsResult only after a grant, which is why the lint warning is suppressed
     * here.
     */
    @SuppressLint("MissingPermission")
    private void callSupport() {
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "02100000"));
        startActivity(callIntent);
    }

    private void setupViews() {
        // Both stay hidden until showVersionInfo receives a successful response with data; if none
        // arrives they never appear.
        latestVersionMessage.setVisibility(View.GONE);
        update.setVisibility(View.GONE);
        // The format string takes two arguments, the version name and then the version code.
        versionName.setText(getString(2131953164, appInfo.getVersionName(), appInfo.getVersionCode()));
        if ("prd".toLowerCase().contains("prd"))
            btnLog.setVisibility(View.GONE);
        else
            btnLog.setVisibility(View.VISIBLE);

        btnLog.setOnClickListener(this::onLogClicked);
    }

    @OnClick
    public void onCallClicked(View v) {
        // With the permission already granted the call starts at once; otherwise the system dialog
        // is shown and the outcome arrives in onRequestPermissionsResult under request code 1001.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            callSupport();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
        }
    }

    private void onLogClicked(View view) {
        sendFeedback();
    }

    @OnClick
    public void onMailClicked(View view) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + "info@support.example"));
        startActivity(Intent.createChooser(emailIntent, "Email"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so its length is checked
        // before the first entry is read.
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            callSupport();
    }

    @OnClick
    public void onShareAppClicked() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The %n inserts the platform line separator, so strings "A" and "B" give "A:" on one line
        // and "B" on the next.
        String text = String.format("%s:%n%s", getString(2131952955), getString(2131951701));
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(2131952954)));
    }

    /**
     * parseUri throws on a malformed address and startActivity throws when no app handles the
     * intent; both are swallowed, so a tap on update then does nothing.
     */
    private void openMoreInfo(VersionInfo versionInfo, View view) {
        try {
            Intent intent = Intent.parseUri(versionInfo.getMoreInfoUrl(), 0);
            startActivity(intent);
        } catch (Exception ignored) {

        }
    }

    private void showVersionInfo(LiveResponse<VersionInfo> response) {
        // A null, failed or empty response leaves the update views hidden, as setupViews left
        // them.
        if (response != null && response.isSuccessful() && response.getData() != null) {
            VersionInfo data = response.getData();
            latestVersionMessage.setText(getString(2131952480, data.getVersionName(), data.getVersionCode()));
            latestVersionMessage.setVisibility(View.VISIBLE);
            update.setVisibility(View.VISIBLE);
            // The listener captures this response's data, so a later response replaces it with its
            // own.
            update.setOnClickListener(v -> openMoreInfo(data, v));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558428);
        // Binding must come before setupViews, which touches the bound views.
        ButterKnife.bind(this);

        setupViews();
        // Relies on viewModelFactory having been assigned before onCreate runs.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AboutUsViewModel.class);
        viewModel.getLatestVersion().observe(this, this::showVersionInfo);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    private Intent buildFeedbackEmail() {
        // Runs on an IO thread from sendFeedback; the body string is filled with the device brand,
        // model, Android release, build fingerprint and a fixed version string.
        final Intent intent = EmailIntentFactory.createLogEmailIntent(this, "feedback@mail.example", getString(2131952516),
                getString(2131952515, Build.BRAND, Build.MODEL, Build.VERSION.RELEASE, Build.FINGERPRINT,
                        "1.10.5"));
        return intent;
    }

    private void showShareChooser(Intent email) {
        // Uses the same chooser title string as onShareAppClicked.
        final Intent chooser = Intent.createChooser(email, getString(2131952954));
        startActivity(chooser);
    }

    private void sendFeedback() {
        ProgressDialog progressDialog = ViewUtils.createProgressDialog(this, false, getString(2131952837));
        progressDialog.show();

        // Disposing an earlier build that is still running also runs its doFinally, which
        // dismisses that build's progress dialog before the new one takes over.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();

        disposable = Observable.fromCallable(this::buildFeedbackEmail)
                .subscribeOn(Schedulers.io())
                .doFinally(progressDialog::dismiss)
                .subscribe(this::showShareChooser);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending build, and its doFinally dismisses the progress dialog.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }


}
