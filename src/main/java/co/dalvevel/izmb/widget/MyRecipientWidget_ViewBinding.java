/*
 * Binding class for MyRecipientWidget. Its constructor looks up each view in the source and
 * assigns it to the widget's fields, and unbind sets those fields back to null. Every lookup is
 * required, so a missing id or a view of the wrong type fails at bind time with a message naming
 * the field.
 */
package co.dalvevel.izmb.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class MyRecipientWidget_ViewBinding implements Unbinder {
  private MyRecipientWidget target;

  public MyRecipientWidget_ViewBinding(MyRecipientWidget target, View source) {
    this.target = target;

    target.deposit = Utils.findRequiredView(source, R.id.deposit, "field 'deposit'");
    target.iban = Utils.findRequiredViewAsType(source, R.id.iban, "field 'iban'", ClipboardListenableEditText.class);
    target.tvIban = Utils.findRequiredViewAsType(source, R.id.tvIban, "field 'tvIban'", TextView.class);
    target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", ClipboardListenableEditText.class);
    // The array keeps the listed id order, which the widget uses as its part order.
    target.depositTexts = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.depositText1, "field 'depositTexts'", ClipboardListenableEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.depositText2, "field 'depositTexts'", ClipboardListenableEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.depositText3, "field 'depositTexts'", ClipboardListenableEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.depositText4, "field 'depositTexts'", ClipboardListenableEditText.class));
    target.cardTexts = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cardText1, "field 'cardTexts'", ClipboardListenableEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.cardText2, "field 'cardTexts'", ClipboardListenableEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.cardText3, "field 'cardTexts'", ClipboardListenableEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.cardText4, "field 'cardTexts'", ClipboardListenableEditText.class));
  }

  @Override
  public void unbind() {
    MyRecipientWidget target = this.target;
    // A second unbind throws because target is already null. No listeners were set here, so only
    // the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deposit = null;
    target.iban = null;
    target.tvIban = null;
    target.card = null;
    target.mobile = null;
    target.depositTexts = null;
    target.cardTexts = null;
  }
}
