/*
 * Looks up VerificationActivity's five views by ID in a given root and assigns them to its bound
 * fields, then clears those fields in unbind. Each lookup requires a view with the expected type;
 * the quoted field name is used in the error message when there is none.
 */
package co.dalvevel.izmb.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import butterknife.internal.Utils;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  public VerificationActivity_ViewBinding(VerificationActivity target, View source) {
    this.target = target;

    target.verificationCodeText = Utils.findRequiredViewAsType(source, R.id.verification_code_text, "field 'verificationCodeText'", EditText.class);
    target.reagentNumberText = Utils.findRequiredViewAsType(source, R.id.reagent_number_text, "field 'reagentNumberText'", EditText.class);
    target.verifyButton = Utils.findRequiredViewAsType(source, R.id.verify_button, "field 'verifyButton'", Button.class);
    target.verificationDescriptionText = Utils.findRequiredViewAsType(source, R.id.verification_description_text, "field 'verificationDescriptionText'", TextView.class);
    target.sendAgainText = Utils.findRequiredViewAsType(source, R.id.send_again_text, "field 'sendAgainText'", TextView.class);
  }

  /**
   * A second call throws because the first has nulled target; the local copy lets the fields still
   * be cleared after that.
   */
  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationCodeText = null;
    target.reagentNumberText = null;
    target.verifyButton = null;
    target.verificationDescriptionText = null;
    target.sendAgainText = null;
  }
}
