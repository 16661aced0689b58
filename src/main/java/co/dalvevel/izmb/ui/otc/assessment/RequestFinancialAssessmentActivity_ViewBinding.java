/*
 * Connects the views of RequestFinancialAssessmentActivity by id after the
 * BaseActivity_ViewBinding constructor has run, and routes taps on the request view to
 * onRequestClick through ThrottledClickListener. unbind reverses this: it clears the activity's
 * fields, detaches the request listener, then hands over to super.unbind.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class RequestFinancialAssessmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RequestFinancialAssessmentActivity target;

  private View requestButton;

  public RequestFinancialAssessmentActivity_ViewBinding(RequestFinancialAssessmentActivity target, View source) {
    // The superclass runs first so that its bindings are in place before these.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the bound layout
    // must contain all eleven views.
    target.depositsList = Utils.findRequiredViewAsType(source, R.id.list, "field 'depositsList'", RecyclerView.class);
    target.btnDeposits = Utils.findRequiredViewAsType(source, R.id.btnDeposits, "field 'btnDeposits'", Button.class);
    target.etFirstNameEn = Utils.findRequiredViewAsType(source, R.id.etFirstNameEn, "field 'etFirstNameEn'", EditText.class);
    target.etLastNameEn = Utils.findRequiredViewAsType(source, R.id.etLastNameEn, "field 'etLastNameEn'", EditText.class);
    target.etPassportNumber = Utils.findRequiredViewAsType(source, R.id.etPassportNumber, "field 'etPassportNumber'", EditText.class);
    target.etBranch = Utils.findRequiredViewAsType(source, R.id.etBranch, "field 'etBranch'", EditText.class);
    target.etCurrency = Utils.findRequiredViewAsType(source, R.id.etCurrency, "field 'etCurrency'", EditText.class);
    target.etPeriod = Utils.findRequiredViewAsType(source, R.id.etPeriod, "field 'etPeriod'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.showExp = Utils.findRequiredViewAsType(source, R.id.showExp, "field 'showExp'", SwitchCompat.class);
    // The request view is kept only here, so that unbind can remove its listener.
    requestButton = Utils.findRequiredView(source, R.id.request, "method 'onRequestClick'");
    requestButton.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onRequestClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RequestFinancialAssessmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws rather than running twice.
    this.target = null;

    target.depositsList = null;
    target.btnDeposits = null;
    target.etFirstNameEn = null;
    target.etLastNameEn = null;
    target.etPassportNumber = null;
    target.etBranch = null;
    target.etCurrency = null;
    target.etPeriod = null;
    target.etPhone = null;
    target.etEmail = null;
    target.showExp = null;

    requestButton.setOnClickListener(null);
    requestButton = null;

    // super.unbind comes last, after this class has released its own fields and listener.
    super.unbind();
  }
}
