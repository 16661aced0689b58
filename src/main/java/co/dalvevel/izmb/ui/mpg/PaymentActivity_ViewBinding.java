/*
 * Extends the base activity binding. The constructor first lets BaseActivity_ViewBinding bind its
 * own views, then looks up PaymentActivity's layout root, source-account section, deposits
 * spinner, and amount, merchant and terminal labels. The add-card and continue buttons get
 * ThrottledClickListener handlers that call onAddNewCardClick and onContinue on the activity.
 * unbind clears this class's fields and listeners before calling super.unbind.
 */
package co.dalvevel.izmb.ui.mpg;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/** Binds PaymentActivity's fields and its add-card and continue buttons' click methods on top of the BaseActivity bindings. */
public class PaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentActivity target;

  /**
   * Kept so unbind can remove its click listener after the activity's btnAddCard field has been
   * nulled.
   */
  private View addNewCardView;

  /**
   * The continue button has no field in the activity, so this is the only reference through which
   * its listener can be removed.
   */
  private View continueView;

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    // Base bindings come first, so the base class's fields are set before this subclass's.
    super(target, source);

    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'root'", ViewGroup.class);
    target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.ll_sourceAccounts, "field 'sourceAccountsLayout'", ViewGroup.class);
    target.depositsSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_sources, "field 'depositsSpinner'", Spinner.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvMerchantCode = Utils.findRequiredViewAsType(source, R.id.tv_merchantCode, "field 'tvMerchantCode'", TextView.class);
    target.tvMerchantTitle = Utils.findRequiredViewAsType(source, R.id.tv_merchantTitle, "field 'tvMerchantTitle'", TextView.class);
    target.tvTerminalCode = Utils.findRequiredViewAsType(source, R.id.tv_terminalCode, "field 'tvTerminalCode'", TextView.class);
    target.tvTerminalTitle = Utils.findRequiredViewAsType(source, R.id.tv_terminalTitle, "field 'tvTerminalTitle'", TextView.class);

    View var;
    // One lookup serves both the btnAddCard field and the click handler; castView then checks that
    // the view is a Button and throws otherwise.
    var = Utils.findRequiredView(source, R.id.btn_addNewCard, "field 'btnAddCard' and method 'onAddNewCardClick'");
    target.btnAddCard = Utils.castView(var, R.id.btn_addNewCard, "field 'btnAddCard'", Button.class);
    addNewCardView = var;
    // Taps arrive through ThrottledClickListener's onThrottledClick, so any limit on repeated taps
    // comes from that class.
    var.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p0) {
        target.onAddNewCardClick();
      }
    });

    // Only a method is bound here, so the view is not cast, and any view type with this id is
    // accepted.
    var = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinue'");
    continueView = var;
    var.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p0) {
        // The tapped view is passed on, while the add-card handler calls a method that takes no
        // argument.
        target.onContinue(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // Guards against a second unbind; this.target is nulled right after, so the check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.sourceAccountsLayout = null;
    target.depositsSpinner = null;
    target.tvAmount = null;
    target.tvMerchantCode = null;
    target.tvMerchantTitle = null;
    target.tvTerminalCode = null;
    target.tvTerminalTitle = null;
    target.btnAddCard = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity.
    addNewCardView.setOnClickListener(null);
    addNewCardView = null;

    continueView.setOnClickListener(null);
    continueView = null;

    // Base unbinding runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
