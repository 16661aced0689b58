/*
 * Connects FlightInfoFragment's thirteen annotated view fields to its layout by id, and routes
 * clicks on the select button to onSelectClick through a debouncing listener. The constructor
 * performs all lookups, and any missing or mistyped view makes binding fail. unbind clears every
 * field, detaches the click listener and may be called only once.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class FlightInfoFragment_ViewBinding implements Unbinder
{
  private FlightInfoFragment target;

  /**
   * Kept only so unbind can detach the click listener; the select button has no field in the
   * fragment.
   */
  private View selectView;

  public FlightInfoFragment_ViewBinding(final FlightInfoFragment target, View source)
  {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'",
      ViewGroup.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'",
      TextView.class);
    target.passengerCount = Utils.findRequiredViewAsType(source, R.id.passengerCount, "field 'passengerCount'",
      TextView.class);
    target.ivAirlineLogo = Utils.findRequiredViewAsType(source, R.id.ivAirlineLogo, "field 'ivAirlineLogo'",
      ImageView.class);
    target.tvFlightNumber = Utils.findRequiredViewAsType(source, R.id.tvFlightNumber, "field 'tvFlightNumber'",
      TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'",
      TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'",
      TextView.class);
    target.tvAirplane = Utils.findRequiredViewAsType(source, R.id.tvAirplane, "field 'tvAirplane'",
      TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'",
      TextView.class);
    target.tvSpecialServices = Utils.findRequiredViewAsType(source, R.id.tvSpecialServices, "field 'tvSpecialServices'",
      TextView.class);
    target.tvAdultPrice = Utils.findRequiredViewAsType(source, R.id.tvAdultPrice, "field 'tvAdultPrice'",
      TextView.class);
    target.tvChildPrice = Utils.findRequiredViewAsType(source, R.id.tvChildPrice, "field 'tvChildPrice'",
      TextView.class);
    target.tvInfantPrice = Utils.findRequiredViewAsType(source, R.id.tvInfantPrice, "field 'tvInfantPrice'",
      TextView.class);
    // Looked up only for its click handler; the description string names the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.select, "method 'onSelectClick'");
    selectView = view;
    // Rapid repeated taps are collapsed into one call, so one press asks the host to book once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    FlightInfoFragment target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvDate = null;
    target.passengerCount = null;
    target.ivAirlineLogo = null;
    target.tvFlightNumber = null;
    target.tvClass = null;
    target.tvId = null;
    target.tvAirplane = null;
    target.tvType = null;
    target.tvSpecialServices = null;
    target.tvAdultPrice = null;
    target.tvChildPrice = null;
    target.tvInfantPrice = null;

    // Removing the listener drops its captured reference to the fragment.
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
