/*
 * Shows the flights found for one origin, destination, passenger mix and departure day, and lets
 * the user move a day forward or back, re-sort the list, or pick a flight. The search criteria
 * arrive as fragment arguments. loadFlights sends them to FlightRepository and observes the
 * result, and onSearchUpdate hands finished responses to ResponseHandler, which fills the adapter
 * through showFlights. The flight list and the chosen day are parked in savedState when the view
 * is destroyed. When a new view is created, the day is restored and the saved list is reused
 * instead of searching again. A picked flight's reference code is passed on to the host activity.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import app.repository.FlightRepository;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import calendar.CalendarDate;
import dates.DateFormatter;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;
import app.di.InjectableFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.Flight;
import co.dalvevel.izmb.api.model.flight.SearchFlightResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.ticket.flight.available.FlightAdapter;
import co.dalvevel.izmb.ui.ticket.flight.available.FlightViewHolder;
import co.dalvevel.izmb.ui.ticket.flight.available.SortFlightDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import javax.inject.Inject;

/**
 * Receives row clicks from the flight adapter through ReferenceClickListener and sort choices from
 * SortFlightDialog through SortListener.
 */
public class AvailableFlightsFragment extends Fragment implements InjectableFragment, FlightViewHolder.ReferenceClickListener,
        SortFlightDialog.SortListener
{
    @BindView(R.id.emptyList)
    ViewGroup emptyList;
    @BindView(R.id.changeInfo)
    Button changeInfo;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.previousDay)
    TextView previousDay;
    @BindView(R.id.nextDay)
    TextView nextDay;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.sort)
    FloatingActionButton sort;
    @Inject
    FlightRepository flightRepository;
    @Inject
    ResponseHandler liveResponseHandler;
    /**
     * Created in onCreate and kept for the whole fragment instance, so it survives view
     * destruction. onDestroyView writes "list" and "departureTime" into it, and the next
     * onCreateView and onActivityCreated read them back.
     */
    private Bundle savedState;
    /**
     * Milliseconds since the epoch for the day being shown; showDate rewrites it and every search
     * sends it.
     */
    private long departureTime;
    private String origin;
    private String destination;
    private int adults;
    private int children;
    private int infants;
    /**
     * Set from the host activity in onAttach; stays null when the host does not implement
     * FlightPickListener.
     */
    private FlightPickListener listener;
    private FlightAdapter flightsAdapter;

    public AvailableFlightsFragment()
    {
    }

    /**
     * Must run after ButterKnife.bind and after departureTime is final for this view, because the
     * date label and the arrow calendar are both seeded from it.
     */
    private void setupViews()
    {
        refreshLayout.setColorSchemeResources(R.color.cadetblue);
        refreshLayout.setOnRefreshListener(this::loadFlights);

        showDate(new Date(departureTime));

        // One Calendar shared by both arrow lambdas, so repeated taps accumulate; for example, two
        // next taps and one previous tap leave it one day ahead.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(departureTime));

        nextDay.setOnClickListener((v) -> showNextDay(calendar, v));
        previousDay.setOnClickListener((v) -> showPreviousDay(calendar, v));

        // Tints the arrow icons with the theme's primary colour; relative compound drawable index
        // 2 is the end icon and index 0 is the start icon.
        int primaryColor = ViewUtils.resolveThemeData(requireActivity(), R.attr.colorPrimary);
        nextDay.getCompoundDrawablesRelative()[2].setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
        previousDay.getCompoundDrawablesRelative()[0].setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);

        changeInfo.setOnClickListener(this::onChangeInfoClick);

        flightsAdapter = new FlightAdapter(requireActivity(), this);
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setAdapter(flightsAdapter);

        list.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolling down (positive dy) hides the sort button; scrolling up or a zero dy
                // brings it back.
                if (dy > 0)
                    sort.hide();
                else
                    sort.show();
            }
        });
    }

    /**
     * Reads fragment arguments
     */
    private void readArguments()
    {
        // Keys absent from the bundle leave their defaults: 0 for the long and int fields, null
        // for the strings.
        Bundle args = getArguments();

        if (args != null)
        {
            departureTime = args.getLong("departureTime");
            origin = args.getString("origin");
            destination = args.getString("destination");
            adults = args.getInt("adults");
            children = args.getInt("children");
            infants = args.getInt("infants");
        }
    }

    /**
     * Moves the shared calendar one day ahead, then lets showDate update the label and
     * departureTime before the search, so loadFlights queries the new day.
     */
    private void showNextDay(Calendar calendar, View v)
    {
        // Calendar is lenient by default, so day 31 plus one becomes day 1 of the next month
        // rather than an error; the same holds for day 1 minus one in showPreviousDay.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        showDate(new Date(calendar.getTimeInMillis()));

        loadFlights();
    }

    private void showPreviousDay(Calendar calendar, View v)
    {
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        showDate(new Date(calendar.getTimeInMillis()));

        loadFlights();
    }

    /**
     * Closes the hosting activity, leaving this screen.
     */
    private void onChangeInfoClick(View view)
    {
        requireActivity().finish();
    }

    @Override
    public void onSortSelected(SortFlightDialog.SortType sortType)
    {
        // Works on a copy of the adapter's list so it can be cleared and refilled in the new
        // order.
        ArrayList<Flight> sortedFlightList = new ArrayList<>(flightsAdapter.getFlights());
        flightsAdapter.clear();
        Comparator<Flight> comparator;

        switch (sortType)
        {
            case PRICE ->
                    comparator = (flight, flight2) ->
                            Long.compare(flight.getAdultPrice().getNet(), flight2.getAdultPrice().getNet());
            // Orders by the first outbound route's airline title using String.compareTo, which is
            // case-sensitive and compares character codes.
            case AIRLINE ->
                    comparator = (flight, flight2) ->
                            flight.getGoingRoutes().get(0).getAirline().getTitle().
                                    compareTo(flight2.getGoingRoutes().get(0).getAirline().getTitle());
            // Orders by the first outbound route's departure timestamp, earliest first.
            case TIME ->
                    comparator = (flight, flight2) ->
                            Long.compare(flight.getGoingRoutes().get(0).getDepartureDate(),
                                    flight2.getGoingRoutes().get(0).getDepartureDate());
            default -> comparator = null;
        }

        Collections.sort(sortedFlightList, comparator);
        flightsAdapter.addFlights(sortedFlightList);
    }

    /**
     * Updates still IN_PROGRESS are ignored; any other status stops the refresh spinner and passes
     * showFlights to the response handler as the callback.
     */
    private void onSearchUpdate(LiveResponse apiResponse)
    {
        if (apiResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS)
        {
            refreshLayout.setRefreshing(false);
            liveResponseHandler.handleResponse(requireActivity(), (response) -> showFlights(apiResponse, response), apiResponse);
        }
    }

    /**
     * Replaces the whole list with the response items and re-enables the day arrows that
     * loadFlights disabled.
     */
    private void showFlights(LiveResponse apiResponse, LiveResponse response)
    {
        flightsAdapter.clear();
        flightsAdapter.addFlights(((SearchFlightResponse) apiResponse.getData()).getItems());
        nextDay.setEnabled(true);
        previousDay.setEnabled(true);

        // The sort button is shown only when there is something to sort; with zero items the list
        // is hidden and the empty view with its change-info button takes its place.
        if (((SearchFlightResponse) apiResponse.getData()).getItems().size() > 0)
            sort.show();

        refreshLayout.setVisibility(((SearchFlightResponse) apiResponse.getData()).getItems().size() > 0 ? View.VISIBLE : View.GONE);
        emptyList.setVisibility(((SearchFlightResponse) apiResponse.getData()).getItems().size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Expects the keys read by readArguments: departureTime, origin, destination, adults, children
     * and infants.
     */
    public static AvailableFlightsFragment newInstance(Bundle args)
    {
        AvailableFlightsFragment f = new AvailableFlightsFragment();
        f.setArguments(args);

        return f;
    }

    /**
     * Resets the screen to a loading state: the list is visible, the empty view is hidden and the
     * sort button is hidden. The day arrows are disabled until showFlights runs, so another day
     * change cannot start while this search is pending.
     */
    private void loadFlights()
    {
        refreshLayout.setVisibility(View.VISIBLE);
        emptyList.setVisibility(View.GONE);
        sort.hide();

        refreshLayout.setRefreshing(true);
        nextDay.setEnabled(false);
        previousDay.setEnabled(false);
        // The cabin class is always "Economy" here; the result is observed with the fragment
        // itself as lifecycle owner.
        flightRepository.searchFlights(departureTime, origin, destination, adults, children, infants, "Economy")
                .observe(this, this::onSearchUpdate);
    }

    /**
     * Formats the label as year/month/day and stores the date's time as departureTime, which the
     * next search uses.
     */
    private void showDate(Date date)
    {
        CalendarDate calendarDate = DateFormatter.toCalendarDate(date);

        // Month and day below 10 get a leading zero, so month 3 and day 7 become "03" and "07";
        // values of 10 and above pass through unchanged.
        String departure = String.format("%s/%s/%s", calendarDate.getYear(),
                calendarDate.getMonth() < 10 ? "0" + calendarDate.getMonth() : calendarDate.getMonth(),
                calendarDate.getDay() < 10 ? "0" + calendarDate.getDay() : calendarDate.getDay());

        this.date.setText(departure);
        this.departureTime = date.getTime();
    }

    /**
     * A host that is not a FlightPickListener only causes a printed stack trace here.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        try
        {
            this.listener = (FlightPickListener)context;
        }
        catch (ClassCastException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * A list saved by an earlier view is shown without a network call. When the "list" key is
     * missing, as on the first view of this instance, a search starts instead.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        if (savedState != null)
        {
            ArrayList<Flight> arrayList = savedState.getParcelableArrayList("list");

            if (arrayList != null)
            {
                flightsAdapter.addFlights(arrayList);
            }
            else
            {
                loadFlights();
            }
        }
        else
        {
            loadFlights();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // A fresh, empty Bundle per fragment instance; the framework's savedInstanceState is not
        // used.
        super.onCreate(savedInstanceState);
        savedState = new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_available_flight, container, false);
        ButterKnife.bind(this, v);

        // readArguments sets departureTime from the arguments first; a day saved by a previous
        // view then overrides it, so a day chosen with the arrows survives view recreation.
        readArguments();
        departureTime = savedState.getLong("departureTime", departureTime);
        setupViews();
        return v;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Saves the current adapter contents and day so onActivityCreated and onCreateView can
        // restore them when the view is rebuilt.
        savedState.putParcelableArrayList("list", flightsAdapter.getFlights());
        savedState.putLong("departureTime", departureTime);
    }

    @OnClick(R.id.sort)
    protected void onSortClick(View v)
    {
        // PRICE is handed to the dialog as its starting choice. The chosen type comes back through
        // onSortSelected, also for a dialog recreated under this fragment.
        SortFlightDialog.newInstance(this, SortFlightDialog.SortType.PRICE)
                .show(getChildFragmentManager(), null);
    }

    /**
     * Forwards the clicked flight's reference code to the host activity.
     */
    @Override
    public void onReferenceClick(String referenceCode)
    {
        listener.onFlightPicked(referenceCode);
    }

    /**
     * Implemented by the host activity to receive the reference code of the chosen flight.
     */
    public interface FlightPickListener
    {
        void onFlightPicked(String referenceCode);
    }
}
