/*
 * Drives the flight-ticket screens end to end under Robolectric against the server object AppTest
 * provides. The path runs from logging in and opening the ticket service from a deposit's row,
 * through searching a route and choosing a flight, to adding passengers and paying. search builds
 * on open and pickAirport, and reserve builds on search, so each test starts further along the
 * same path. fragment looks fragments up by class throughout. Dialogs arrive through the main
 * looper and several buttons throttle taps, so steps are separated by explicit looper idles.
 * Balances are read back from the server to check what a payment took.
 */
package co.dalvevel.izmb.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static co.dalvevel.izmb.StartApp.started;
import static co.dalvevel.izmb.StartApp.toast;
import static co.dalvevel.izmb.StartApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.ticket.flight.AvailableFlightsFragment;
import co.dalvevel.izmb.ui.ticket.flight.ReserveFlightFragment;
import co.dalvevel.izmb.ui.ticket.flight.SearchFlightFragment;
import co.dalvevel.izmb.ui.ticket.flight.ShowTicketsFragment;
import co.dalvevel.izmb.ui.ticket.flight.available.SortFlightDialog;
import co.dalvevel.izmb.widget.MyNumberPicker;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Flight tickets from the ticket tile of a deposit's services: search, the flights found, reserving and paying, the purchases. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlightTicketTest extends AppTest {
    /**
     * This deposit number serves three purposes: it picks the row whose services hold the ticket
     * tile, it selects the paying account, and it is the key for reading the balance back.
     */
    private static final String DEPOSIT = "1101-810-2345671-1";

    @Test
    public void aSearchListsTheRoutesFlightsWithSeatsSortedByTimeAndOnesInfo() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        // Two adults are requested, so only flights with at least two free seats may be listed.
        FragmentActivity flights = search(main, 2);
        RecyclerView list = flights.findViewById(R.id.list);
        // two of the route's three flights have seats for two (the last has one), in the bank's order
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(StartApp.shows(list.getChildAt(0), "ماهان"));
        // The whole list is searched, not one row, so the filtered flight must not appear
        // anywhere.
        assertFalse(StartApp.shows(list, "آسمان"));

        // sorted by flight time: the morning flight first
        flights.findViewById(R.id.sort).performClick();
        // Idling lets the sort dialog be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is a child of AvailableFlightsFragment, so it is found in that fragment's
        // child manager, not the activity's.
        SortFlightDialog sort = (SortFlightDialog) fragment(fragment(flights.getSupportFragmentManager(), AvailableFlightsFragment.class)
                .getChildFragmentManager(), SortFlightDialog.class);
        // The sort is chosen by setting the picker to TIME's numeric value before accepting.
        sort.getDialog().<MyNumberPicker>findViewById(R.id.np_status).setValue(SortFlightDialog.SortType.TIME.getValue());
        sort.getDialog().findViewById(R.id.accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the re-sort, the first row carries a different airline than before.
        assertTrue(StartApp.shows(list.getChildAt(0), "ایران ایر"));

        StartApp.clickText(list, "ایران ایر");
        // The flight-number string is built from the same resource with the flight code, so the
        // check does not depend on the label wording.
        assertTrue(StartApp.waitForText(flights, main.getString(R.string.flight_number, "IR452")));
        // The adult fare is shown with thousands separators here, unlike the unformatted total on
        // the passengers page.
        assertTrue(StartApp.shows(flights.findViewById(R.id.tvAdultPrice), "28,500,000"));
        // The passenger count shown must be the 2 passed to search.
        assertTrue(StartApp.shows(flights.findViewById(R.id.passengerCount), main.getString(R.string.passengers, "2")));
    }

    @Test
    public void aReservationPaidFromADepositLowersItsBalanceAndGivesTheTickets() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        FragmentActivity reserve = reserve(main);

        // the payment: from a deposit, with the transfer password and the SMS ticket
        ShadowDialog.getLatestDialog().findViewById(R.id.depositbutton).performClick();
        // The start intent is captured before following, so returnResult can answer that exact
        // request.
        Intent depositIntent = started();
        Activity deposit = StartApp.follow(reserve);
        Spinner accounts = deposit.findViewById(R.id.spinnerAccounts);
        Spinner reasons = deposit.findViewById(R.id.spinnerReason);
        assertTrue(waitFor(() -> accounts.getCount() > 0 && reasons.getCount() > 0));
        // The loop selects the row whose number equals DEPOSIT; if none matches, the spinner keeps
        // its default selection.
        for (int i = 0; i < accounts.getCount(); i++)
            if (((Deposit) accounts.getItemAtPosition(i)).getDepositNumber().equals(DEPOSIT)) accounts.setSelection(i);
        deposit.findViewById(R.id.continueButton).performClick();
        // The test expects this transfer password to be accepted.
        StartApp.transferPassword(deposit, server, "73915");
        // The payment result is handed back to the reservation screen, which then moves on to the
        // tickets.
        StartApp.returnResult(reserve, deposit, depositIntent);

        // the tickets, one a passenger
        assertTrue(waitFor(() -> fragment(reserve.getSupportFragmentManager(), ShowTicketsFragment.class) != null));
        // Each ticket shows its passenger's English name, one for the saved passenger and one for
        // the added one.
        assertTrue(StartApp.waitForText(reserve, "Sara Rezaei"));
        assertTrue(StartApp.shows(reserve.getWindow().getDecorView(), "Reza Karimi"));
        StartApp.screenshot(reserve, new java.io.File("target/screenshots/flight-tickets.png"));
        // The balance must drop by two adult fares: 152,450,000 − 2 × 28,500,000 = 95,450,000.
        assertEquals(152_450_000L - 2 * 28_500_000L, server.bank().balance(DEPOSIT));

        // the purchases: the flight bought, whose row opens its tickets again
        Activity tickets = open(main);
        RecyclerView history = fragment(((FragmentActivity) tickets).getSupportFragmentManager(), co.dalvevel.izmb.ui.ticket.flight.FlightHistoryFragment.class)
                .requireView().findViewById(R.id.list);
        // Exactly one purchase is listed, the one just paid.
        assertTrue(waitFor(() -> history.getAdapter().getItemCount() == 1));
        StartApp.clickText(history, "ایران ایر");
        // A bought flight's row opens a screen that shows its tickets again.
        FragmentActivity again = (FragmentActivity) StartApp.follow(tickets);
        assertTrue(StartApp.waitForText(again, "Reza Karimi"));
    }

    @Test
    public void aSearchNeedsItsAirportsAndDateAndAPassengerItsDetailsAndAValidNationalCode() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        FragmentActivity tickets = (FragmentActivity) open(main);
        tickets.findViewById(R.id.find).performClick();
        // With nothing chosen, the first missing field reported is the origin.
        assertEquals(main.getString(R.string.select_origin), toast());
        pickAirport(tickets, R.id.origin, "تهران - مهرآباد");
        pickAirport(tickets, R.id.destination, "مشهد - شهید هاشمی‌نژاد");
        shadowOf(Looper.getMainLooper()).idle();
        tickets.findViewById(R.id.find).performClick();
        // With both airports set, the missing date is reported next.
        assertEquals(main.getString(R.string.select_leaving_date), toast());
        // No activity is queued, so the search did not move on to the results.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // a new passenger: every field and the birth date needed, then a national code whose check digit holds
        // (the screen takes the next tap once the looper has run on: its buttons throttle taps)
        shadowOf(Looper.getMainLooper()).idle();
        tickets.findViewById(R.id.et_departing_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) fragment(tickets.getSupportFragmentManager(), SearchFlightFragment.class).getChildFragmentManager()
                .findFragmentByTag("date")).requireView().findViewById(R.id.btn_accept).performClick();
        tickets.findViewById(R.id.find).performClick();
        FragmentActivity reserve = (FragmentActivity) StartApp.follow(tickets);
        assertTrue(StartApp.waitForText(reserve, "ایران ایر"));
        StartApp.clickText(reserve.findViewById(R.id.list), "ایران ایر");
        assertTrue(StartApp.waitForText(reserve, main.getString(R.string.flight_number, "IR452")));
        reserve.findViewById(R.id.select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reserve.findViewById(R.id.add_passenger).performClick();
        Activity add = StartApp.follow(reserve);
        add.findViewById(R.id.add).performClick();
        // An empty form is refused before any field is checked on its own.
        assertEquals(main.getString(R.string.submit_necessary_data), toast());
        shadowOf(Looper.getMainLooper()).idle();
        add.<EditText>findViewById(R.id.et_first_name_fa).setText("رضا");
        add.<EditText>findViewById(R.id.et_sur_name_fa).setText("کریمی");
        add.<EditText>findViewById(R.id.et_first_name_en).setText("Reza");
        add.<EditText>findViewById(R.id.et_sur_name_en).setText("Karimi");
        // This code differs from the accepted one in reserve only in its last digit.
        add.<EditText>findViewById(R.id.et_national_code).setText("0065432190");
        add.findViewById(R.id.tv_birth_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ((DialogFragment) ((FragmentActivity) add).getSupportFragmentManager().findFragmentByTag("date")).requireView();
        picker.<android.widget.NumberPicker>findViewById(R.id.np_year).setValue(1370);
        picker.findViewById(R.id.btn_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike reserve, no gender is tapped here, and the test still expects the national-code
        // message.
        add.findViewById(R.id.add).performClick();
        // the throttled button takes taps again once the looper has run on (also for the next test)
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.invalid_national_code), toast());
        // The add screen stays open, so the passenger was not added.
        assertFalse(add.isFinishing());
    }

    @Test
    public void aWrongTransferPasswordIsRefusedAndTheReservationWaitsInThePurchases() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        FragmentActivity reserve = reserve(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.depositbutton).performClick();
        // The intent is read but not kept, because this test never returns a result to the
        // reservation screen.
        started();
        FragmentActivity deposit = (FragmentActivity) StartApp.follow(reserve);
        Spinner accounts = deposit.findViewById(R.id.spinnerAccounts);
        Spinner reasons = deposit.findViewById(R.id.spinnerReason);
        assertTrue(waitFor(() -> accounts.getCount() > 0 && reasons.getCount() > 0));
        // Here the spinner's default account is left selected rather than DEPOSIT.
        deposit.findViewById(R.id.continueButton).performClick();
        // The test expects this transfer password to be refused.
        StartApp.transferPassword(deposit, server, "11111");

        // the bank's answer shown, nothing taken, the payment screen still open
        assertTrue(waitFor(() -> fragment(deposit.getSupportFragmentManager(), co.dalvevel.izmb.widget.ErrorDialog.class) != null));
        assertTrue(StartApp.shows(((DialogFragment) fragment(deposit.getSupportFragmentManager(), co.dalvevel.izmb.widget.ErrorDialog.class))
                .getDialog().getWindow().getDecorView(), "رمز انتقال وجه اشتباه است"));
        assertFalse(deposit.isFinishing());
        // The balance is still the starting amount, so nothing was taken.
        assertEquals(152_450_000L, server.bank().balance(DEPOSIT));

        // the purchases list the reservation still to pay; its row opens the flight again
        Activity tickets = open(main);
        RecyclerView history = fragment(((FragmentActivity) tickets).getSupportFragmentManager(), co.dalvevel.izmb.ui.ticket.flight.FlightHistoryFragment.class)
                .requireView().findViewById(R.id.list);
        // The unpaid reservation is the only purchase row.
        assertTrue(waitFor(() -> history.getAdapter().getItemCount() == 1));
        StartApp.clickText(history, "ایران ایر");
        // An unpaid row opens the flight's details, not its tickets.
        Activity flight = StartApp.follow(tickets);
        assertTrue(StartApp.waitForText(flight, main.getString(R.string.flight_number, "IR452")));
        // The reopened flight keeps the reservation's two passengers.
        assertTrue(StartApp.shows(flight.findViewById(R.id.passengerCount), main.getString(R.string.passengers, "2")));
    }

    /** The ticket tile among the services of a deposit (bank tab, its row, the services page). */
    private static Activity open(Activity main) throws Exception {
        // openRow opens the deposit's row, and openService taps the tile labelled with the
        // ticket_booking string.
        return StartApp.openService(StartApp.openRow(main, DEPOSIT), main.getString(R.string.ticket_booking));
    }

    /** From the bank tab to the flights found for tomorrow, Tehran (Mehrabad) to Mashhad, for this many adults. */
    private FragmentActivity search(Activity main, int adults) throws Exception {
        FragmentActivity tickets = (FragmentActivity) open(main);
        pickAirport(tickets, R.id.origin, "تهران - مهرآباد");
        pickAirport(tickets, R.id.destination, "مشهد - شهید هاشمی‌نژاد");
        tickets.findViewById(R.id.et_departing_date).performClick();
        // Idling lets the date dialog fragment be added before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // the date picker opens on tomorrow
        ((DialogFragment) fragment(tickets.getSupportFragmentManager(), SearchFlightFragment.class).getChildFragmentManager()
                .findFragmentByTag("date")).requireView().findViewById(R.id.btn_accept).performClick();
        // The increase button is tapped adults − 1 times, which assumes the counter starts at one.
        // For 2 adults that is one tap; for 1 or fewer, none.
        for (int i = 1; i < adults; i++) {
            tickets.findViewById(R.id.adult_counter).findViewById(R.id.btn_increase).performClick();
            // Each tap is followed by an idle because the button throttles repeated taps.
            shadowOf(Looper.getMainLooper()).idle();
        }
        tickets.findViewById(R.id.find).performClick();
        // The results screen is a new activity started by find.
        return (FragmentActivity) StartApp.follow(tickets);
    }

    private static void pickAirport(Activity tickets, int field, String airport) throws Exception {
        // The field opens an airport-picker activity whose chosen row comes back as its result.
        tickets.findViewById(field).performClick();
        Intent pick = started();
        Activity airports = StartApp.follow(tickets);
        // The wait lets the airport list load before its row is tapped.
        assertTrue(StartApp.waitForText(airports, airport));
        StartApp.clickText(airports.findViewById(R.id.list), airport);
        StartApp.returnResult(tickets, airports, pick);
    }

    /**
     * Two adults on tomorrow's morning flight to Mashhad: a saved passenger and one added anew, the
     * receiver's mobile (purchase refused without it), purchase; returns the screen showing the payment options.
     */
    private FragmentActivity reserve(Activity main) throws Exception {
        FragmentActivity reserve = search(main, 2);
        RecyclerView list = reserve.findViewById(R.id.list);
        assertTrue(StartApp.waitForText(reserve, "ایران ایر"));
        StartApp.clickText(list, "ایران ایر");
        assertTrue(StartApp.waitForText(reserve, main.getString(R.string.flight_number, "IR452")));
        reserve.findViewById(R.id.select).performClick();
        // Idling lets the passengers page replace the flight details.
        shadowOf(Looper.getMainLooper()).idle();

        // the passengers saved with the bank, and one more added
        assertTrue(StartApp.waitForText(reserve, "سارا رضایی"));
        reserve.findViewById(R.id.add_passenger).performClick();
        Activity add = StartApp.follow(reserve);
        add.<EditText>findViewById(R.id.et_first_name_fa).setText("رضا");
        add.<EditText>findViewById(R.id.et_sur_name_fa).setText("کریمی");
        add.<EditText>findViewById(R.id.et_first_name_en).setText("Reza");
        add.<EditText>findViewById(R.id.et_sur_name_en).setText("Karimi");
        // This code is the variant the app accepts; the one ending in 0 in the third test is
        // refused.
        add.<EditText>findViewById(R.id.et_national_code).setText("0065432193");
        add.findViewById(R.id.rb_male).performClick();
        add.findViewById(R.id.tv_birth_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ((DialogFragment) ((FragmentActivity) add).getSupportFragmentManager().findFragmentByTag("date")).requireView();
        picker.<android.widget.NumberPicker>findViewById(R.id.np_year).setValue(1370);
        picker.findViewById(R.id.btn_accept).performClick();
        add.findViewById(R.id.add).performClick();
        // A finishing add screen means the passenger was accepted and handed back.
        assertTrue(add.isFinishing());
        assertTrue(StartApp.waitForText(reserve, "رضا کریمی"));
        StartApp.clickText(reserve.findViewById(R.id.list), "سارا رضایی");
        // Both passengers are tapped to select them before confirming the selection.
        StartApp.clickText(reserve.findViewById(R.id.list), "رضا کریمی");
        reserve.findViewById(R.id.btn_select_passengers).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the price of two adults, the receiver, purchase
        assertTrue(StartApp.waitForText(reserve, "57000000"));
        // each passenger's row shows its own price, not the sum of those before it
        assertFalse(StartApp.shows(reserve.getWindow().getDecorView(), main.getString(R.string.charge_amount, "0")));
        ReserveFlightFragment passengers = (ReserveFlightFragment) fragment(reserve.getSupportFragmentManager(), ReserveFlightFragment.class);
        // no purchase without the receiver's mobile or e-mail
        passengers.requireView().findViewById(R.id.payment_container).performClick();
        // The first purchase tap with no receiver set shows the enter_email message.
        assertEquals(main.getString(R.string.enter_email), toast());
        // The looper is run on so the throttled purchase area takes a tap again.
        shadowOf(Looper.getMainLooper()).idle();
        passengers.requireView().findViewById(R.id.email_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver dialog is taken as the first child fragment of the passengers page.
        DialogFragment receiver = (DialogFragment) passengers.getChildFragmentManager().getFragments().get(0);
        receiver.getDialog().<EditText>findViewById(R.id.etMobile).setText("09121234567");
        receiver.getDialog().<EditText>findViewById(R.id.etEmail).setText("ali.rezaei@example.com");
        receiver.getDialog().findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        passengers.requireView().findViewById(R.id.payment_container).performClick();
        // The latest dialog may be an older one, so the wait also requires the deposit button to
        // be present.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.depositbutton) != null));
        return reserve;
    }

    /**
     * Only the manager's direct fragments are searched, not their children. The first instance of
     * the class is returned, or null when none is present.
     */
    static Fragment fragment(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments())
            if (type.isInstance(fragment)) return fragment;
        return null;
    }
}
