/*
 * Lists the user's requested cheque books, and lets the user request a new one or cancel an
 * existing one. Loading takes two observed steps. prepareRequest runs first, and its result goes
 * through ResponseHandler with fetchChequeCount as the callback. That callback observes
 * getRequestedCheques and rebuilds the adapter from its items. Cancelling has the same shape: a
 * confirm dialog, then prepareRequest, then deleteChequeBook for the book's request id, and
 * finally removal of that row. The swipe-refresh spinner follows the load steps and the shared
 * progressDialog follows the cancel steps.
 */
package co.dalvevel.izmb.ui.otc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.repository.OtcRepository;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.otc.ChequeBook;
import co.dalvevel.izmb.api.model.otc.RequestedChequesResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.otc.cheque.ChequeBookAdapter;
import co.dalvevel.izmb.ui.otc.cheque.ChequeBookViewHolder;
import co.dalvevel.izmb.ui.otc.cheque.RequestChequeBookActivity;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class ChequeBookActivity extends BaseActivity implements HasSupportFragmentInjector, ChequeBookViewHolder.DeleteListener {

    @BindView(R.id.empty)
    TextView empty;

    @BindView(R.id.add)
    ImageView add;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Every step of both chains uses this. Both it and otcRepository must be set (see
     * ChequeBookActivityInjector) before onCreate calls loadCheques.
     */
    ResponseHandler responseHandler;

    OtcRepository otcRepository;

    private ProgressDialog progressDialog;
    private ChequeBookAdapter chequeAdapter;

    private void loadCheques() {
        // Entry point of the load chain, reached from onCreate, from a swipe, and from a
        // successful return from the request screen.
        swipeRefresh.setRefreshing(true);
        otcRepository.prepareRequest().observe(this, response -> onChequeListRefreshed(response));
    }

    private void updateEmptyState() {
        // Exactly one of list and empty is visible, chosen by whether the adapter holds any cheque
        // books after the last change.
        list.setVisibility(chequeAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        empty.setVisibility(chequeAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void setupViews() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.refreshing));

        swipeRefresh.setColorSchemeResources(R.color.intent_red);
        swipeRefresh.setOnRefreshListener(this::loadCheques);
        chequeAdapter = new ChequeBookAdapter(this, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(chequeAdapter);
        // The add button opens the request screen, and onActivityResult reloads the list when that
        // screen returns successfully.
        add.setOnClickListener(this::openRequestChequeBook);
    }

    private void onChequesFetched(LiveResponse fetchedCheques, LiveResponse handledResponse) {
        // Clearing first makes each completed load replace the list rather than add to it. Items
        // come from the first argument, the getRequestedCheques response, cast to
        // RequestedChequesResponse.
        chequeAdapter.clearChequeBooks();
        chequeAdapter.addChequeBooks(((RequestedChequesResponse) fetchedCheques.getData()).getItems());
        updateEmptyState();
    }

    private void onChequeCountFetched(LiveResponse response) {
        // IN_PROGRESS is skipped so the spinner, switched on again in fetchChequeCount, stays on
        // until this second step finishes.
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        swipeRefresh.setRefreshing(false);

        // The lambda captures this response, so onChequesFetched reads its data whatever value
        // handleResponse passes to the callback.
        responseHandler.handleResponse(this, fetchedCheques -> onChequesFetched(response, fetchedCheques), response);
    }

    private void fetchChequeCount(LiveResponse response) {
        // Turns the spinner back on, because onChequeListRefreshed has just switched it off after
        // the first step.
        swipeRefresh.setRefreshing(true);
        otcRepository.getRequestedCheques().observe(this, fetchedCheques -> onChequeCountFetched(fetchedCheques));
    }

    private void onChequeListRefreshed(LiveResponse response) {
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        swipeRefresh.setRefreshing(false);
        // fetchChequeCount is handed to handleResponse as the callback for the prepareRequest
        // result. The cheque list is requested only through that callback.
        responseHandler.handleResponse(this, this::fetchChequeCount, response);
    }

    private void openRequestChequeBook(View view) {
        // Request code 1001 is the one onActivityResult checks before reloading.
        startActivityForResult(new Intent(this, RequestChequeBookActivity.class), 1001);
    }

    // CANCEL CHEQUE BOOK

    private void onCancelConfirmed(ChequeBook chequeBook, MyAlertDialog dialog) {
        // The cancel chain starts before the dialog is dismissed, and a null dialog is tolerated.
        submitCancelRequest(chequeBook);

        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Null-safe dismiss, passed to the confirm dialog as the callback that only closes it. It is
     * static because it touches no activity state.
     */
    private static void dismissDialog(MyAlertDialog dialog) {
        if (dialog != null)
            dialog.dismiss();
    }

    private void onChequeBookCancelled(ChequeBook chequeBook, LiveResponse status) {
        // Removes just this book's row locally instead of reloading, then re-checks whether the
        // empty text should show.
        chequeAdapter.removeChequeBook(chequeBook);
        updateEmptyState();
    }

    private void onCancelStatusChecked(ChequeBook chequeBook, LiveResponse status) {
        if (status.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        // Closes the progress dialog shown for the cancel, on any final status.
        progressDialog.dismiss();
        responseHandler.handleResponse(this, deleteStatus -> onChequeBookCancelled(chequeBook, deleteStatus), status);
    }

    private void cancelChequeBook(ChequeBook chequeBook, LiveResponse response) {
        // onCancelAllowed dismissed the progress dialog, so it is shown again for the delete call.
        progressDialog.show();
        otcRepository
                .deleteChequeBook(chequeBook.getRequestId())
                .observe(this, status -> onCancelStatusChecked(chequeBook, status));
    }

    private void onCancelAllowed(ChequeBook chequeBook, LiveResponse response) {
        // IN_PROGRESS is skipped, and the first final status of the prepareRequest result closes
        // the progress dialog.
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        progressDialog.dismiss();
        // The book is captured in the lambda so cancelChequeBook can reach it from the handler's
        // callback.
        responseHandler.handleResponse(this, allowResponse -> cancelChequeBook(chequeBook, allowResponse), response);
    }

    private void submitCancelRequest(ChequeBook chequeBook) {
        // First step of the cancel chain. The progress dialog stays up while prepareRequest is
        // pending.
        progressDialog.show();
        otcRepository.prepareRequest().observe(this, response -> onCancelAllowed(chequeBook, response));
    }

    // ChequeBookViewHolder.DeleteListener

    @Override
    public void onDelete(ChequeBook chequeBook) {
        // Called from a row's delete action. Nothing is sent until the user confirms in this
        // dialog.
        MyAlertDialog.create(
                getString(R.string.cancel_request_dialog_title),
                getString(R.string.cancel_request_dialog_text),
                getString(R.string.ok),
                getString(R.string.dlg_cancel),
                ChequeBookActivity::dismissDialog,
                dialog -> onCancelConfirmed(chequeBook, dialog))
                .show(getSupportFragmentManager(), null);
    }

    // Activity

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the screen opened from the add button (code 1001) reports RESULT_OK.
        // Any other result leaves the list as it is.
        if (requestCode == 1001 && resultCode == RESULT_OK)
            loadCheques();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_book);
        ButterKnife.bind(this);

        // Views must be bound before setupViews touches them. setupViews must create the adapter
        // before loadCheques can complete into it.
        setupViews();
        loadCheques();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
