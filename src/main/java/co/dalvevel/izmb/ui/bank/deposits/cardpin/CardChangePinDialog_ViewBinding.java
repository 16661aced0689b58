/*
 * Binds the two new-PIN input fields onto CardChangePinDialog after the parent binding has set up
 * its own fields. unbind clears them again before handing off to the parent.
 */
package co.dalvevel.izmb.ui.bank.deposits.cardpin;

import butterknife.internal.Utils;

import android.view.View;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.bank.deposits.CardInfoDialog_ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public class CardChangePinDialog_ViewBinding extends CardInfoDialog_ViewBinding {
  private CardChangePinDialog target;

  public CardChangePinDialog_ViewBinding(CardChangePinDialog target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or one of the wrong type makes ButterKnife throw here, naming the field in
    // the message.
    target.newPinText = Utils.findRequiredViewAsType(source, R.id.new_card_pin, "field 'newPinText'", TextInputEditText.class);
    target.newPinRepeatText = Utils.findRequiredViewAsType(source, R.id.new_card_pin2, "field 'newPinRepeatText'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    CardChangePinDialog target = this.target;
    // A second unbind finds the target already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPinText = null;
    target.newPinRepeatText = null;

    // The parent clears its inherited fields only after this class has cleared its own.
    super.unbind();
  }
}
