package co.dalvevel.izmb.ui.loan.pay;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSpinner;
import co.dalvevel.izmb.widget.MyFormattedEditText;

/**
 * Looks up LoanPayActivity's form widgets and its send button in the inflated view tree. It routes
 * send button clicks through ThrottledClickListener to onPayClick. unbind nulls every bound field,
 * detaches the listener and throws if called twice.
 */
public class LoanPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoanPayActivity target;

  private View payView;

  public LoanPayActivity_ViewBinding(final LoanPayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.loanNumber = Utils.findRequiredViewAsType(source, R.id.edittext_loannumber, "field 'loanNumber'", EditText.class);
    target.loanAmount = Utils.findRequiredViewAsType(source, R.id.edittext_amount, "field 'loanAmount'", MyFormattedEditText.class);
    target.tomanText = Utils.findRequiredViewAsType(source, R.id.text_toman, "field 'tomanText'", TextView.class);
    target.spinnerAccount = Utils.findRequiredViewAsType(source, R.id.spinner_account, "field 'spinnerAccount'", CustomSpinner.class);
    // One lookup serves both the btnPay field and the click handler; castView then checks that the
    // view is a TextView.
    View view = Utils.findRequiredView(source, R.id.send_button, "field 'btnPay' and method 'onPayClick'");
    target.btnPay = Utils.castView(view, R.id.send_button, "field 'btnPay'", TextView.class);
    // Kept so unbind can remove the listener after the activity's field is cleared.
    payView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onPayClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoanPayActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loanNumber = null;
    target.loanAmount = null;
    target.tomanText = null;
    target.spinnerAccount = null;
    target.btnPay = null;

    payView.setOnClickListener(null);
    payView = null;

    // The base class clears its bindings after this class's fields are released.
    super.unbind();
  }
}
