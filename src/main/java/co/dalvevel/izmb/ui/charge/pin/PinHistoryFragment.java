/*
 * Shows a paged list of transaction history, filtered by chargeType's labels, and lets a row
 * re-dial a charge code through the phone. onCreateView binds the views, gets HistoryViewModel
 * from the injected factory and calls setupList. setupList wires an endless-scroll listener,
 * observes the loading and transaction LiveData, and posts the first loadHistory(0). Each
 * loadHistory records requestedPage and turns paging off; showHistory then uses requestedPage to
 * replace or append rows, and turns paging back on only after a full page of 10. Charge requests
 * from rows are kept in the pending fields so they survive a CALL_PHONE permission round trip.
 */
package co.dalvevel.izmb.ui.charge.pin;

import app.di.InjectableFragment;
import app.history.DateRange;
import app.history.EndlessScrollListener;
import app.history.HistoryViewModel;
import app.history.TransactionFilter;
import dates.DateFormatter;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.ui.charge.pin.history.PinHistoryAdapter;
import co.dalvevel.izmb.ui.charge.pin.history.PinHistoryViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Passed to PinHistoryAdapter as the row listener, so a row's charge action arrives in
 * onChargeRequested.
 */
public class PinHistoryFragment extends Fragment implements InjectableFragment, PinHistoryViewHolder.ChargeListener {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.tvNoHistory)
    TextView tvNoHistory;

    /**
     * Must be set through PinHistoryFragmentInjector before onCreateView runs, because the
     * ViewModelProvider is built with it there.
     */
    ViewModelProvider.Factory viewModelFactory;
    private HistoryViewModel viewModel;

    private PinHistoryAdapter historyAdapter;
    /**
     * loadHistory adds getDays() to today's date to get the start of the requested range; this
     * class never changes the field.
     */
    private DateRange period = DateRange.All;
    private TransactionFilter chargeType = TransactionFilter.TOP_UP;

    private EndlessScrollListener scrollListener;
    /**
     * Page index of the latest request; showHistory reads it to choose between replacing and
     * appending, so it must be set before the answer arrives.
     */
    private int requestedPage;

    // pending charge request params
    private String pendingNumber;
    /**
     * Read back by onRequestPermissionsResult so the same code can be dialled once CALL_PHONE is
     * granted; each new request overwrites all three.
     */
    private boolean pendingCharge;
    private String pendingOperator;

    /**
     * Builds a dial string of star-separated codes from the number and the charge flag, and starts
     * ACTION_CALL with it as a tel: URI. operator must be non-null, since equals is called on it.
     */
    @SuppressLint("MissingPermission")
    private void dialChargeCode(String number, boolean charge, String operator) {
        String code;
        if (operator.equals("MCI")) {
            // The charge flag picks the first code of each pair; in this branch the number sits
            // between two encoded # marks.
            code = "*" + (charge ? "142" : "140") + "*" + Uri.encode("#") + number + Uri.encode("#");
        } else {
            // Example: number 123 with charge false gives *141*123%23, because Uri.encode turns #
            // into %23 and the tel: URI then keeps it as part of the number.
            code = "*" + (charge ? "144" : "141") + "*" + number + Uri.encode("#");
        }
        // ACTION_CALL places the call directly instead of opening the dialer, so CALL_PHONE has to
        // be held before this runs.
        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code));
        startActivity(call);
    }

    /**
     * On page 0 clears the list, then asks for up to 10 rows of the given page. Results arrive through
     * getTransactions(), which setupList observes. The start date is today plus period.getDays(),
     * passed through DateFormatter.withTime with 0, 0, 0.
     */
    private void loadHistory(int page) {
        // Clearing before the request means the lastItem cursor below is read from an emptied
        // adapter.
        if (page == 0) historyAdapter.clear();
        // Paging stays off until this page arrives, so the same cursor is not asked for twice.
        requestedPage = page;
        scrollListener.setEnabled(false);

        Calendar now = Calendar.getInstance();
        // Example: if getDays() returned -7, the date moves back a week, and withTime then sets it
        // to 00:00:00 of that day.
        now.add(Calendar.DAY_OF_MONTH, period.getDays());
        // The save date of the last shown row goes out as a cursor, so the next page continues
        // after it; null is sent when getLastItem returns null.
        TransactionHistory lastItem = historyAdapter.getLastItem();
        list.setAdapter(historyAdapter);
        // The page size of 10 here must match the size given to EndlessScrollListener and the
        // full-page check in showHistory, or paging stops early or asks past the end.
        viewModel.requestTransactions(
                DateFormatter.withTime(now.getTime(), 0, 0, 0),
                lastItem == null ? null : new Date(lastItem.getSaveDate()),
                chargeType.getLabels(),
                page,
                10);
    }

    /**
     * Needs viewModel set and the views bound, so it runs at the end of onCreateView. The
     * observers use the view lifecycle owner, so they are removed when the view is destroyed.
     */
    private void setupList() {
        refreshLayout.setColorSchemeResources(2131099700);

        historyAdapter = new PinHistoryAdapter(requireActivity(), this, viewModel);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        list.setLayoutManager(layoutManager);
        list.setAdapter(historyAdapter);

        // onLoadMore receives page numbers from EndlessScrollListener, which is built with the
        // same page size of 10 that the requests use.
        scrollListener = new EndlessScrollListener(layoutManager, 10) {
            @Override
            public void onLoadMore(int page) {
                loadHistory(page);
            }
        };
        list.addOnScrollListener(scrollListener);

        viewModel.getLoading().observe(getViewLifecycleOwner(), this::setRefreshing);
        // Every emitted list goes to showHistory, which treats it as the answer to the latest
        // loadHistory call.
        viewModel.getTransactions().observe(getViewLifecycleOwner(), this::showHistory);

        // post runs the first load on a later pass of the UI thread, after onCreateView has
        // returned the view.
        refreshLayout.post(this::reloadOnStart);
        // Pull-to-refresh restarts from page 0.
        refreshLayout.setOnRefreshListener(this::onRefreshHistory);
    }

    /**
     * The value is unboxed into setRefreshing's boolean, so a null from the LiveData would throw.
     */
    private void setRefreshing(Boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    /**
     * A first page replaces the adapter contents and a later page is appended. The empty-state
     * text shows only when no rows remain. history must be non-null.
     */
    private void showHistory(List<TransactionHistory> history) {
        // For page 0 this replaces whatever the adapter holds when the answer arrives, not only
        // what it held at request time.
        if (requestedPage == 0) historyAdapter.clear();
        historyAdapter.addItems(history);

        // Example: an empty page 2 after 20 rows leaves the text hidden, because 20 rows remain.
        tvNoHistory.setVisibility(historyAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        // request more data if we got a full page
        scrollListener.setEnabled(history.size() >= 10);
    }

    private void reloadOnStart() {
        loadHistory(0);
    }

    private void onRefreshHistory() {
        loadHistory(0);
    }

    /**
     * Arguments are an empty bundle; the fragment takes no parameters.
     */
    public static PinHistoryFragment newInstance() {
        Bundle args = new Bundle();

        PinHistoryFragment fragment = new PinHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from a history row. It stores the request, then dials at once if CALL_PHONE is
     * already granted; otherwise it asks for the permission with request code 1001 and leaves
     * onRequestPermissionsResult to place the call.
     */
    @Override
    public void onChargeRequested(String number, boolean charge, String operator) {
        pendingNumber = number;
        pendingCharge = charge;
        pendingOperator = operator;

        int status = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE);
        if (status == PackageManager.PERMISSION_GRANTED) {
            dialChargeCode(number, charge, operator);
        } else {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1001);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558642, container, false);
        ButterKnife.bind(this, view);

        // Scoped to this fragment, so the same HistoryViewModel is returned when the view is
        // re-created while the fragment lives.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(HistoryViewModel.class);

        setupList();

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array, which Android delivers when the request is interrupted, is
        // ignored; a denial simply drops the pending request.
        if (requestCode == 1001 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialChargeCode(pendingNumber, pendingCharge, pendingOperator);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
