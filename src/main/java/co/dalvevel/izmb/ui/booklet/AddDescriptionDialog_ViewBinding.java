/*
 * Connects an AddDescriptionDialog to its inflated layout. It looks up the description field and
 * the platform button1 and button2 views, all of which must be present, and sends throttled clicks
 * on the buttons to the dialog's accept and cancel methods. unbind clears every reference and
 * click listener set here, and it may run only once.
 */
package co.dalvevel.izmb.ui.booklet;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

public class AddDescriptionDialog_ViewBinding implements Unbinder {
  private AddDescriptionDialog target;

  private View acceptButton;

  private View cancelButton;

  public AddDescriptionDialog_ViewBinding(final AddDescriptionDialog target, View source) {
    this.target = target;

    // The label string only names the field in the error raised when the view is missing or has
    // the wrong type.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", TextInputEditText.class);
    acceptButton = Utils.findRequiredView(source, android.R.id.button1, "method 'onAcceptClick'");
    acceptButton.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clickedView) {
        target.onAcceptClick();
      }
    });
    cancelButton = Utils.findRequiredView(source, android.R.id.button2, "method 'onCancelClick'");
    cancelButton.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clickedView) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddDescriptionDialog target = this.target;
    // target also serves as the bound flag: null means unbind already ran, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDescription = null;

    acceptButton.setOnClickListener(null);
    acceptButton = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
