/*
 * Lets the user build a list of batch-transfer destinations, either row by row through an edit
 * dialog or by picking a CSV file, then confirm with a transfer password and submit. Intent extras
 * fix the destination type, source, description and two flags that choose between a plain batch
 * transfer and a booklet transfer. onContinueClick validates and opens TransferPasswordActivity,
 * and its result drives submitTransfer. BatchTransferViewModel returns LiveResponse streams; each
 * observer skips IN_PROGRESS updates and dismisses the progress dialog on the first final one. A
 * batch result opens the receipt list, whose return closes this screen, while a booklet result
 * opens the signers screen and finishes at once.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import batchtransfer.BatchTransferActionListener;
import batchtransfer.BatchTransferDestinationAdapter;
import batchtransfer.BatchTransferValidator;
import batchtransfer.BatchTransferViewModel;

import dagger.android.support.HasSupportFragmentInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AmountInWords;
import app.helpers.AnalyticsTracker;
import app.helpers.FilePicker;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.transfer.batch.receipt.ReceiptListActivity;
import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.widget.CustomToast;

import responses.ResponseDate;

import java.util.ArrayList;
import java.util.List;

public class BatchTransferDestinationsActivity extends BaseActivity
        implements HasSupportFragmentInjector, BatchTransferActionListener,
        BatchTransferDestinationDialog.DestinationSaveListener {

    /**
     * Returned from supportFragmentInjector, so fragments hosted here are injected through this
     * instance; it is set from outside by the injector class.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Read once in onCreate to build viewModel, so it must already be set by then.
     */
    ViewModelProvider.Factory viewModelFactory;
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(2131362470)
    TextView note;
    @BindView(2131362092)
    TextView chooseNote;

    ResponseHandler responseHandler;

    AmountInWords amountFormatter;

    AnalyticsTracker analyticsTracker;


    protected ProgressDialog progressDialog;
    private BatchTransferViewModel viewModel;
    private BatchTransferDestinationAdapter destinationAdapter;
    /**
     * Together with source, description and the two flags below, this is read from intent extras
     * in initViews and not changed afterwards.
     */
    private DestinationType destinationType;
    private String source;
    private String description;
    /**
     * withdrawAlone defaults to true and bookletInitEnabled to false when the extras are absent,
     * so by default the plain batch path is used.
     */
    private boolean withdrawAlone;
    private boolean bookletInitEnabled;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Checks run in order and stop at the first failure: a null source shows a toast, then any
     * non-null validator message is shown. Only then are the extras gathered and the password
     * screen opened with request code 1001.
     */
    @OnClick
    public void onContinueClick() {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        if (source == null) {
            new CustomToast(this, getString(2131952176));
            return;
        }
        String invalidTransfer = BatchTransferValidator.validate(this,
                destinationType, destinationAdapter.getDestinations());
        if (invalidTransfer != null) {
            new CustomToast(this, invalidTransfer);
            return;
        }
        long accountId = getIntent().getLongExtra("AccountId", 0);
        String ticketType = getIntent().getStringExtra("TicketType");
        String transferType = getIntent().getStringExtra("TransferType");
        // The total is sent as a decimal string; for example, rows of 1500 and 2500 give "4000".
        String amount = String.valueOf(getTotalAmount());
        // The cast holds only if the adapter's list is an ArrayList; otherwise it throws
        // ClassCastException here.
        ArrayList<BatchTransferRequest.BatchTransferDestination> destinations =
                (ArrayList<BatchTransferRequest.BatchTransferDestination>) destinationAdapter.getDestinations();
        String transferDescription = getIntent().getStringExtra("Description");
        this.startActivityForResult(new Intent(this, TransferPasswordActivity.class)
                .putExtra("AccountId", accountId)
                .putExtra("TicketType", ticketType)
                .putExtra("TransferType", transferType)
                .putExtra("Amount", amount)
                .putParcelableArrayListExtra("Destinations", destinations)
                .putExtra("Description", transferDescription), 1001);
    }

    @OnClick
    public void onUploadClick(View view) {
        // The picked file comes back in onActivityResult under request code 1006.
        FilePicker.pick(this, "text/comma-separated-values", 1006);
    }

    @OnClick
    public void onAddNewRowClick(View view) {
        // A new empty destination is opened in the same dialog used to edit an existing one.
        onEditDestination(new BatchTransferRequest.BatchTransferDestination());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_transfer_destinations);
        // Binding must come before initViews, which uses list, note and chooseNote.
        ButterKnife.bind(this);
        initViews();

        viewModel = new ViewModelProvider(this, viewModelFactory).get(BatchTransferViewModel.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Apart from the receipt list, only RESULT_OK results are handled here; anything else falls
        // through to the superclass.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            submitTransfer(data);
            return;
        }
        // The receipt list closing, by up or by back, passes RESULT_OK on and closes this screen.
        if (requestCode == 1005) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        if (resultCode == RESULT_OK && requestCode == 1006) {
            parseUploadedFile(data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The destinations are checked again with the same validator before submitting. data holds
     * TxPass, Ticket and personality returned by the password screen.
     */
    private void submitTransfer(Intent data) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        String invalidTransfer = BatchTransferValidator.validate(this,
                destinationType, destinationAdapter.getDestinations());
        if (invalidTransfer != null) {
            new CustomToast(this, invalidTransfer);
            return;
        }
        // The dialog is shown only if it is not already visible; the result observer dismisses it
        // once a non-IN_PROGRESS response arrives.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The booklet branch runs only when withdrawAlone is false and bookletInitEnabled is true.
        // For example, the defaults (true, false) take this batch branch, as does (false, false).
        if (withdrawAlone
                || !bookletInitEnabled) {
            viewModel.submitBatchTransfer(
                    source,
                    data.getStringExtra("TxPass"),
                    data.getStringExtra("Ticket"),
                    description,
                    destinationType.equals(DestinationType.IBAN),
                    destinationAdapter.getDestinations(),
                    getIntent().getStringExtra("Reason"),
                    data.getStringExtra("personality")
            ).observe(BatchTransferDestinationsActivity.this,
                    this::onBatchTransferResult);
        } else {
            // Same arguments as the batch call, except the destinations come from
            // getBookletDestinations and the result goes to onBookletTransferResult.
            viewModel.submitBookletTransfer(
                    source,
                    data.getStringExtra("TxPass"),
                    data.getStringExtra("Ticket"),
                    description,
                    destinationType.equals(DestinationType.IBAN),
                    destinationAdapter.getBookletDestinations(),
                    getIntent().getStringExtra("Reason"),
                    data.getStringExtra("personality")
            ).observe(BatchTransferDestinationsActivity.this,
                    this::onBookletTransferResult);
        }
    }

    /**
     * data.getData() is the picked file's Uri. Parsing is done by the view model, and the list
     * arrives in onDestinationsLoaded.
     */
    private void parseUploadedFile(Intent data) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        viewModel.loadDestinationsFromFile(
                data.getData(),
                destinationType
        ).observe(BatchTransferDestinationsActivity.this,
                this::onDestinationsLoaded);
    }

    private void initViews() {
        // DestinationType.valueOf throws if the extra is missing or is not a constant name, so
        // this screen needs a valid "destinationType" extra.
        destinationType = DestinationType.valueOf(getIntent().getStringExtra("destinationType"));
        source = getIntent().getStringExtra("source");
        description = getIntent().getStringExtra("Description");
        withdrawAlone = getIntent().getBooleanExtra("withdrawAlone", true);
        bookletInitEnabled = getIntent().getBooleanExtra("bookletInitEnabled", false);
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.str_please_wait));

        destinationAdapter = new BatchTransferDestinationAdapter(this, destinationType , this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(destinationAdapter);
        // The list stays hidden until a destination exists; the upload note is shown meanwhile.
        list.setVisibility(View.GONE);

        // Html.fromHtml together with LinkMovementMethod makes links inside the note text
        // clickable.
        note.setText(Html.fromHtml(getString(R.string.str_upload_transfer_note)));
        note.setMovementMethod(LinkMovementMethod.getInstance());

        // Both the prompt and the title use the IBAN abbreviation or the card abbreviation,
        // depending on destinationType.
        chooseNote.setText(getString(R.string.format_transfer_enter_details, destinationType.equals(DestinationType.IBAN) ? getString(R.string.destination_type_iban_abr) : getString(R.string.destination_type_card_abr)));

        setTitle(getString(R.string.title_add_transfer_details, destinationType.equals(DestinationType.IBAN) ? getString(R.string.destination_type_iban_abr) : getString(R.string.destination_type_card_abr)));
    }

    /**
     * The booklet id is read from the response passed in first, not from the handler's argument.
     */
    private void onBookletIdReceived(LiveResponse<BookletTransferResponse> primaryResponse,
                                     LiveResponse<BookletTransferResponse> response) {
        String bookletId = primaryResponse.getData().getBookletId();
        openBookletSigners(bookletId);
    }

    private void onBookletTransferResult(LiveResponse<BookletTransferResponse> response) {
        // Intermediate updates are ignored so the progress dialog stays up until a final status
        // arrives.
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) {
            return;
        }
        progressDialog.dismiss();

        // The lambda opens the signers screen for the returned booklet id; responseHandler decides
        // when it is called.
        responseHandler.handleResponse(this, result ->
                        onBookletIdReceived(response, result),
                response);
    }

    /**
     * Both the success and the failure callbacks open the receipt list with the original
     * response's data, so a receipt screen appears either way.
     */
    private void onBatchSuccessResponse(LiveResponse<BatchTransferResponse> response,
                                        LiveResponse<BatchTransferResponse> result) {
        openReceiptList(response.getData());
    }

    private void onBatchFailureResponse(LiveResponse<BatchTransferResponse> response,
                                        LiveResponse<BatchTransferResponse> failedResponse) {
        openReceiptList(response.getData());
    }

    private void onBatchTransferResult(LiveResponse<BatchTransferResponse> response) {
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) {
            return;
        }
        progressDialog.dismiss();

        // Success and fallback both lead to openReceiptList; only the handler's own treatment of
        // the two cases differs.
        responseHandler.handleResponseWithFallback(this, result ->
                        onBatchSuccessResponse(response, result),
                failedResponse -> onBatchFailureResponse(response, failedResponse),
                response);
    }

    /**
     * A FAILED status shows a toast and stops. Any other final status with null data does nothing.
     * With data, the rows are shown and an owner-name lookup starts for each one.
     */
    private void onDestinationsLoaded(LiveResponse<List<BatchTransferRequest.BatchTransferDestination>> response) {
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) {
            return;
        }
        progressDialog.dismiss();
        if (response.getLiveStatus() == LiveResponseStatus.FAILED) {
            new CustomToast(this, getString(2131952408));
            return;
        }
        if (response.getData() != null) {
            destinationAdapter.setDestinations(response.getData(), true);
            // Note and list visibility are opposite: rows present hide the note and show the list.
            note.setVisibility(destinationAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            list.setVisibility(destinationAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            fetchOwnerNames(response.getData());
        }
    }

    /**
     * The name comes from the first response passed in; if its data is null, a fixed fallback
     * string is stored instead.
     */
    private void onOwnerNameResolved(LiveResponse<DestinationOwnerResponse> response,
                                     BatchTransferRequest.BatchTransferDestination destination,
                                     LiveResponse<DestinationOwnerResponse> ignored) {
        if (response.getData() != null) {
            destination.setOwnerName(response.getData().getFullName());
        } else {
            destination.setOwnerName(getString(2131952062));
        }
    }

    /**
     * On failure, the destination gets the same fallback string used when data is null.
     */
    private void onOwnerNameUnknown(BatchTransferRequest.BatchTransferDestination destination,
                                    LiveResponse<DestinationOwnerResponse> response) {
        destination.setOwnerName(getString(2131952062));
    }

    private void onDestinationOwnerLoaded(BatchTransferRequest.BatchTransferDestination destination,
                                          LiveResponse<DestinationOwnerResponse> response) {
        // Only final responses go to the handler, but notifyDataSetChanged below runs on every
        // update, including IN_PROGRESS ones, so the rows redraw each time.
        if (!LiveResponseStatus.IN_PROGRESS.equals(response.getLiveStatus())) {
            responseHandler.handleResponseWithFallback(this, result ->
                            onOwnerNameResolved(response, destination, result),
                    errResponse -> onOwnerNameUnknown(destination, errResponse),
                    response);
        }
        destinationAdapter.notifyDataSetChanged();
    }

    /**
     * One request is made and observed per destination, so N rows start N lookups. Each callback
     * updates only the destination captured for it.
     */
    private void fetchOwnerNames(List<BatchTransferRequest.BatchTransferDestination> data) {
        for (BatchTransferRequest.BatchTransferDestination destination : data) {
            viewModel.fetchDestinationOwner(destination.getDestination())
                    .observe(BatchTransferDestinationsActivity.this,
                            response -> onDestinationOwnerLoaded(destination, response));
        }
    }

    /**
     * On failure, FollowupCode carries the message with the error in parentheses; for example,
     * message "Rejected" and error 12 give "Rejected(12)". The note is set only for a successful
     * IBAN transfer.
     */
    private void openReceiptList(BatchTransferResponse response) {
        analyticsTracker.logTransfer(AnalyticsTracker.SourceType.BATCH,  destinationType);

        // This screen finishes once the receipt list closes.
        startActivityForResult(new Intent(this, ReceiptListActivity.class)
                        .putExtra("Items", response)
                        .putExtra("Source", source)
                        .putExtra("Status", response.isSuccessful())
                        .putExtra("Source", source)
                        .putExtra("Destination", response.getDestination())
                        .putExtra("Date", ResponseDate.extract(response).getDate())
                        .putExtra("FollowupCode", response.isSuccessful() ? response.getFollowupCode() : response.getMessage() + "(" + response.getError() + ")")
                        .putExtra("Amount", Long.toString(response.getAmount()))
                        .putExtra("Note", destinationType == DestinationType.IBAN && response.isSuccessful() ? getString(R.string.str_iban_transfer_not_immediate) : null),
                1005);
    }

    /**
     * Sums every destination's amount as a long; an empty list gives 0.
     */
    public long getTotalAmount() {
        long result = 0L;
        for (BatchTransferRequest.BatchTransferDestination destination : destinationAdapter.getDestinations()) {
            result += destination.getAmount();
        }
        return result;
    }

    @Override
    public void onEditDestination(BatchTransferRequest.BatchTransferDestination destination) {
        // The same dialog handles new and existing destinations; it is shown under the tag "edit".
        BatchTransferDestinationDialog.newInstance(destinationType, destination).show(getSupportFragmentManager(), "edit");
    }

    /**
     * The signers screen is started but not awaited. This screen finishes right away with
     * RESULT_OK.
     */
    public void openBookletSigners(String bookletId) {
        startActivity(new Intent(this, BookletSignersActivity.class)
                .putExtra("bookletId", bookletId)
                .putExtra("transferType", 1));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestinationRemoved(BatchTransferRequest.BatchTransferDestination destination) {
        // When the last row is removed, the list is hidden and the upload note comes back.
        destinationAdapter.removeDestination(destination);
        if (destinationAdapter.getItemCount() == 0) {
            note.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestinationSaved(BatchTransferRequest.BatchTransferDestination destination) {
        // After saving, the note is hidden whenever at least one row exists.
        destinationAdapter.saveDestination(destination);
        note.setVisibility(destinationAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        list.setVisibility(destinationAdapter.getItemCount() >= 0 ? View.VISIBLE : View.GONE);
    }
}
