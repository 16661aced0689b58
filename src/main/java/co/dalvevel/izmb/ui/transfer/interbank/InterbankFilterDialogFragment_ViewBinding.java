/*
 * Connects the filter sheet's spinner, two date fields and two buttons to the fragment. The date
 * views become fields and call onSelectDateClick with the clicked view; button1 calls
 * onAcceptClick and button2 calls onRejectClick. Each clickable view is kept so unbind can remove
 * its listener.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InterbankFilterDialogFragment_ViewBinding implements Unbinder {
  private InterbankFilterDialogFragment target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View fromDateView;

  private View toDateView;

  private View acceptView;

  private View rejectView;

  public InterbankFilterDialogFragment_ViewBinding(InterbankFilterDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.accountsSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'accountsSpinner'", Spinner.class);
    // Each date view is both a field and a click target, so it is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.fromDate, "field 'fromDate' and method 'onSelectDateClick'");
    target.fromDate = Utils.castView(view, R.id.fromDate, "field 'fromDate'", TextView.class);
    fromDateView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectDateClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toDate, "field 'toDate' and method 'onSelectDateClick'");
    target.toDate = Utils.castView(view, R.id.toDate, "field 'toDate'", TextView.class);
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectDateClick(clicked);
      }
    });
    // Accept and reject use the framework button ids, and each lookup throws if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAcceptClick'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, android.R.id.button2, "method 'onRejectClick'");
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRejectClick();
      }
    });
  }

  @Override
  public void unbind() {
    InterbankFilterDialogFragment target = this.target;
    // A second unbind throws. Otherwise the fields are set to null and every stored view loses its
    // listener, so a click after unbind no longer reaches the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountsSpinner = null;
    target.fromDate = null;
    target.toDate = null;

    fromDateView.setOnClickListener(null);
    fromDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
  }
}
