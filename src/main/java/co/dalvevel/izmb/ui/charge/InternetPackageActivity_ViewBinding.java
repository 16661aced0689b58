/*
 * Looks up each required view of InternetPackageActivity by id and stores it in the activity's
 * fields. It also wires six clickable views to their handlers through DebouncingOnClickListener.
 * Those six views are also kept in their own fields so that unbind can detach their listeners.
 * unbind nulls the activity's view fields, removes the listeners and then calls the base unbind,
 * and a second call throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.charge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InternetPackageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private InternetPackageActivity target;

  /**
   * This view and the five below are held only so that unbind can remove their click listeners.
   */
  private View view2131362253;

  private View view2131362230;

  private View view2131362237;

  private View view2131361960;

  private View view2131362015;

  private View view2131362017;

  public InternetPackageActivity_ViewBinding(final InternetPackageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or has the wrong type, and the quoted
    // description goes into that error message.
    target.depositsSpinner = Utils.findRequiredViewAsType(source, R.id.depositsSpinner, "field 'depositsSpinner'", Spinner.class);
    target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.sourceAccountsLayout, "field 'sourceAccountsLayout'", ViewGroup.class);
    target.operatorSlider = Utils.findRequiredViewAsType(source, R.id.operatorSlider, "field 'operatorSlider'", CustomSlider.class);
    target.recipientMobile = Utils.findRequiredViewAsType(source, R.id.recipientMobile, "field 'recipientMobile'", EditText.class);
    target.packageInfo = Utils.findRequiredViewAsType(source, R.id.packageInfo, "field 'packageInfo'", ViewGroup.class);
    // Click targets use findRequiredView and then castView, because the same view is both a field
    // and a listener host.
    view = Utils.findRequiredView(source, R.id.simType, "field 'simType' and method 'selectSimType'");
    target.simType = Utils.castView(view, R.id.simType, "field 'simType'", EditText.class);
    view2131362253 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not start two pickers or two fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSimType();
      }
    });
    view = Utils.findRequiredView(source, R.id.packageType, "field 'packageType' and method 'selectPackage'");
    target.packageType = Utils.castView(view, R.id.packageType, "field 'packageType'", EditText.class);
    view2131362230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPackage();
      }
    });
    view = Utils.findRequiredView(source, R.id.period, "field 'period' and method 'selectDuration'");
    target.period = Utils.castView(view, R.id.period, "field 'period'", EditText.class);
    view2131362237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDuration();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddCardBtnClick'");
    target.btnAddCard = Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
    view2131361960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCardBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase, "field 'purchase' and method 'onPurchaseClick'");
    target.purchase = Utils.castView(view, R.id.purchase, "field 'purchase'", Button.class);
    view2131362015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPurchaseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recipientList, "field 'recipientList' and method 'onRecipientListClick'");
    target.recipientList = Utils.castView(view, R.id.recipientList, "field 'recipientList'", ImageButton.class);
    view2131362017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecipientListClick();
      }
    });
    target.validCards = Utils.findRequiredViewAsType(source, R.id.valid_cards, "field 'validCards'", TextView.class);
  }

  @Override
  public void unbind() {
    InternetPackageActivity target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositsSpinner = null;
    target.sourceAccountsLayout = null;
    target.operatorSlider = null;
    target.recipientMobile = null;
    target.packageInfo = null;
    target.simType = null;
    target.packageType = null;
    target.period = null;
    target.btnAddCard = null;
    target.purchase = null;
    target.recipientList = null;
    target.validCards = null;

    // Removing the listeners releases the anonymous classes, which hold the activity as target.
    view2131362253.setOnClickListener(null);
    view2131362253 = null;

    view2131362230.setOnClickListener(null);
    view2131362230 = null;

    view2131362237.setOnClickListener(null);
    view2131362237 = null;

    view2131361960.setOnClickListener(null);
    view2131361960 = null;

    view2131362015.setOnClickListener(null);
    view2131362015 = null;

    view2131362017.setOnClickListener(null);
    view2131362017 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
