package co.dalvevel.izmb.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import branches.BranchViewModel;

import co.dalvevel.izmb.AppRunner;
import co.dalvevel.izmb.Phone;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.stub.BankServer;
import co.dalvevel.izmb.ui.tools.BankBranchesActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The bank's branches on the map, from the bank's list, and a branch's details when its marker is tapped. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BankBranchesTest {
    private final BankServer server = new BankServer();

    @Before
    public void startServer() throws Exception {
        Phone.setUp();
        server.start(BankServer.PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theBranchesAreOnTheMapAndATappedOneShowsItsDetails() throws Exception {
        AppCompatActivity map = (AppCompatActivity) Tools.tapWidgetOnly(Tools.main(server), R.string.bank_branches);
        assertEquals(BankBranchesActivity.class, map.getClass());
        BranchViewModel viewModel = new ViewModelProvider(map).get(BranchViewModel.class);
        for (int i = 0; i < 200 && (viewModel.branches.getValue() == null || viewModel.branches.getValue().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        List<Branch> branches = viewModel.branches.getValue();
        assertEquals(3, branches.size());

        // tap the central branch's marker, where the map (centred on it) draws it
        MapView mapView = map.findViewById(R.id.map);
        mapView.getController().setCenter(new GeoPoint(35.7612, 51.4321));
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.screenshot(map, new File("target/screenshots/tools-branches.png"));
        Point point = mapView.getProjection().toPixels(new GeoPoint(35.7612, 51.4321), null);
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x, point.y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(Tools.shownInDialogOrToast(map, "شعبه مرکزی"));
        assertTrue(Tools.shownInDialogOrToast(map, "02188776655"));
    }
}
