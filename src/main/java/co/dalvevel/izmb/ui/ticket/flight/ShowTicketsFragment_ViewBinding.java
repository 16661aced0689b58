/*
 * ButterKnife binding for ShowTicketsFragment: it fills the list field and routes clicks on
 * btn_confirm to onConfirmClick. unbind clears the field, detaches the click listener, and throws
 * IllegalStateException if called twice.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class ShowTicketsFragment_ViewBinding implements Unbinder {
  private ShowTicketsFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View confirmButton;

  public ShowTicketsFragment_ViewBinding(final ShowTicketsFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    confirmButton = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a burst of taps does not
    // call onConfirmClick once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShowTicketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
