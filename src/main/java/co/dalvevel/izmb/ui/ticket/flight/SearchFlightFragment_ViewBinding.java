/*
 * Assigns SearchFlightFragment's twelve view fields from their ids. Clicks on the departing date,
 * returning date and find views are wired to the fragment's handlers through
 * DebouncingOnClickListener, which ignores a second click arriving almost at once. Origin and
 * destination clicks are set by the fragment itself in setupViews. A missing or wrongly typed view
 * makes the constructor throw, with the quoted description in the message. unbind clears every
 * field and detaches all three listeners; a second call throws IllegalStateException.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CounterView;
import co.dalvevel.izmb.widget.CustomSlider;

public class SearchFlightFragment_ViewBinding implements Unbinder {
  private SearchFlightFragment target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View departingDateView;

  private View returningDateView;

  private View findView;

  public SearchFlightFragment_ViewBinding(final SearchFlightFragment target, final View source) {
    this.target = target;

    target.destinationTypeSlider = Utils.findRequiredViewAsType(source, R.id.destination_type, "field 'destinationTypeSlider'", CustomSlider.class);
    target.flightTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_flight_type, "field 'flightTypeLayout'", ViewGroup.class);
    target.flightTypeSlider = Utils.findRequiredViewAsType(source, R.id.departure_type, "field 'flightTypeSlider'", CustomSlider.class);
    target.origin = Utils.findRequiredViewAsType(source, R.id.origin, "field 'origin'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.layoutDeparting = Utils.findRequiredViewAsType(source, R.id.layout_departing, "field 'layoutDeparting'", ViewGroup.class);
    View view;
    // One lookup serves both the field and the click target, so the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.et_departing_date, "field 'etDepartingDate' and method 'onDepartingDateClick'");
    // castView throws if the view at this id is not a TextView.
    target.etDepartingDate = Utils.castView(view, R.id.et_departing_date, "field 'etDepartingDate'", TextView.class);
    departingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickView) {
        target.onDepartingDateClick(clickView);
      }
    });
    target.layoutReturning = Utils.findRequiredViewAsType(source, R.id.layout_returning, "field 'layoutReturning'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.et_returning_date, "field 'etReturningDate' and method 'onReturningDateClick'");
    target.etReturningDate = Utils.castView(view, R.id.et_returning_date, "field 'etReturningDate'", TextView.class);
    returningDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickView) {
        target.onReturningDateClick(clickView);
      }
    });
    target.infantCounter = Utils.findRequiredViewAsType(source, R.id.infant_counter, "field 'infantCounter'", CounterView.class);
    target.childCounter = Utils.findRequiredViewAsType(source, R.id.child_counter, "field 'childCounter'", CounterView.class);
    target.adultCounter = Utils.findRequiredViewAsType(source, R.id.adult_counter, "field 'adultCounter'", CounterView.class);
    // The find button is not a field of the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.find, "method 'onFindClick'");
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickView) {
        target.onFindClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFlightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail fast with the exception above.
    this.target = null;

    target.destinationTypeSlider = null;
    target.flightTypeLayout = null;
    target.flightTypeSlider = null;
    target.origin = null;
    target.destination = null;
    target.layoutDeparting = null;
    target.etDepartingDate = null;
    target.layoutReturning = null;
    target.etReturningDate = null;
    target.infantCounter = null;
    target.childCounter = null;
    target.adultCounter = null;

    // Detaching each listener stops the views from keeping a path back to the unbound fragment.
    departingDateView.setOnClickListener(null);
    departingDateView = null;

    returningDateView.setOnClickListener(null);
    returningDateView = null;

    findView.setOnClickListener(null);
    findView = null;
  }
}
