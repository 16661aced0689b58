/*
 * Wires CharityActivity's views after setContentView. The superclass binds the BaseActivity views
 * first, then this constructor fills the spinners, amount field, label and layout and attaches
 * ThrottledClickListener handlers to the add-card and continue buttons. unbind clears the fields
 * and listeners and calls the superclass last, so the base bindings are released after this
 * class's own. A second unbind fails.
 */
package co.dalvevel.izmb.ui.charity;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.MyFormattedEditText;

public class CharityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CharityActivity target;

  /**
   * Kept only so unbind can detach the listener; continueButton below has no matching field on the
   * activity.
   */
  private View addCardButton;

  private View continueButton;

  public CharityActivity_ViewBinding(final CharityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.depositsSpinner = Utils.findRequiredViewAsType(source, R.id.depositsSpinner, "field 'depositsSpinner'", Spinner.class);
    target.tomanText = Utils.findRequiredViewAsType(source, R.id.tomanText, "field 'tomanText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.amountText, "field 'amountText'", MyFormattedEditText.class);
    target.charitiesSpinner = Utils.findRequiredViewAsType(source, R.id.charitiesSpinner, "field 'charitiesSpinner'", Spinner.class);
    target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.sourceAccountsLayout, "field 'sourceAccountsLayout'", ViewGroup.class);
    // btnAddCard is both a field and a click target, so one lookup serves both: castView checks
    // the type, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddNewCardClick'");
    target.btnAddCard = Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
    addCardButton = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clicked) {
        target.onAddNewCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'onContinueClick'");
    continueButton = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clicked) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    CharityActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositsSpinner = null;
    target.tomanText = null;
    target.amountText = null;
    target.charitiesSpinner = null;
    target.sourceAccountsLayout = null;
    target.btnAddCard = null;

    addCardButton.setOnClickListener(null);
    addCardButton = null;

    continueButton.setOnClickListener(null);
    continueButton = null;

    // The superclass is unbound last, the reverse of the constructor, which binds it first.
    super.unbind();
  }
}
