/*
 * Runs the flight booking flow as a series of fragments in R.id.content, with a StepperView
 * marking the current step from 0 (search results) to 4 (tickets). Each fragment reports that its
 * step is done through a listener interface this activity implements. Each such callback swaps in
 * the next fragment, pushes it on the back stack, sets the toolbar title and selects the matching
 * stepper position. Back navigation pops one entry and moves the stepper back by one. The launch
 * intent picks the first screen, and only on a fresh start.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.StepperView;

public class ReserveFlightActivity extends BaseActivity implements
        HasSupportFragmentInjector, AvailableFlightsFragment.FlightPickListener,
        AddPassengerFragment.OnPassengersSelectedListener, FlightInfoFragment.BookingListener,
        ReserveFlightFragment.ShowTicketsListener {

    @BindView(R.id.stepper)
    StepperView stepper;

    /**
     * Returned as-is by supportFragmentInjector for fragments that ask the host for injection.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;


    private void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    /**
     * Uses add without addToBackStack, so this first screen is the root: back from it skips the
     * pop branch in onBackPressed and goes to super.onBackPressed.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment,
                fragment.getClass().getSimpleName()).commit();
        stepper.setSelected(0);
    }

    /**
     * A missing "chosenFragment" extra reads as -1 and opens search results with the "bundle"
     * extra. A value of 1 jumps to flight info using the bundle's "referenceCode", and 2 jumps to
     * tickets. Any other value adds no fragment. Cases 1 and 2 call methods on the bundle, so the
     * intent must carry it for them.
     */
    private void handleLaunchIntent() {
        final Intent launchIntent = getIntent();
        final Bundle launchBundle = launchIntent.getBundleExtra("bundle");
        final int chosenFragment = launchIntent.getIntExtra("chosenFragment", -1);
        if (chosenFragment == -1) {
            showFragment(AvailableFlightsFragment.newInstance(launchBundle));
            setToolbarTitle(getString(R.string.search_results));
            return;
        }
        switch (chosenFragment) {
            case 1:
                onFlightPicked(launchBundle.getString("referenceCode"));
                break;
            case 2:
                showTickets(launchBundle);
        }
    }

    /**
     * Each step replaces the current fragment and is added to the back stack under its simple
     * class name, so one back press undoes exactly one step. The four animations are enter, exit,
     * pop-enter and pop-exit in that order.
     */
    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_fade_enter,
                R.anim.fragment_slide_right_exit,
                R.anim.fragment_slide_left_enter,
                R.anim.fragment_fade_exit)
                .replace(R.id.content, fragment,
                        fragment.getClass().getSimpleName()).addToBackStack(
                fragment.getClass().getSimpleName()).commit();
    }

    @Override
    public void onFlightPicked(final String referenceCode) {
        replaceFragment(FlightInfoFragment.newInstance(referenceCode));
        setToolbarTitle(getString(R.string.flight_info));
        stepper.setSelected(1);
    }

    @Override
    public void onBookFlight(final Bundle bundle) {
        replaceFragment(AddPassengerFragment.newInstance(bundle));
        setToolbarTitle(getString(R.string.add_passenger));
        stepper.setSelected(2);
    }

    @Override
    public void onPassengersSelected(Bundle bundle) {
        replaceFragment(ReserveFlightFragment.newInstance(bundle));
        setToolbarTitle(getString(R.string.flight_passenger_info));
        stepper.setSelected(3);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Each pop lowers the stepper by one, mirroring the single step each callback advanced.
        // For example, back at step 3 (passenger info) returns to step 2 (add passenger).
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            stepper.setSelected(stepper.getSelectedPosition() - 1);
        } else super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_flight);
        ButterKnife.bind(this);
        // After recreation the fragment manager restores the fragments itself. Handling the launch
        // intent again would add a second root fragment on top.
        if (savedInstanceState == null) {
            handleLaunchIntent();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow follows the same path as the back button, so the stepper and
            // back stack stay matched.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void showTickets(final Bundle bundle) {
        replaceFragment(ShowTicketsFragment.newInstance(bundle));
        setToolbarTitle(getString(R.string.select_ticket));
        stepper.setSelected(4);
    }
}
