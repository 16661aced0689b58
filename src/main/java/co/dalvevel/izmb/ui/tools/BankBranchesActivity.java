/*
 * Shows bank branches on an osmdroid map, grouped into clusters, together with the user's GPS
 * position. onCreate must build the map and the progress dialog before it observes the view model,
 * because the branch and response observers use both. Each new branch list replaces the map's
 * overlays with a fresh cluster layer and adds the location overlay back. Tapping a marker opens a
 * detail dialog. Location permission is requested at startup, and a toast appears if it is
 * refused.
 */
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

import map.cluster.GridClusterer;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.osmdroid.tileprovider.tilesource.TileSourceFactory;

import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import org.osmdroid.config.Configuration;
import org.osmdroid.config.IConfigurationProvider;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class BankBranchesActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    protected DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    protected ViewModelProvider.Factory viewModelFactory;
    @Inject
    protected ResponseHandler responseHandler;
    protected BranchViewModel viewModel;
    protected ProgressDialog progressDialog;
    private MapView mapView;
    private MyLocationNewOverlay locationOverlay;

    /**
     * onRequestPermissionsResult compares against this request code to recognise this activity's
     * location request.
     */
    private static final int PERMISSION = 1003;

    /**
     * The text paint for cluster counts takes the given color and typeface and uses a Persian text
     * locale.
     */
    private void setupPaint(Paint paint, int color, Typeface typeFace) {
        paint.setColor(color);
        paint.setTextLocale(new Locale("fa"));
        paint.setTypeface(typeFace);
    }

    /**
     * Every branch marker shares one icon. The cluster icon is tinted with a theme color, and the
     * same color is used for the count text.
     */
    private GridClusterer buildBranchMarkers(List<Branch> branches) {
        Drawable icon = ContextCompat.getDrawable(this, 2131231152);
        GridClusterer clusterer = createMarkerLayer(
                ContextCompat.getDrawable(this, 2131231068),
                ViewUtils.resolveThemeData(this, 2130968819),
                ResourcesCompat.getFont(this, 2131296256)
        );
        for (Branch branch : branches) {
            clusterer.addItem(createBranchMarker(branch, icon));
        }
        return clusterer;
    }

    /**
     * Tints the drawable in place before turning it into a bitmap. Grid cells are a quarter of the
     * screen width, for example 270 px on a 1080 px wide display, and markers in the same cell
     * merge into one cluster. Tapping a cluster zooms in. The icon anchor sits at 0.8 of its width
     * and height.
     */
    private GridClusterer createMarkerLayer(Drawable drawable, @ColorInt int color, Typeface typeFace) {
        GridClusterer clusterer = new GridClusterer(this);
        drawable.setTint(color);
        clusterer.setIcon(ShareUtils.toBitmap(drawable));
        clusterer.setGridSizePixels(getResources().getDisplayMetrics().widthPixels / 4);
        clusterer.setZoomOnClick(true);
        clusterer.anchorX = 0.8f;
        clusterer.anchorY = 0.8f;
        setupPaint(clusterer.getTextPaint(), color, typeFace);
        return clusterer;
    }

    /**
     * The marker is centred on the branch's coordinates and opens the branch detail dialog when
     * tapped.
     */
    private Marker createBranchMarker(Branch branch, Drawable icon) {
        GeoPoint position = new GeoPoint(branch.getLatitude(), branch.getLongitude());
        Marker branchMarker = new Marker(mapView);
        branchMarker.setIcon(icon);
        branchMarker.setOnMarkerClickListener(((marker, view) -> onBranchTapped(branch, marker, view)));
        branchMarker.setPosition(position);
        branchMarker.setAnchor(0.5f, 0.5f);
        return branchMarker;
    }

    /**
     * Turns on GPS tracking and follow mode immediately. After the first fix, the map moves to the
     * user.
     */
    private MyLocationNewOverlay createLocationOverlay(Context context, MapView mapView) {
        MyLocationNewOverlay overlay = new MyLocationNewOverlay(new GpsMyLocationProvider(context), mapView);
        overlay.enableMyLocation();
        overlay.enableFollowLocation();
        overlay.runOnFirstFix(() -> zoomToUserLocation(mapView, overlay));
        return overlay;
    }

    /**
     * Also creates the progress dialog that showBranches and handleResponse dismiss, so this must
     * run before those observers are registered.
     */
    private void initMap() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(2131952837));
        IConfigurationProvider configuration = Configuration.getInstance();
        // The user agent is set to the package name and the base path to an osmdroid folder in the
        // cache directory. The tile cache ends up in the "tile" subfolder, because the later
        // setOsmdroidTileCache call replaces the earlier one.
        configuration.setUserAgentValue(getPackageName());
        File basePath = new File(getCacheDir().getAbsolutePath(), "osmdroid");
        configuration.setOsmdroidBasePath(basePath);
        configuration.setOsmdroidTileCache(basePath);
        File tileCache = new File(configuration.getOsmdroidBasePath().getAbsolutePath(), "tile");
        configuration.setOsmdroidTileCache(tileCache);

        mapView = findViewById(R.id.map);
        // Uses Mapnik tiles, hides the built-in zoom buttons, enables pinch zoom and allows
        // zooming out no further than level 5.
        mapView.setTileSource(TileSourceFactory.MAPNIK);
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        mapView.setMultiTouchControls(true);
        mapView.getController().setZoom(10);
        mapView.setMinZoomLevel(5d);

        locationOverlay = createLocationOverlay(this, mapView);
        mapView.getOverlays().add(locationOverlay);

        // Animates to a fixed start point at zoom 15 over 1 ms. The first GPS fix later moves the
        // map to the user at zoom 18.
        GeoPoint startPoint = new GeoPoint(35.76124742067267, 51.43213840740756);
        mapView.getController().animateTo(startPoint, 15d, 1L);
    }

    /**
     * Ignores the marker and map arguments and returns false.
     */
    private boolean onBranchTapped(Branch branch, Marker __, MapView ___) {
        showBranchDetail(branch);
        return false;
    }

    private static void zoomToLocation(MapView mapView, MyLocationNewOverlay overlay) {
        mapView.getController().setCenter(overlay.getMyLocation());
        mapView.getController().setZoom(18);
    }

    /**
     * The first-fix callback can run off the main thread, so the camera move is posted to the UI
     * thread.
     */
    private void zoomToUserLocation(MapView mapView, MyLocationNewOverlay overlay) {
        runOnUiThread(() -> zoomToLocation(mapView, overlay));
    }

    private static void onEmptyResponse(LiveResponse response) {
        // do nothing
    }

    /**
     * The progress dialog closes once the response is no longer in progress. The shared handler
     * receives a no-op callback.
     */
    private void handleResponse(LiveResponse response) {
        if (response.isNotInProgress()) {
            progressDialog.dismiss();
        }
        responseHandler.handleResponse(this, BankBranchesActivity::onEmptyResponse, response);
    }

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION);
    }

    /**
     * A null list is ignored. Clearing all overlays removes the previous cluster layer. The
     * location overlay is added after the markers so that it draws above them.
     */
    private void showBranches(List<Branch> branches) {
        if (branches == null) return;
        mapView.getOverlays().clear();
        mapView.getOverlays().add(buildBranchMarkers(branches));
        mapView.getOverlays().add(locationOverlay);
        progressDialog.dismiss();
    }

    private void showBranchDetail(Branch branch) {
        BranchDetailDialog.newInstance(branch).show(getSupportFragmentManager(), "branch_detail");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558439);
        ButterKnife.bind(this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(BranchViewModel.class);
        initMap();
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();

        viewModel.branches.observe(this, this::showBranches);
        viewModel.getResponse().observe(this, this::handleResponse);
        // Permission is requested after the observers are set, and the answer arrives in
        // onRequestPermissionsResult.
        requestLocationPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView follows the activity's resume and pause calls.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION) {
            // An empty result array means the request was interrupted. Both that case and a denial
            // show the toast.
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new CustomToast(this, getString(2131951832));
            }
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
