/*
 * Lets the user pick an airport from a searchable list and returns its IATA code. onCreate binds
 * the views, then initSearchAndList connects the search box to the adapter's filter and observes
 * cached airports from flightRepository. That field must already be set when onCreate runs. A
 * tapped row reaches onIataSelected, which sets the result and closes the activity.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjector;
import app.repository.FlightRepository;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Airport;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.ticket.flight.airport.AirportAdapter;
import co.dalvevel.izmb.ui.ticket.flight.airport.AirportViewHolder;

import java.util.List;

public class SelectAirportActivity extends BaseActivity implements HasSupportFragmentInjector, AirportViewHolder.OnIataSelectedListener {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.search)
    SearchView search;

    FlightRepository flightRepository;

    private AirportAdapter adapter;

    /**
     * Each batch goes into the adapter's full list, which the filter reads, and into its displayed
     * list. Neither list is cleared first, so a later emission adds to what is already there.
     */
    private void showAirports(List<Airport> airports) {
        adapter.cacheAirports(airports);
        adapter.addFilteredAirports(airports);
        search.setActivated(true);
    }

    private void initSearchAndList() {
        search.setActivated(false);
        search.onActionViewExpanded();
        search.setIconified(false);
        search.requestFocus();

        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String text) {
                // Android's Filter produces its results asynchronously. The listener reads the
                // adapter field only when the text changes, so assigning the adapter further down
                // in this method is early enough.
                adapter.getFilter().filter(text);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String text) {
                return false;
            }
        });

        adapter = new AirportAdapter(this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        list.setAdapter(adapter);

        // If the "domestic" extra is missing, the value defaults to true and domestic airports are
        // requested.
        boolean dom = getIntent().getBooleanExtra("domestic", true);
        flightRepository.getCachedAirports(dom).observe(this, airports ->
                showAirports(airports)
        );
    }

    @Override
    public void onIataSelected(String iata) {
        // The launching activity receives RESULT_OK with the chosen code in the "iata" extra.
        setResult(RESULT_OK, new Intent().putExtra("iata", iata));
        finish();
    }

    // region lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558507);
        // Binding has to come before initSearchAndList, because that method uses search and list.
        ButterKnife.bind(this);

        initSearchAndList();
    }

    // endregion

    // region injection

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    // endregion
}
