/*
 * Connects the create-transfer fragment to its inflated layout. The constructor looks up each
 * required view by id under the given root, casts it to the field's type and stores it on the
 * fragment. It also gives six controls debounced click listeners that call the fragment's
 * handlers. unbind reverses all of this: it nulls every fragment field and detaches every
 * listener, and it may run only once per binding, since a second call throws
 * IllegalStateException. The fragment's handlers can fire only between construction and unbind.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class AutoTransferCreateFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null and also treats that null as the sign that
   * bindings are already cleared.
   */
  private AutoTransferCreateFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove the listener attached to it; of
   * these, only the from-date view is also handed to the fragment as a field.
   */
  private View viewFromDate;

  private View viewSelectRecipients;

  private View viewCalculate;

  private View viewAddDate;

  private View viewContinue;

  private View viewTransferStatus;

  /**
   * Every lookup goes through findRequiredView, so a layout lacking any of these ids fails here
   * with the quoted description instead of leaving a null field.
   */
  public AutoTransferCreateFragment_ViewBinding(final AutoTransferCreateFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs a click listener, so each one is fetched as a plain View
    // before any cast.
    View view;
    target.accountsSpinner = Utils.findRequiredViewAsType(source, R.id.spAccounts, "field 'accountsSpinner'", Spinner.class);
    target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.depositAutoTransferDiscreteSlider, "field 'discreteSlider'", CustomSlider.class);
    target.tomanText = Utils.findRequiredViewAsType(source, R.id.tvTomanText, "field 'tomanText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'amountText'", MyFormattedEditText.class);
    target.recipientText = Utils.findRequiredViewAsType(source, R.id.etRecipient, "field 'recipientText'", MyRecipientWidget.class);
    target.depositAutoTransferSection = Utils.findRequiredViewAsType(source, R.id.depositAutoTransferSection, "field 'depositAutoTransferSection'", ViewGroup.class);
    target.ibanAutoTransferSection = Utils.findRequiredViewAsType(source, R.id.ibanAutoTransferSection, "field 'ibanAutoTransferSection'", ViewGroup.class);
    // The from-date text is both a field and a click target: it is found once and cast for the
    // field, and that same instance gets the listener and is remembered in viewFromDate.
    view = Utils.findRequiredView(source, R.id.tvFromDate, "field \'fromDate\' and method \'onDateSelectClick\'");
    target.fromDate = Utils.castView(view, R.id.tvFromDate, "field 'fromDate'", TextView.class);
    viewFromDate = view;
    // The debouncing listener drops clicks that come too quickly after one it already accepted,
    // then passes the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDateSelectClick(view);
      }
    });
    target.frequencyTypeSlider = Utils.findRequiredViewAsType(source, R.id.frequencyTypeSlider, "field 'frequencyTypeSlider'", CustomSlider.class);
    target.frequency = Utils.findRequiredViewAsType(source, R.id.frequencyEditText, "field 'frequency'", EditText.class);
    target.frequencyLabel = Utils.findRequiredViewAsType(source, R.id.tvFrequencyTypeText, "field 'frequencyLabel'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.timesEditText, "field 'times'", EditText.class);
    target.dates = Utils.findRequiredViewAsType(source, R.id.autoTransferDateList, "field 'dates'", RecyclerView.class);
    target.reasonSpinner = Utils.findRequiredViewAsType(source, R.id.spReason, "field 'reasonSpinner'", Spinner.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'reasonLayout'", ViewGroup.class);
    target.etPayId = Utils.findRequiredViewAsType(source, R.id.et_pay_id, "field 'etPayId'", EditText.class);
    // This button has no field on the fragment; it is bound only for its click, which calls
    // onRecipientsClick without the view.
    view = Utils.findRequiredView(source, R.id.btn_select_recipients, "method 'onRecipientsClick'");
    viewSelectRecipients = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRecipientsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCalculate, "method 'onCalculateClick'");
    viewCalculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCalculateClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddDate, "method 'onAddDateClick'");
    viewAddDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddDateClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetTransferStatus, "method 'getTransferStatus'");
    viewTransferStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getTransferStatus();
      }
    });
  }

  @Override
  public void unbind() {
    AutoTransferCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes a repeated unbind fail on the check above
    // instead of touching the fragment again.
    this.target = null;

    // Clearing the fields drops the fragment's references to views of the bound layout; the
    // fragment must not use them after this point.
    target.accountsSpinner = null;
    target.discreteSlider = null;
    target.tomanText = null;
    target.amountText = null;
    target.recipientText = null;
    target.depositAutoTransferSection = null;
    target.ibanAutoTransferSection = null;
    target.fromDate = null;
    target.frequencyTypeSlider = null;
    target.frequency = null;
    target.frequencyLabel = null;
    target.times = null;
    target.dates = null;
    target.reasonSpinner = null;
    target.reasonLayout = null;
    target.etPayId = null;

    // Each listener is removed before its stored view is dropped, so a late click cannot reach a
    // fragment whose fields are already null.
    viewFromDate.setOnClickListener(null);
    viewFromDate = null;

    viewSelectRecipients.setOnClickListener(null);
    viewSelectRecipients = null;

    viewCalculate.setOnClickListener(null);
    viewCalculate = null;

    viewAddDate.setOnClickListener(null);
    viewAddDate = null;

    viewContinue.setOnClickListener(null);
    viewContinue = null;

    viewTransferStatus.setOnClickListener(null);
    viewTransferStatus = null;
  }
}
