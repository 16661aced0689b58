/*
 * Connects AddPassengerFragment's package-visible view fields to the inflated layout and routes
 * clicks on the select button to onSelectClick and clicks on the add-passenger view to
 * onAddPassengerClick. It implements Unbinder directly, so unbind has no base binding to call.
 * unbind nulls the fields and detaches both listeners, clearing target first so that a second call
 * throws.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class AddPassengerFragment_ViewBinding implements Unbinder {
  private AddPassengerFragment target;

  private View viewSelectPassengers;

  private View viewAddPassenger;

  public AddPassengerFragment_ViewBinding(final AddPassengerFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvAddPassenger = Utils.findRequiredViewAsType(source, R.id.tv_add_passenger, "field 'tvAddPassenger'", TextView.class);
    // The select button is both a field and a click target, so it is found once as a plain View
    // for the listener and then cast for the Button field.
    viewSelectPassengers = Utils.findRequiredView(source, R.id.btn_select_passengers, "field 'btnSelectPassengers' and method 'onSelectClick'");
    target.btnSelectPassengers = Utils.castView(viewSelectPassengers, R.id.btn_select_passengers, "field 'btnSelectPassengers'", Button.class);
    viewSelectPassengers.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSelectClick(view);
      }
    });
    target.tvPassengersCount = Utils.findRequiredViewAsType(source, R.id.tv_passengers_count, "field 'tvPassengersCount'", TextView.class);
    // The add_passenger view is a click target only, separate from the tv_add_passenger field
    // bound above.
    viewAddPassenger = Utils.findRequiredView(source, R.id.add_passenger, "method 'onAddPassengerClick'");
    viewAddPassenger.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddPassengerClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    AddPassengerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.tvAddPassenger = null;
    target.btnSelectPassengers = null;
    target.tvPassengersCount = null;

    // Both listeners are removed before the stored views are dropped, so the views no longer call
    // back into the fragment.
    viewSelectPassengers.setOnClickListener(null);
    viewSelectPassengers = null;
    viewAddPassenger.setOnClickListener(null);
    viewAddPassenger = null;
  }
}
