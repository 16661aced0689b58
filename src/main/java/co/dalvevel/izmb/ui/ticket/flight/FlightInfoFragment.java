/*
 * Shows the details of one flight, identified by a reference code argument, and passes the booking
 * request to the host activity. onCreateView creates the progress dialog and reads the code.
 * onActivityCreated then either rebinds details kept in savedState or loads them through
 * FlightRepository. Finished responses go through ResponseHandler into bindDetails. bindDetails
 * also adds the passenger total to the fragment's arguments, and that same Bundle is handed to
 * BookingListener when the select button is pressed.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import app.repository.FlightRepository;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;
import app.di.GlideExtensions;
import app.di.InjectableFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.FlightDetails;
import co.dalvevel.izmb.api.model.flight.FlightDetailsResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import calendar.CalendarDate;
import dates.DateFormatter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

import javax.inject.Inject;

public class FlightInfoFragment extends Fragment implements InjectableFragment
{
    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.passengerCount)
    TextView passengerCount;
    @BindView(R.id.ivAirlineLogo)
    ImageView ivAirlineLogo;
    @BindView(R.id.tvFlightNumber)
    TextView tvFlightNumber;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvAirplane)
    TextView tvAirplane;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvSpecialServices)
    TextView tvSpecialServices;
    @BindView(R.id.tvAdultPrice)
    TextView tvAdultPrice;
    @BindView(R.id.tvChildPrice)
    TextView tvChildPrice;
    @BindView(R.id.tvInfantPrice)
    TextView tvInfantPrice;
    @Inject
    FlightRepository flightRepository;
    @Inject
    ResponseHandler liveResponseHandler;
    /**
     * Created in onCreate and kept across view recreation; onDestroyView stores the loaded details
     * under "details".
     */
    private Bundle savedState;
    /**
     * Read from the arguments in initLoading; a null code means loadDetails does nothing.
     */
    private String referenceCode;
    private FlightDetails flightDetails;
    private BookingListener listener;
    /**
     * Created per view in initLoading; shown while details load and dismissed when a result
     * arrives or the view is destroyed.
     */
    private ProgressDialog progressDialog;

    public FlightInfoFragment()
    {
    }

    /**
     * Depends on initLoading having run, because it uses both progressDialog and referenceCode.
     */
    private void loadDetails()
    {
        if (referenceCode != null)
        {
            progressDialog.show();
            flightRepository.getFlightDetails(referenceCode).observe(getViewLifecycleOwner(), this::onDetailsUpdate);
        }
    }

    /**
     * getArguments is expected to be non-null here; newInstance always sets a Bundle.
     */
    private void initLoading()
    {
        progressDialog = ViewUtils.createProgressDialog(requireActivity(), false,
                getString(R.string.loading));

        referenceCode = getArguments().getString("referenceCode");
    }

    private void onDetailsResponse(LiveResponse apiResponse, LiveResponse response)
    {
        flightDetails = ((FlightDetailsResponse) apiResponse.getData()).getData();
        bindDetails(flightDetails);
    }


    /**
     * IN_PROGRESS updates are skipped; any other status closes the progress dialog and lets the
     * response handler call onDetailsResponse.
     */
    private void onDetailsUpdate(LiveResponse apiResponse)
    {
        if (apiResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS)
        {
            progressDialog.dismiss();
            liveResponseHandler.handleResponse(requireActivity(), (response) -> onDetailsResponse(apiResponse, response), apiResponse);
        }
    }

    public static FlightInfoFragment newInstance(String referenceCode)
    {
        FlightInfoFragment f = new FlightInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("referenceCode", referenceCode);
        f.setArguments(bundle);

        return f;
    }

    /**
     * Also used to rebind cached details after view recreation. All route-based fields come from
     * the first outbound route, so the route list must not be empty.
     */
    private void bindDetails(FlightDetails flightDetails)
    {
        root.setVisibility(View.VISIBLE);

        CalendarDate calendarDate = DateFormatter.toCalendarDate(new Date(flightDetails.
                getGoingRoutes().get(0).getDepartureDate()));

        // Same year/month/day layout as the flight list, with month and day zero-padded below 10.
        tvDate.setText(String.format("%s/%s/%s", calendarDate.getYear(),
                calendarDate.getMonth() < 10 ? "0" + calendarDate.getMonth() : calendarDate.getMonth(),
                calendarDate.getDay() < 10 ? "0" + calendarDate.getDay() : calendarDate.getDay()));

        // For example, 2 adults, 1 child and 1 infant give 4.
        int passengerCount = flightDetails.getAdultCount() + flightDetails.getChildCount() + flightDetails.getInfantCount();

        // Written into the fragment's own arguments so onSelectClick passes it to the booking
        // listener together with the reference code.
        getArguments().putInt("passengersCount", passengerCount);
        this.passengerCount.setText(getString(R.string.passengers, String.valueOf(passengerCount)));

        // The logo is a drawable found by name: IATA code "AB" gives "ic_airline_ab".
        // getIdentifier returns 0 when no such drawable exists.
        GlideExtensions.withFragment(this).load(getResources().getIdentifier(
                "ic_airline_" + flightDetails.getGoingRoutes().get(0).getAirline().getIataCode().toLowerCase(), "drawable",
                requireActivity().getPackageName())).into(ivAirlineLogo);

        tvFlightNumber.setText(getString(R.string.flight_number, flightDetails.getFlightNo() != null ?
                flightDetails.getFlightNo() : "-"));
        tvClass.setText(getString(R.string.book_class, flightDetails.getBookingClass() != null ?
                flightDetails.getBookingClass() : "-"));
        tvId.setText(getString(R.string.flightId, "نامعلوم"));

        String airplaneName = flightDetails.getGoingRoutes().get(0).getAirplaneName();
        // The literal text "null" is treated like a missing name and shown as "-".
        tvAirplane.setText(getString(R.string.airplane, airplaneName != null &&
                !airplaneName.equals("null") ? airplaneName : "-"));

        tvType.setText(getString(R.string.type,
                flightDetails.getFlightType() != null ? flightDetails.getFlightType().getName() : "_"));


        // Groups thousands, so a net price of 1250000 is shown as 1,250,000, using the default
        // locale's grouping separator.
        NumberFormat format = new DecimalFormat("###,###");

        tvAdultPrice.setText(getString(R.string.currency_format,
                format.format(flightDetails.getAdultPrice().getNet())));

        tvChildPrice.setText(getString(R.string.currency_format,
                format.format(flightDetails.getChildPrice().getNet())));

        tvInfantPrice.setText(getString(R.string.currency_format,
                format.format(flightDetails.getInfantPrice().getNet())));

    }

    /**
     * A host that is not a BookingListener only causes a printed stack trace here, and listener
     * stays null.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        try
        {
            this.listener = (BookingListener) context;
        }
        catch (ClassCastException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Reuses details cached by an earlier view of this instance; otherwise, as on the first view
     * when "details" is absent, it loads them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        if (savedState != null)
        {
            flightDetails = savedState.getParcelable("details");

            if (flightDetails != null)
            {
                bindDetails(flightDetails);
            }
            else
            {
                loadDetails();
            }
        }
        else
        {
            loadDetails();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        savedState = new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_flight_info, container, false);
        ButterKnife.bind(this, v);
        initLoading();
        return v;
    }

    /**
     * Dismisses the dialog so it does not outlive the view. It also caches the details, which may
     * still be null if loading had not finished.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        progressDialog.dismiss();
        savedState.putParcelable("details", flightDetails);
    }

    /**
     * Passes the arguments Bundle itself, holding "referenceCode" and, once details were bound,
     * "passengersCount".
     */
    @OnClick(R.id.select)
    protected void onSelectClick(View v)
    {
        listener.onBookFlight(getArguments());
    }

    /**
     * Implemented by the host activity to start booking with the given info Bundle.
     */
    public interface BookingListener
    {
        void onBookFlight(Bundle info);
    }
}
