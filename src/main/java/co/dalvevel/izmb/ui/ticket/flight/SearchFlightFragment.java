package co.dalvevel.izmb.ui.ticket.flight;

import repository.FlightApi;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.InjectableFragment;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.widget.CounterView;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.CustomToast;

import dates.DateFormatter;

import java.util.Calendar;
import java.util.Date;

/**
 * Collects the route, dates and passenger counts, then opens ReserveFlightActivity with them.
 */
public class SearchFlightFragment extends Fragment implements InjectableFragment {
    @BindView
    CounterView adultCounter;
    @BindView
    CounterView childCounter;
    FlightApi flightRepository;
    @BindView
    CustomSlider destinationTypeSlider;
    @BindView
    TextView destination;
    @BindView
    TextView etDepartingDate;
    @BindView
    TextView etReturningDate;
    @BindView
    CustomSlider flightTypeSlider;
    @BindView
    ViewGroup flightTypeLayout;
    @BindView
    CounterView infantCounter;
    @BindView
    ViewGroup layoutDeparting;
    @BindView
    ViewGroup layoutReturning;
    @BindView
    TextView origin;
    /**
     * Replaced together with the matching text whenever an airport is picked.
     */
    private String originCode = "THR", destinationCode = "MHD";
    private Date departingDate;
    private Date returningDate;

    private void setupViews() {
        destinationTypeSlider.setLabels(getString(R.string.domestic), getString(R.string.international));
        destinationTypeSlider.setOnDiscreteSliderChangeListener(this::onDestinationTypeChanged);
        // getLayoutTransition returns null unless the layout sets one, so both containers need
        // animated layout changes enabled in XML.
        layoutDeparting.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        layoutReturning.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        flightTypeSlider.setLabels(getString(R.string.one_way), getString(R.string.two_way));
        flightTypeSlider.setOnDiscreteSliderChangeListener(this::onFlightTypeChanged);
        origin.setOnClickListener(this::onOriginClick);
        destination.setOnClickListener(this::onDestinationClick);
        // Every search needs at least one adult.
        adultCounter.setMinimum(1);
        flightRepository.fetchAirports();
    }

    private boolean isDomestic() {
        // Position 0 means domestic here, and one-way on the flight type slider.
        return destinationTypeSlider.getPosition() == 0;
    }

    private boolean isOneWay() {
        return flightTypeSlider.getPosition() == 0;
    }

    private void onDestinationTypeChanged(final int value) {
        // The trip type section shows only for international (position 1). The destination is
        // cleared because the airport picker is filtered by the domestic flag, while the origin is
        // kept.
        flightTypeLayout.setVisibility(value == 1 ? View.VISIBLE : View.GONE);
        destination.setText("");
    }

    private void onFlightTypeChanged(final int value) {
        // Going one-way clears the return text, so switching back to two-way requires picking a
        // return date again.
        etReturningDate.setText(value == 0 ? "" : etReturningDate.getText().toString());
        layoutReturning.setVisibility(value == 1 ? View.VISIBLE : View.GONE);
    }

    private void onOriginClick(final View view) {
        startActivityForResult(new Intent(requireActivity(), SelectAirportActivity.class), 0);
    }

    private void onDestinationClick(final View view) {
        // Request code 1 here and 0 for origin are told apart in onActivityResult.
        startActivityForResult(new Intent(requireActivity(), SelectAirportActivity.class)
                .putExtra("domestic", isDomestic()), 1);
    }

    private void setDepartingDate(Date date) {
        departingDate = date;
        final String jalaliDate = DateFormatter.toJalali(date).toString();
        etDepartingDate.setText(jalaliDate);
    }

    private void setReturningDate(Date date) {
        returningDate = date;
        final String jalaliDate = DateFormatter.toJalali(date).toString();
        etReturningDate.setText(jalaliDate);
    }

    public static SearchFlightFragment newInstance() {
        final SearchFlightFragment fragment = new SearchFlightFragment();
        // An empty bundle is attached so the arguments are never null.
        final Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean validateInputs() {
        // The text checks come first. Each date text is set only together with its Date field, so
        // the date checks below never see null.
        if (origin.getText().toString().isEmpty()) {
            new CustomToast(getContext(), getString(R.string.select_origin));
            return false;
        }
        if (destination.getText().toString().isEmpty()) {
            new CustomToast(getContext(), getString(R.string.select_destination));
            return false;
        }
        if (etDepartingDate.getText().toString().isEmpty()) {
            new CustomToast(getContext(), getString(R.string.select_leaving_date));
            return false;
        }
        if (!isOneWay()) {
            if (etReturningDate.getText().toString().isEmpty()) {
                new CustomToast(getContext(), getString(R.string.select_returning_date));
                return false;
            }
        }
        // Compared with the current instant, while the picker starts a day ahead.
        if (departingDate.before(new Date())) {
            new CustomToast(requireActivity(), getString(R.string.departure_date_before_current));
            return false;
        }
        if (!isOneWay()) {
            // Only a return earlier than departure is rejected, so equal times pass.
            if (returningDate.before(departingDate)) {
                new CustomToast(requireActivity(), getString(R.string.departure_date_after_return_date));
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers return the "iata" extra, and a cancelled pick keeps the previous choice.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            String selected = data.getStringExtra("iata");
            origin.setText(selected);
            originCode = selected;
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String selected = data.getStringExtra("iata");
            destination.setText(selected);
            destinationCode = selected;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_search_flight, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @OnClick
    public void onDepartingDateClick(final View view) {
        Calendar calendar = Calendar.getInstance();
        // The date pickers open one day ahead of now.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        DatePickerDialogFragment.newInstanceWithJavaCalendar(
                getString(R.string.departing_date), calendar, (Date date) ->
                        setDepartingDate(date)).show(getChildFragmentManager(), "date");
    }

    @OnClick
    public void onFindClick(final View view) {
        if (!validateInputs()) return;
        Bundle bundle = new Bundle();
        // Departure time is stored in epoch milliseconds.
        bundle.putLong("departureTime", departingDate.getTime());
        bundle.putString("origin", originCode);
        bundle.putString("destination", destinationCode);
        bundle.putInt("adults", adultCounter.getCountedValue());
        bundle.putInt("children", childCounter.getCountedValue());
        bundle.putInt("infants", infantCounter.getCountedValue());
        // No "chosenFragment" extra is set, so ReserveFlightActivity opens the search results.
        startActivity(new Intent(requireActivity(), ReserveFlightActivity.class).putExtra("bundle", bundle));
    }

    @OnClick
    public void onReturningDateClick(final View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        DatePickerDialogFragment.newInstanceWithJavaCalendar(
                getString(R.string.returning_date), calendar, (Date date) ->
                        setReturningDate(date)).show(getChildFragmentManager(), "date");
    }
}
