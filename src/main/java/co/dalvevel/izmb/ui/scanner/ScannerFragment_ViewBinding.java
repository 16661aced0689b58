/*
 * Looks up four required views in a scanner fragment's layout, casts each to its expected type and
 * stores it in the fragment's fields; unbind later clears those fields and drops the held target.
 */
package co.dalvevel.izmb.ui.scanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.faraznative.R;

import com.otaliastudios.cameraview.CameraView;

public class ScannerFragment_ViewBinding implements Unbinder {
  private ScannerFragment target;

  public ScannerFragment_ViewBinding(ScannerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // description string names the field in that error.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mLayout'", ConstraintLayout.class);
    target.ivCrossHair = Utils.findRequiredViewAsType(source, R.id.ivCrossHair, "field 'ivCrossHair'", ImageView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tvHintCameraPermission, "field 'tvPermission'", TextView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
  }

  @Override
  public void unbind() {
    ScannerFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.ivCrossHair = null;
    target.tvPermission = null;
    target.cameraView = null;
  }
}
