/*
 * Connects LivenessFragment's annotated view fields and its accept-click handler to a given view
 * hierarchy, and undoes this on unbind. The constructor looks up each required id in source and
 * assigns the result to the target's field. unbind nulls those fields and detaches the click
 * listener, and it can succeed only once.
 */
package co.dalvevel.izmb.ui.kyc.step.liveness;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class LivenessFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LivenessFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view after target.btnAccept has been
   * nulled.
   */
  private View btnAcceptView;

  public LivenessFragment_ViewBinding(final LivenessFragment target, View source) {
    this.target = target;

    // Fails when the id is missing or the view has another type; the quoted text names the field
    // in that failure message.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.ivBottom, "field 'ivBottom'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    View view;
    // The button is looked up once, then both cast into the field and wired to onAccept.
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAccept'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
    btnAcceptView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a burst of taps reaches
    // onAccept once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAccept(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivenessFragment target = this.target;
    // A second call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.ivBottom = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.ivAction = null;
    target.tvMessage = null;
    target.tvTimer = null;
    target.btnAccept = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
  }
}
