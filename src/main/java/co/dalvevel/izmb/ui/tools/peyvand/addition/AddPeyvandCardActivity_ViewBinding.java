/*
 * Binds AddPeyvandCardActivity's recipient widget and continue button on top of the BaseActivity
 * bindings made by the superclass constructor. Clicks on continue_button reach onContinueClick
 * through a ThrottledClickListener. unbind() clears the recipient field, removes that listener and
 * then lets the base binding clear its own fields.
 */
package co.dalvevel.izmb.ui.tools.peyvand.addition;

import butterknife.internal.Utils;

import android.view.View;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.MyRecipientWidget;
import app.binding.ThrottledClickListener;

public class AddPeyvandCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddPeyvandCardActivity target;

  /**
   * Kept here so unbind() can detach the listener after the target reference is gone.
   */
  private View continueButton;

  public AddPeyvandCardActivity_ViewBinding(AddPeyvandCardActivity target, View view) {
    super(target, view);
    this.target = target;

    target.recipientText = Utils.findRequiredViewAsType(view, R.id.recipient_text, "field 'recipientText'", MyRecipientWidget.class);
    final View continueButton = Utils.findRequiredView(view, R.id.continue_button, "method 'onContinueClick'");
    this.continueButton = continueButton;
    // The activity has no field for this button; its only link to it is this listener calling
    // onContinueClick.
    continueButton.setOnClickListener(new ThrottledClickListener() {
          @Override
          public void onThrottledClick(View clickedView) {
            target.onContinueClick();
          }});
  }

  @Override
  public void unbind() {
    AddPeyvandCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipientText = null;

    continueButton.setOnClickListener(null);
    continueButton = null;

    // Runs last, so the base class releases its fields after this subclass has released its own.
    super.unbind();
  }
}
