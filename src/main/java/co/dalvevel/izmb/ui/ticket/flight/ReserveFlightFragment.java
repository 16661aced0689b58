/*
 * Shows the price of each passenger on a chosen flight, collects a receiver name and email, then
 * reserves the flight and starts payment. On view creation it loads flight details for
 * referenceCode to fill the list and total. The purchase click sends a reservation; its success
 * asks for a ticket issue, and that result opens a payment option dialog. Every repository result
 * is observed, and IN_PROGRESS emissions are skipped. progressDialog stays up from reservation
 * through ticket issue and is dismissed on the final result or on failure. A RESULT_OK from the
 * deposit transfer on request 1001 tells the host to show tickets.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import app.repository.FlightRepository;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.InjectableFragment;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.Flight;
import co.dalvevel.izmb.api.model.flight.FlightDetailsResponse;
import co.dalvevel.izmb.api.model.flight.InitFlightTicketIssueResponse;
import co.dalvevel.izmb.api.model.flight.PassengerType;
import co.dalvevel.izmb.api.model.flight.ReserveFlightResponse;
import co.dalvevel.izmb.db.entity.Passenger;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.ticket.flight.reserve.PaymentOptionDialog;
import co.dalvevel.izmb.ui.ticket.flight.reserve.ReceiverEmailDialog;
import co.dalvevel.izmb.ui.ticket.flight.reserve.ReserveFlightAdapter;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class ReserveFlightFragment extends Fragment implements InjectableFragment,
        ReceiverEmailDialog.ReceiverEmailListener {

    /**
     * Routes each finished response either to the given success callback or to its own handling.
     * With handleResponseWithFallback, failures go to the supplied error callback instead.
     */
    ResponseHandler liveResponseHandler;
    FlightRepository reservationRepository;
    @BindView(R.id.email_address)
    TextView emailAddress;
    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.total_price)
    TextView totalAmount;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Set in onAttach only when the host implements ShowTicketsListener; otherwise it stays null.
     */
    private ShowTicketsListener listener;
    /**
     * Read from the arguments in initViews and used for the details, reservation and ticket issue
     * requests.
     */
    private String referenceCode;
    private ProgressDialog progressDialog;
    private ReserveFlightAdapter passengerAdapter;
    /**
     * Both receiver fields are filled by ReceiverEmailDialog through onEmailSubmitted. Purchase is
     * blocked only while both are empty.
     */
    private String receiverName;
    private String receiverEmail;

    private void handleLocalPayment(final long amount, final String traceCode, final String txSerial) {
        // This payment option performs no action.
    }

    private void startDepositTransfer(final long amount, final String traceCode, final String txSerial) {
        // Request code 1001 is what onActivityResult matches to move on to tickets. The extras
        // carry the amount, trace code and serial returned by the ticket issue step.
        startActivityForResult(new Intent(requireActivity(), DepositTransferActivity.class)
                .putExtra("IsFlight", true).putExtra("FlightTraceNumber", traceCode)
                .putExtra("FlightTxSerial", txSerial).putExtra("amount", amount), 1001);
    }

    private void fetchPassengerPrices(final List<Passenger> passengersList) {
        progressDialog.show();
        // Observes with the view lifecycle owner, so the observer is removed when this fragment's
        // view is destroyed.
        reservationRepository.getFlightDetails(referenceCode)
                .observe(getViewLifecycleOwner(),
                        flightResponse -> onPassengerPricesLoaded(passengersList, flightResponse));

    }

    private void requestPayment(final long amount, final String reserveCode) {
        // The dialog is usually still showing from submitReservation, so it is shown again only if
        // it was dismissed. Unlike the price request, this one is observed with the fragment
        // itself as owner.
        if (!progressDialog.isShowing()) progressDialog.show();
        reservationRepository.initFlightTicketIssue(amount, referenceCode, reserveCode)
                .observe(this, (LiveResponse<InitFlightTicketIssueResponse> issueResponse) ->
                        onPaymentRequested(amount, (issueResponse)));
    }

    /**
     * Must run after the views are bound, because it configures list. Without arguments it returns
     * early, so referenceCode stays null and no prices are fetched.
     */
    private void initViews() {
        progressDialog = ViewUtils.createProgressDialog(requireActivity(),
                false, getString(R.string.please_wait));
        passengerAdapter = new ReserveFlightAdapter(requireActivity());
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(passengerAdapter);
        final Bundle bundle = getArguments();
        if (bundle == null) return;
        final ArrayList<Passenger> passengersList = bundle.getParcelableArrayList("passengersList");
        referenceCode = bundle.getString("referenceCode");
        fetchPassengerPrices(passengersList);
    }

    /**
     * Each booking item gets its own price. With net prices 100 and 80 the items get 100 and 80,
     * and the total shows 180.
     */
    private void showTotalPrice(final LiveResponse<FlightDetailsResponse> response,
                                final List<Passenger> passengersList, LiveResponse<FlightDetailsResponse> flightResponse) {
        final Flight flight = response.getData().getData();
        long totalAmountValue = 0;
        for (final Passenger passenger : passengersList) {
            // valueOf throws IllegalArgumentException when the stored type string matches no
            // PassengerType constant.
            final PassengerType type = PassengerType.valueOf(passenger.getPassengerType());
            // Any type other than ADULT or CHILD gets the infant net price.
            final long price = type == PassengerType.ADULT ? flight.getAdultPrice().getNet() :
                    type == PassengerType.CHILD ? flight.getChildPrice().getNet() :
                            flight.getInfantPrice().getNet();
            passengerAdapter.addItem(new ReserveFlightAdapter.BookingItem(passenger,
                    response.getData().getData(), price));
            totalAmountValue += price;
        }
        totalAmount.setText(String.valueOf(totalAmountValue));
        // The content root is made visible only after every passenger row and the total have been
        // filled.
        root.setVisibility(View.VISIBLE);
    }

    private void onPassengerPricesLoaded(final List<Passenger> passengersList,
                                         final LiveResponse<FlightDetailsResponse> response) {
        // Intermediate IN_PROGRESS emissions are ignored, so the dialog is dismissed and the
        // handler runs only once per final state.
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) return;
        progressDialog.dismiss();
        liveResponseHandler.handleResponse(requireActivity(), (LiveResponse<FlightDetailsResponse> result) ->
                showTotalPrice(response, passengersList, result), response);
    }


    private void onPaymentOptionChosen(final long amount, final String traceCode,
                                       final String txSerial, final int chosenOption) {
        // Option 1 takes the local path; any other value starts the deposit transfer.
        if (chosenOption == 1) handleLocalPayment(amount, traceCode, txSerial);
        else startDepositTransfer(amount, traceCode, txSerial);
    }

    private void showPaymentOptions(LiveResponse<InitFlightTicketIssueResponse> response,
                                    final long amount,
                                    final LiveResponse<InitFlightTicketIssueResponse> issueResponse) {
        // The trace code and serial come from the ticket issue response and are captured by the
        // dialog callback for later use.
        final String traceCode = response.getData().getTraceCode();
        final String txSerial = response.getData().getTxSerial();
        PaymentOptionDialog.newInstance(
                (int chosenOption) ->
                        onPaymentOptionChosen(amount, traceCode, txSerial, chosenOption))
                .show(requireActivity().getFragmentManager(), null);
    }

    private void onPaymentRequested(final long amount,
                                    LiveResponse<InitFlightTicketIssueResponse> response) {
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) return;
        progressDialog.dismiss();
        liveResponseHandler.handleResponse(requireActivity(), (LiveResponse<InitFlightTicketIssueResponse> result) ->
                showPaymentOptions(response, amount, result), response);
    }

    @Override
    public void onEmailSubmitted(final String name, final String email) {
        receiverName = name;
        receiverEmail = email;
        emailAddress.setText(email);
    }

    private void onReserveSucceeded(final LiveResponse<ReserveFlightResponse> firstResponse,
                                    final LiveResponse<ReserveFlightResponse> response) {
        // Feeds the reservation's amount and reserve code into the ticket issue request.
        // progressDialog is not dismissed here, because requestPayment keeps it showing.
        requestPayment(firstResponse.getData().getAmount(), firstResponse.getData().getReserveCode());

    }

    private void onReserveFailed(final LiveResponse<ReserveFlightResponse> firstResponse,
                                 final LiveResponse<ReserveFlightResponse> response) {
        progressDialog.dismiss();
        final String message = firstResponse.getMessage();
        // A null or empty server message falls back to the uknown_error string.
        final String errorMessage = message == null || message.isEmpty() ?
                requireActivity().getString(R.string.uknown_error) : message;
        new CustomToast(requireActivity(), errorMessage);
    }

    private void onReserveResponse(final LiveResponse<ReserveFlightResponse> response) {
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) return;
        // Both callbacks receive the original observed response as their first argument, and that
        // is the object they read from.
        liveResponseHandler.handleResponseWithFallback(requireActivity(), (LiveResponse<ReserveFlightResponse> success) ->
                {
                    onReserveSucceeded(response, success);
                }
                , (LiveResponse<ReserveFlightResponse> error) -> {
                    onReserveFailed(response, error);
                }, response);
    }

    public static ReserveFlightFragment newInstance(final Bundle bundle) {
        final ReserveFlightFragment fragment = new ReserveFlightFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void submitReservation() {
        final Bundle bundle = getArguments();
        // Reads the passenger list from the arguments again, so arguments must be present at
        // purchase time.
        final ArrayList<Passenger> passengersList = bundle.getParcelableArrayList("passengersList");
        progressDialog.show();
        reservationRepository.reserveFlight(referenceCode,
                receiverName, receiverEmail, passengersList)
                .observe(this, (LiveResponse<ReserveFlightResponse> response) -> onReserveResponse(response));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the deposit transfer moves on. The original arguments,
        // including passengersList and referenceCode, are passed on to the tickets step.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            listener.showTickets(getArguments());
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            listener = (ShowTicketsListener) context;
        } catch (final ClassCastException e) {
            // A host that does not implement the interface only logs the cast failure, and
            // listener stays null.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_reserve_flight, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @OnClick
    protected void onEmailCardClick(final View v) {
        ReceiverEmailDialog.newInstance(this).show(getChildFragmentManager(), null);
    }

    @OnClick
    protected void onPurchaseClick(final View v) {
        // The reservation goes ahead when either field is non-empty. For example, name "A" with an
        // empty email passes; only both empty shows the enter_email toast.
        if ((receiverName == null || receiverName.isEmpty()) &&
                (receiverEmail == null || receiverEmail.isEmpty())) {
            new CustomToast(requireActivity(), getString(R.string.enter_email));
            return;
        }
        submitReservation();
    }


    /**
     * Implemented by ReserveFlightActivity, which replaces this screen with ShowTicketsFragment.
     */
    public interface ShowTicketsListener {
        void showTickets(Bundle bundle);
    }
}
