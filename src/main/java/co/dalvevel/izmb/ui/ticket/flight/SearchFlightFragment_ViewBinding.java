package co.dalvevel.izmb.ui.ticket.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CounterView;
import co.dalvevel.izmb.widget.CustomSlider;

/**
 * Binds the search screen views by id. The date text views are also their own click targets.
 */
public class SearchFlightFragment_ViewBinding implements Unbinder {
  private SearchFlightFragment target;

  private View departingDateView;

  private View returningDateView;

  private View findView;

  public SearchFlightFragment_ViewBinding(final SearchFlightFragment target, final View source) {
    this.target = target;

    target.destinationTypeSlider = W.c_2.f(source, R.id.destination_type, "field 'destinationTypeSlider'", CustomSlider.class);
    target.flightTypeLayout = W.c_2.f(source, R.id.layout_flight_type, "field 'flightTypeLayout'", ViewGroup.class);
    // flightTypeSlider is bound to the departure_type id.
    target.flightTypeSlider = W.c_2.f(source, R.id.departure_type, "field 'flightTypeSlider'", CustomSlider.class);
    target.origin = W.c_2.f(source, R.id.origin, "field 'origin'", TextView.class);
    target.destination = W.c_2.f(source, R.id.destination, "field 'destination'", TextView.class);
    target.layoutDeparting = W.c_2.f(source, R.id.layout_departing, "field 'layoutDeparting'", ViewGroup.class);
    View view;
    // The same view serves as etDepartingDate and as the target that opens the departing date
    // picker.
    view = W.c_2.e(source, R.id.et_departing_date, "field 'etDepartingDate' and method 'onDepartingDateClick'");
    target.etDepartingDate = W.c_2.c(view, R.id.et_departing_date, "field 'etDepartingDate'", TextView.class);
    departingDateView = view;
    view.setOnClickListener(new W.b_2() {
      @Override
      public void b(final View clickView) {
        target.onDepartingDateClick(clickView);
      }
    });
    target.layoutReturning = W.c_2.f(source, R.id.layout_returning, "field 'layoutReturning'", ViewGroup.class);
    // As with departing, this view is both the return date field and its picker trigger.
    view = W.c_2.e(source, R.id.et_returning_date, "field 'etReturningDate' and method 'onReturningDateClick'");
    target.etReturningDate = W.c_2.c(view, R.id.et_returning_date, "field 'etReturningDate'", TextView.class);
    returningDateView = view;
    view.setOnClickListener(new W.b_2() {
      @Override
      public void b(final View clickView) {
        target.onReturningDateClick(clickView);
      }
    });
    target.infantCounter = W.c_2.f(source, R.id.infant_counter, "field 'infantCounter'", CounterView.class);
    target.childCounter = W.c_2.f(source, R.id.child_counter, "field 'childCounter'", CounterView.class);
    target.adultCounter = W.c_2.f(source, R.id.adult_counter, "field 'adultCounter'", CounterView.class);
    // The find button runs onFindClick, which validates the inputs before leaving the screen.
    view = W.c_2.e(source, R.id.find, "method 'onFindClick'");
    findView = view;
    view.setOnClickListener(new W.b_2() {
      @Override
      public void b(final View clickView) {
        target.onFindClick(clickView);
      }
    });
  }
}
