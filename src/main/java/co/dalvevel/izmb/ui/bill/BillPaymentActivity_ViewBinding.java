/*
 * Connects BillPaymentActivity's fields to views in its layout and routes three button clicks to
 * its methods through ThrottledClickListener. The constructor looks each view up by id and type,
 * and unbind reverses every assignment and listener before the base class's unbind runs.
 */
package co.dalvevel.izmb.ui.bill;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BillPaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillPaymentActivity target;

  /**
   * The clickable views are kept here because the target's fields are nulled in unbind, and their
   * listeners still have to be removed afterwards.
   */
  private View continueButtonView;

  private View addBillButtonView;

  private View addCardButtonView;

  public BillPaymentActivity_ViewBinding(final BillPaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail when the id is absent from source, so every
    // bound id must exist in the activity's layout.
    target.depositsSpinner = Utils.findRequiredViewAsType(source, R.id.deposits_spinner, "field 'depositsSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onContinueClick'");
    target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onContinueClick();
      }
    });
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    // The floating add-bill button calls onAddCardClick, which opens AddBillActivity.
    view = Utils.findRequiredView(source, R.id.addBillButton, "field 'addBillButton' and method 'onAddCardClick'");
    target.addBillButton = Utils.castView(view, R.id.addBillButton, "field 'addBillButton'", FloatingActionButton.class);
    addBillButtonView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onAddCardClick();
      }
    });
    target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.source_accounts_layout, "field 'sourceAccountsLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddNewCardClick'");
    target.btnAddCard = Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
    addCardButtonView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onAddNewCardClick();
      }
    });
    // validCards gets no listener here; setupViews attaches onValidCardsClick to it.
    target.validCards = Utils.findRequiredViewAsType(source, R.id.validCards, "field 'validCards'", TextView.class);
  }

  @Override
  public void unbind() {
    BillPaymentActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositsSpinner = null;
    target.continueButton = null;
    target.list = null;
    target.addBillButton = null;
    target.sourceAccountsLayout = null;
    target.btnAddCard = null;
    target.validCards = null;

    // Listeners are removed so the views stop referencing the activity after unbinding.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;

    addBillButtonView.setOnClickListener(null);
    addBillButtonView = null;

    addCardButtonView.setOnClickListener(null);
    addCardButtonView = null;

    super.unbind();
  }
}
