/*
 * Lists the user's past flight bookings in a pull-to-refresh list. Each view creation binds the
 * layout, sets up the adapter and starts a load from FlightRepository. The load is observed for
 * the view's lifetime and its finished result goes through ResponseHandler into the adapter.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import app.repository.FlightRepository;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.helpers.ResponseHandler;
import app.di.InjectableFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.FlightHistoryResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import javax.inject.Inject;

import adapter.FlightHistoryAdapter;

public class FlightHistoryFragment extends Fragment implements InjectableFragment
{
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.list)
    RecyclerView list;
    @Inject
    FlightRepository flightRepository;
    @Inject
    ResponseHandler liveResponseHandler;
    /**
     * Created fresh in setupViews for every new view.
     */
    private FlightHistoryAdapter adapter;

    public FlightHistoryFragment()
    {
    }

    /**
     * Every filter argument is passed as null. The observer is tied to the view lifecycle, so it
     * is removed when the view is destroyed.
     */
    private void loadHistory()
    {
        swipeRefresh.setRefreshing(true);
        flightRepository.getFlightHistory(null, null, null,
                null, null, 0, 200).observe(getViewLifecycleOwner(), this::onHistoryUpdate);
    }

    /**
     * Ends by starting a load, so the history is fetched on every view creation as well as on each
     * pull-to-refresh.
     */
    private void setupViews()
    {
        swipeRefresh.setColorSchemeResources(R.color.cadetblue);
        swipeRefresh.setOnRefreshListener(this::loadHistory);

        adapter = new FlightHistoryAdapter(requireActivity());
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setAdapter(adapter);

        loadHistory();
    }

    /**
     * Replaces the adapter contents rather than appending, so a refresh does not duplicate rows.
     */
    private void showHistory(LiveResponse apiResponse, LiveResponse response)
    {
        adapter.clear();
        adapter.addItems(((FlightHistoryResponse) apiResponse.getData()).getItems());
    }

    /**
     * Only finished updates (any status other than IN_PROGRESS) stop the spinner and reach the
     * response handler, which is given showHistory as its callback.
     */
    private void onHistoryUpdate(LiveResponse apiResponse)
    {
        if (apiResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS)
        {
            swipeRefresh.setRefreshing(false);
            liveResponseHandler.handleResponse(requireActivity(), (response) -> showHistory(apiResponse, response), apiResponse);
        }
    }

    /**
     * Attaches an empty arguments Bundle; nothing is read from it in this class.
     */
    public static FlightHistoryFragment newInstance()
    {
        FlightHistoryFragment f = new FlightHistoryFragment();

        Bundle args = new Bundle();
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_flight_history, container, false);
        ButterKnife.bind(this, v);

        setupViews();
        return v;
    }
}
