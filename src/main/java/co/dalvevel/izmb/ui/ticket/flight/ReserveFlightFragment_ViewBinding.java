/*
 * Assigns ReserveFlightFragment's four view fields and wires clicks on R.id.email_card and
 * R.id.payment_container to onEmailCardClick and onPurchaseClick. Both listeners are
 * DebouncingOnClickListener, which ignores a second click arriving almost at once, so a quick
 * double tap on payment calls onPurchaseClick once. A missing or wrongly typed view makes the
 * constructor throw. unbind clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class ReserveFlightFragment_ViewBinding implements Unbinder {
  private ReserveFlightFragment target;

  /**
   * The clickable views are kept only so unbind can detach their listeners; they are not fields of
   * the fragment.
   */
  private View emailCardView;

  private View purchaseView;

  public ReserveFlightFragment_ViewBinding(final ReserveFlightFragment target, final View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalAmount'", TextView.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddress'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.email_card, "method 'onEmailCardClick'");
    emailCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickView) {
        target.onEmailCardClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_container, "method 'onPurchaseClick'");
    purchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickView) {
        target.onPurchaseClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveFlightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.totalAmount = null;
    target.emailAddress = null;
    target.list = null;

    // Detaching the listener stops the view from keeping a path back to the fragment after unbind.
    emailCardView.setOnClickListener(null);
    emailCardView = null;

    purchaseView.setOnClickListener(null);
    purchaseView = null;
  }
}
