/*
 * Shows one ticket per passenger for a booking. onCreateView binds the views and calls
 * loadTickets, which sets up the list, shows a progress dialog and observes the flight details for
 * the "referenceCode" argument. Progress updates are ignored; any other status dismisses the
 * dialog and passes the response to responseHandler, whose callback builds the list items. The
 * arguments must carry "referenceCode" and a Parcelable Passenger list under "passengersList", as
 * supplied through newInstance.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import app.repository.FlightRepository;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.FlightDetailsResponse;
import co.dalvevel.izmb.db.entity.Passenger;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.ticket.flight.tickets.ShowTicketAdapter;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import app.di.InjectableFragment;

import java.util.List;

public class ShowTicketsFragment extends Fragment implements InjectableFragment {

    ResponseHandler responseHandler;
    @BindView(R.id.list)
    RecyclerView list;

    FlightRepository flightRepository;
    private ProgressDialog progressDialog;
    private ShowTicketAdapter ticketsAdapter;

    private void loadTickets() {
        progressDialog = ViewUtils.createProgressDialog(requireActivity(), false, getString(2131952837));
        // A new adapter is created each time the view is built, so a recreated view starts with an
        // empty list.
        ticketsAdapter = new ShowTicketAdapter(requireActivity());
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(ticketsAdapter);

        String referenceCode = getArguments().getString("referenceCode");

        progressDialog.show();
        // Observing with the view's lifecycle owner stops updates once the view is destroyed.
        flightRepository.getFlightDetails(referenceCode).observe(getViewLifecycleOwner(), this::handleResponse);
    }

    private void addTicketItems(LiveResponse details, LiveResponse ticket) {
        List<Passenger> passengers = getArguments().getParcelableArrayList("passengersList");
        for (Passenger passenger : passengers) {
            // Every passenger is paired with the same flight data, which is taken from details
            // rather than from the callback value. An empty passenger list adds no items.
            ShowTicketAdapter.TicketItem ticketItem = new ShowTicketAdapter.TicketItem(((FlightDetailsResponse) details.getData()).getData(), passenger);
            ticketsAdapter.addItem(ticketItem);
        }
    }

    private void handleResponse(LiveResponse liveResponse) {
        // The dialog stays visible while the status is IN_PROGRESS. Success and failure both
        // dismiss it, and responseHandler decides whether the callback runs.
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(requireActivity(), r -> addTicketItems(liveResponse, r), liveResponse);
        }
    }

    public static ShowTicketsFragment newInstance(Bundle extras) {
        ShowTicketsFragment fragment = new ShowTicketsFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    // region lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558650, container, false);
        ButterKnife.bind(this, view);

        loadTickets();

        return view;
    }

    /**
     * No id is given here; the view binding attaches this method to btn_confirm.
     */
    @OnClick
    protected void onConfirmClick(View v) {
        requireActivity().finish();
    }

    // endregion
}
