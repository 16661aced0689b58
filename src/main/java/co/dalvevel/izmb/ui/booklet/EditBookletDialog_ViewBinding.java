/*
 * Binds EditBookletDialog's two input fields and connects the dialog's standard positive and
 * negative buttons to its accept and cancel handlers. unbind clears all of this once.
 */
package co.dalvevel.izmb.ui.booklet;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;

public class EditBookletDialog_ViewBinding implements Unbinder {
  private EditBookletDialog target;

  private View acceptView;

  private View cancelView;

  public EditBookletDialog_ViewBinding(EditBookletDialog target, View source) {
    this.target = target;

    View view;
    target.etExpireDate = Utils.findRequiredViewAsType(source, 2131362202, "field 'etExpireDate'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, 2131362197, "field 'etDescription'", TextInputEditText.class);
    // button1 and button2 are the platform's positive and negative dialog button IDs. They are
    // kept only as views with listeners, with no field on the dialog.
    view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAcceptClick'");
    acceptView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onAcceptClick();
      }

      ;
    });
    view = Utils.findRequiredView(source, android.R.id.button2, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onCancelClick();
      }

      ;
    });
  }

  /**
   * There is no base binding to call, because this class implements Unbinder directly.
   */
  @Override
  public void unbind() {
    EditBookletDialog target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExpireDate = null;
    target.etDescription = null;

    // The anonymous listeners capture the dialog, so they are removed as well as the stored views
    // being cleared.
    acceptView.setOnClickListener(null);
    acceptView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
