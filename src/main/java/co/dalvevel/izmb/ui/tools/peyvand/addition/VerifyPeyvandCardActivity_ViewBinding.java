/*
 * Binds VerifyPeyvandCardActivity's description text, code input and verify button after the
 * BaseActivity bindings made by the superclass constructor. Clicks on verify_button reach
 * onVerifyClick through a ThrottledClickListener. unbind() clears the two fields, detaches that
 * listener and then calls the base unbind.
 */
package co.dalvevel.izmb.ui.tools.peyvand.addition;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import app.binding.ThrottledClickListener;

public class VerifyPeyvandCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VerifyPeyvandCardActivity target;

  /**
   * Kept only so that unbind() can remove its click listener.
   */
  private View verifyButton;

  public VerifyPeyvandCardActivity_ViewBinding(VerifyPeyvandCardActivity target, View view) {
    super(target, view);
    this.target = target;

    target.descriptionText = Utils.findRequiredViewAsType(view, R.id.description_text, "field 'descriptionText'", TextView.class);
    // code_text must be an EditText, because the activity reads its text on verify.
    target.codeText = Utils.findRequiredViewAsType(view, R.id.code_text, "field 'codeText'", EditText.class);
    final View verifyButton = Utils.findRequiredView(view, R.id.verify_button, "method 'onVerifyClick'");
    this.verifyButton = verifyButton;
    verifyButton.setOnClickListener(new ThrottledClickListener() {
          @Override
          public void onThrottledClick(View clickedView) {
            target.onVerifyClick();
          }});
  }

  @Override
  public void unbind() {
    VerifyPeyvandCardActivity target = this.target;
    // A second unbind() throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;
    target.codeText = null;

    verifyButton.setOnClickListener(null);
    verifyButton = null;

    super.unbind();
  }
}
