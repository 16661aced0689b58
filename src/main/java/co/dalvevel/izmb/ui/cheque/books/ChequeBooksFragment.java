/*
 * Shows the cheque books of one deposit, chosen in an account spinner, as a paged list with pull
 * to refresh. onCreateView inflates and binds the layout and logs the screen, onViewCreated
 * creates both ViewModels and calls setupList, and onActivityCreated registers observers and posts
 * the first load. Deposits arrive from DepositsViewModel and are filtered to cheque-capable
 * accounts. Any spinner selection, refresh or scroll to the end calls loadPage, which asks
 * ChequeViewModel for one page. Each result passes through apiHelper.handleResponse into
 * showChequeBooks, which fills the adapter and turns further paging on only when a full page came
 * back.
 */
package co.dalvevel.izmb.ui.cheque.books;

import cheques.ChequeBooksAdapter;
import cheques.ChequeViewModel;

import app.deposits.DepositsViewModel;
import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;
import app.di.InjectableFragment;

import screen.LoginListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cheque.ChequeBooksResponse;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.otc.cheque.RequestChequeBookActivity;
import co.dalvevel.izmb.widget.CustomSpinner;
import co.dalvevel.izmb.widget.EndlessScrollListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class ChequeBooksFragment extends Fragment implements InjectableFragment, LoginListener {

    /**
     * These three are assigned only by ChequeBooksFragmentInjector; tracker is needed in
     * onCreateView and the factory in onViewCreated.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler apiHelper;
    AnalyticsTracker tracker;

    ChequeViewModel chequeViewModel;
    /**
     * Both ViewModels are created in onViewCreated, before onActivityCreated registers observers
     * on them.
     */
    protected DepositsViewModel depositsViewModel;

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.noDataMessage)
    TextView noDataMessage;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.requestChequeBook)
    FloatingActionButton requestChequeBook;
    @BindView(R.id.spinnerAccount)
    protected CustomSpinner spinnerAccount;

    ChequeBooksAdapter chequeBooksAdapter;
    DepositsAdapter depositsAdapter;
    /**
     * Created in setupList; loadPage and showChequeBooks dereference it, so neither may run before
     * setupList.
     */
    EndlessScrollListener scrollListener;
    /**
     * Held from onCreateView until onDestroyView, which unbinds it and sets it back to null.
     */
    Unbinder unbinder;
    /**
     * The same size is sent with each request, given to the scroll listener, and compared against
     * in showChequeBooks to decide whether another page can exist.
     */
    int pageSize = 10;


    private void setupList() {
        swipeToRefresh.setColorSchemeResources(R.color.chartColor1);
        chequeBooksAdapter = new ChequeBooksAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(linearLayoutManager);
        list.setAdapter(chequeBooksAdapter);
        // The scroll listener calls onLoadMore with a page number it works out itself, and that
        // page is fetched for the deposit selected at that moment.
        scrollListener = new EndlessScrollListener(linearLayoutManager, pageSize) {
            @Override
            public void onLoadMore(int page) {
                loadPage(page);
            }
        };
        list.addOnScrollListener(scrollListener);
        depositsAdapter = new DepositsAdapter(requireActivity());
        spinnerAccount.getSpinner().setAdapter(depositsAdapter);
        // A new spinner selection restarts paging from page 0 for the newly selected deposit.
        spinnerAccount.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                loadPage(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Drives only the swipe indicator; it receives the ViewModel's loading values and is also
     * called with false when there is no deposit to load.
     */
    private void showRefreshing(Boolean refreshing) {
        swipeToRefresh.setRefreshing(refreshing);
    }

    private void showChequeBooks(ChequeBooksResponse chequeBooksResponse) {
        // The empty message depends on totalRecord alone, not on how many items this page carried.
        noDataMessage.setVisibility(chequeBooksResponse.getTotalRecord() == 0 ? View.VISIBLE : View.GONE);
        // The deposit is read when the response arrives, not when the request was made, so its
        // number is what the adapter receives.
        Deposit deposit = (Deposit) spinnerAccount.getSpinner().getSelectedItem();
        // The last argument is true whenever the scroll listener reports a nonzero total offset;
        // loadPage resets the listener before each page 0 request.
        chequeBooksAdapter.setChequeBooks(deposit.getDepositNumber(), chequeBooksResponse.getChequeBookDtos(), scrollListener.getTotalOffset() != 0);
        // Paging stays on only for a full page: with pageSize 10, a page of 10 books enables
        // another load, while 7 books or a null list turns it off.
        scrollListener.setLoadingEnabled(chequeBooksResponse.getChequeBookDtos() != null && chequeBooksResponse.getChequeBookDtos().size() >= pageSize);
    }

    private void loadChequeBooks(ChequeBooksResponse chequeBooksResponse) {
        // Hands the raw LiveData value to apiHelper with showChequeBooks as the callback to run on
        // the response.
        apiHelper.handleResponse(getContext(), response -> showChequeBooks(response), chequeBooksResponse);
    }

    /**
     * The spinner is always cleared first, so a null list leaves it empty. Each deposit is cast to
     * BankAccount, so every element must be one or the cast throws, and only accounts with cheque
     * support are kept.
     */
    private void showDeposits(List<Deposit> deposits) {
        depositsAdapter.clear();
        if (deposits != null) {
            List<Deposit> chequeDeposits = new ArrayList<>();
            for (Deposit deposit : deposits) {
                if (((BankAccount) deposit).isChequeSupport()) {
                    chequeDeposits.add(deposit);
                }
            }
            depositsAdapter.addAll(chequeDeposits);
        }
    }

    /**
     * Used for the posted first load; refreshFirstPage does the same for pull to refresh.
     */
    private void reloadFirstPage() {
        loadPage(0);
    }

    private void refreshFirstPage() {
        loadPage(0);
    }


    /**
     * Arguments are set to an empty bundle; nothing in this class reads them.
     */
    public static ChequeBooksFragment newInstance() {
        Bundle args = new Bundle();
        ChequeBooksFragment fragment = new ChequeBooksFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onLoggedIn() {

    }

    /**
     * Page 0 resets the scroll listener before the request. With no deposit selected nothing is
     * requested and the refresh indicator is switched off, because no loading value will arrive to
     * clear it.
     */
    public void loadPage(int page) {
        if (page == 0)
            scrollListener.reset();

        Deposit deposit = (Deposit) spinnerAccount.getSpinner().getSelectedItem();
        if (deposit != null) {
            chequeViewModel.fetchChequeBooks(deposit.getDepositNumber(), page, pageSize);
        } else {
            showRefreshing(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are tied to the view lifecycle, so they stop at onDestroyView, when the bound
        // views are cleared.
        chequeViewModel.getLoading().observe(getViewLifecycleOwner(), aBoolean -> showRefreshing(aBoolean));
        chequeViewModel.getChequeBooks().observe(getViewLifecycleOwner(), cbdr -> loadChequeBooks(cbdr));
        depositsViewModel.getDeposits(true, false).observe(getViewLifecycleOwner(), deposits -> showDeposits(deposits));
        // Posted so the first load runs after the current message, once the list and spinner are
        // set up; if no deposit is selected by then, loadPage only stops the refresh indicator.
        swipeToRefresh.post(this::reloadFirstPage);
        swipeToRefresh.setOnRefreshListener(this::refreshFirstPage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cheque_book_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The screen is logged under the fragment's simple class name each time its view is
        // created.
        tracker.logScreen(requireActivity(), this.getClass().getSimpleName());
        return view;
    }

    @OnClick
    protected void onRequestChequeBookClick(View view) {
        startActivity(new Intent(requireActivity(), RequestChequeBookActivity.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ViewModels are scoped to this fragment and must exist before setupList and the
        // observers in onActivityCreated use them.
        depositsViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
        chequeViewModel = new ViewModelProvider(this, viewModelFactory).get(ChequeViewModel.class);
        setupList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make this safe to reach twice, since a second unbind on the
        // same binding would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
