package co.dalvevel.izmb.ui.tools;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.tools.branch.BranchDetailDialog;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ResponseHandler;
import app.helpers.ShareUtils;
import app.helpers.ViewUtils;

import branches.BranchViewModel;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import m8.f_2;

import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;

/**
 * Shows bank branches as markers on an osmdroid map, with an overlay for the user's location.
 */
public class BankBranchesActivity extends BaseActivity implements X6.b_2 {

    @Inject
    protected W6.c_2<Fragment> fragmentInjector;
    @Inject
    protected ViewModelProvider.Factory viewModelFactory;
    @Inject
    protected ResponseHandler responseHandler;
    protected BranchViewModel viewModel;
    protected ProgressDialog progressDialog;
    private MapView mapView;
    private s8.d_2 locationOverlay;

    /**
     * Request code checked in onRequestPermissionsResult.
     */
    private static final int PERMISSION = 1003;

    private void setupPaint(Paint paint, int color, Typeface typeFace) {
        paint.setColor(color);
        // Marker layer text is drawn with a Persian ("fa") locale and the given typeface.
        paint.setTextLocale(new Locale("fa"));
        paint.setTypeface(typeFace);
    }

    /**
     * One icon drawable is shared by every branch marker. A new marker layer is built for each
     * branch list.
     */
    private g8.b_2 buildBranchMarkers(List<Branch> branches) {
        Drawable icon = ContextCompat.getDrawable(this, 2131231152);
        g8.b_2 clusterer = createMarkerLayer(
                ContextCompat.getDrawable(this, 2131231068),
                ViewUtils.resolveThemeData(this, 2130968819),
                ResourcesCompat.getFont(this, 2131296256)
        );
        for (Branch branch : branches) {
            clusterer.x(createBranchMarker(branch, icon));
        }
        return clusterer;
    }

    private g8.b_2 createMarkerLayer(Drawable drawable, @ColorInt int color, Typeface typeFace) {
        g8.b_2 clusterer = new g8.b_2(this);
        // setTint changes the drawable in place. It must run before toBitmap so the bitmap carries
        // the colour.
        drawable.setTint(color);
        clusterer.C(ShareUtils.toBitmap(drawable));
        // A quarter of the screen width in pixels, so a 1080 px wide screen gives 270.
        clusterer.I(getResources().getDisplayMetrics().widthPixels / 4);
        clusterer.H(true);
        clusterer.s = 0.8f;
        clusterer.t = 0.8f;
        setupPaint(clusterer.G(), color, typeFace);
        return clusterer;
    }

    private q8.b_2 createBranchMarker(Branch branch, Drawable icon) {
        o8.e_2 position = new o8.e_2(branch.getLatitude(), branch.getLongitude());
        q8.b_2 branchMarker = new q8.b_2(mapView);
        branchMarker.N(icon);
        branchMarker.P(((marker, view) -> onBranchTapped(branch, marker, view)));
        branchMarker.Q(position);
        branchMarker.L(0.5f, 0.5f);
        return branchMarker;
    }

    private s8.d_2 createLocationOverlay(Context context, MapView mapView) {
        s8.d_2 overlay = new s8.d_2(new s8.a_2(context), mapView);
        overlay.C();
        overlay.y();
        overlay.H(() -> zoomToUserLocation(mapView, overlay));
        return overlay;
    }

    private void initMap() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(2131952837));
        h8.c_2 configuration = h8.a_2.a();
        configuration.r(getPackageName());
        // osmdroid files live under the app cache directory in an "osmdroid" folder, with a "tile"
        // subfolder inside it.
        File basePath = new File(getCacheDir().getAbsolutePath(), "osmdroid");
        configuration.v(basePath);
        configuration.g(basePath);
        File tileCache = new File(configuration.E().getAbsolutePath(), "tile");
        configuration.g(tileCache);

        mapView = findViewById(R.id.map);
        mapView.setTileSource(f_2.a);
        // The built-in zoom buttons are hidden. Pinch zoom replaces them, and the map cannot zoom
        // out past level 5.
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        mapView.setMultiTouchControls(true);
        mapView.getController().e(10);
        mapView.setMinZoomLevel(5d);

        // The location overlay is added before any branches arrive, so it is on the map while
        // loading.
        locationOverlay = createLocationOverlay(this, mapView);
        mapView.getOverlays().add(locationOverlay);

        // Fixed start point, centred at zoom 15.
        o8.e_2 startPoint = new o8.e_2(35.76124742067267, 51.43213840740756);
        mapView.getController().c(startPoint, 15d, 1L);
    }

    /**
     * A marker tap opens the detail dialog for that branch.
     */
    private boolean onBranchTapped(Branch branch, q8.b_2 __, MapView ___) {
        showBranchDetail(branch);
        return false;
    }

    private static void zoomToLocation(MapView mapView, s8.d_2 overlay) {
        mapView.getController().g(overlay.E());
        mapView.getController().e(18);
    }

    /**
     * The map is moved on the UI thread because the overlay callback may run on another thread.
     */
    private void zoomToUserLocation(MapView mapView, s8.d_2 overlay) {
        runOnUiThread(() -> zoomToLocation(mapView, overlay));
    }

    private static void onEmptyResponse(LiveResponse response) {
        // do nothing
    }

    private void handleResponse(LiveResponse response) {
        if (response.isNotInProgress()) {
            progressDialog.dismiss();
        } else {
            responseHandler.handleResponse(this, BankBranchesActivity::onEmptyResponse, response);
        }
    }

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION);
    }

    /**
     * A null list leaves the map unchanged. Overlays are cleared and rebuilt on every update, so a
     * new list replaces the old markers. The location overlay is re-added last so it draws above
     * them.
     */
    private void showBranches(List<Branch> branches) {
        if (branches == null) return;
        mapView.getOverlays().clear();
        mapView.getOverlays().add(buildBranchMarkers(branches));
        mapView.getOverlays().add(locationOverlay);
        progressDialog.dismiss();
    }

    private void showBranchDetail(Branch branch) {
        BranchDetailDialog.newInstance(branch).O2(d0(), "branch_detail");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558439);
        ButterKnife.bind(this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(BranchViewModel.class);
        initMap();
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        // The progress dialog stays up until a branch list reaches showBranches.
        progressDialog.show();

        viewModel.branches.i(this, this::showBranches);
        viewModel.getResponse().i(this, this::handleResponse);
        // Permission is requested after the map is set up. A refusal only shows a toast, and
        // branches still load.
        requestLocationPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.C();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.B();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION) {
            // grantResults is empty when the permission request was interrupted, and that case is
            // treated as a denial.
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new CustomToast(this, getString(2131951832));
            }
        }
    }

    @Override
    public W6.b_2<Fragment> s() {
        return fragmentInjector;
    }
}
