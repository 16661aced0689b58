/*
 * Lets the user review a booklet's approvers, edit its description and expiry date, and then
 * continue to a receipt. onCreate reads the booklet id and edit flag from the intent and observes
 * the booklet details; a successful load lists the approvers with switches. Accepting runs a chain
 * of observed requests: the edit request first, then a user change request if any approver was
 * switched off, with the progress dialog up while each runs. When the chain ends, edit mode
 * returns RESULT_OK; otherwise the receipt matching the "transferType" extra opens. Either way the
 * activity finishes.
 */
package co.dalvevel.izmb.ui.transfer.booklet;

import viewmodel.BookletViewModel;

import dagger.android.support.HasSupportFragmentInjector;

import app.booklet.ui.BookletUsersAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.api.model.booklet.BatchTransferDetail;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.api.model.booklet.RemoveBookletRequest;
import co.dalvevel.izmb.api.model.booklet.Role;
import co.dalvevel.izmb.api.model.booklet.Transaction;
import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.batch.receipt.ReceiptListActivity;
import co.dalvevel.izmb.widget.CustomToast;

import com.google.android.material.textfield.TextInputEditText;

import app.helpers.ResponseHandler;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;

import dagger.android.AndroidInjector;

import dates.DateFormatter;
import responses.ResponseDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BookletSignersActivity extends BaseActivity implements HasSupportFragmentInjector {
    @BindView(2131362605)
    SwipeRefreshLayout swipeRefresh;
    @BindView(2131362404)
    RecyclerView list;
    @BindView(2131362197)
    TextInputEditText etDescription;
    @BindView(2131362202)
    EditText etExpireDate;
    @BindView(2131362518)
    ViewGroup rootView;
    ResponseHandler responseHandler;
    BookletViewModel bookletViewModel;

    /**
     * Expiry chosen in the form. It starts as the booklet's expiration date, is replaced by the
     * date picker, and is sent on accept.
     */
    private Date expireDate;
    private String bookletId;
    private BookletUsersAdapter adapter;
    private BookletDetailsResponse booklet;
    private Date initialExpireDate;
    /**
     * When true, the flow returns RESULT_OK to the caller instead of opening a receipt.
     */
    private boolean isEditMode;
    /**
     * Passed to the adapter; BookletUsersViewHolder uses it to enable or disable each approver's
     * switch.
     */
    private boolean isUserRemovable;
    private ProgressDialog progressDialog;

    private void loadBooklet() {
        // Without a booklet id no request is made.
        if (bookletId != null) {
            bookletViewModel.getBookletDetails(bookletId).observe(this, this::handleBookletLoad);
        }
    }

    private void setupViews() {

        // Must run before loadBooklet, which reads bookletId.
        bookletId = getIntent().getStringExtra("bookletId");
        isEditMode = getIntent().getBooleanExtra("isEditMode", false);
        // Created once here, shown in onAcceptClick and dismissed when each request ends.
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(2131952837));
        swipeRefresh.setColorSchemeResources(2131099699);
        // The spinner runs until handleBookletLoad sees a finished response.
        swipeRefresh.setRefreshing(true);
        etExpireDate.setOnClickListener(this::showExpireDatePicker);
    }

    private void showBooklet(LiveResponse response, LiveResponse response2) {
        rootView.setVisibility(View.VISIBLE);
        booklet = (BookletDetailsResponse) response.getData();
        // Everything here is read from the response captured in handleBookletLoad, not from the
        // second argument.
        isUserRemovable = ((BookletDetailsResponse) response.getData()).isUserRemovable();

        // The expiration date is epoch milliseconds, as Date's long constructor expects.
        initialExpireDate = new Date(booklet.getExpirationDate());
        expireDate = initialExpireDate;
        etExpireDate.setText(TextUtils2.valueOrDefault(DateFormatter.of(expireDate).toString(), ""));
        etDescription.setText(TextUtils2.valueOrDefault(booklet.getDescription(), ""));

        adapter = new BookletUsersAdapter(this, isUserRemovable);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);

        // This activity adds only APPROVER users to the adapter, and onAcceptClick compares
        // against that count.
        for (BookletDetailsResponse.User user : ((BookletDetailsResponse) response.getData()).getUsers()) {
            if (user.getRole() == Role.APPROVER)
                adapter.addUser(user);
        }
    }

    private void handleBookletLoad(LiveResponse response) {
        // IN_PROGRESS emissions are ignored. Any other status stops the spinner, and
        // ResponseHandler decides whether showBooklet runs.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeRefresh.setRefreshing(false);

            responseHandler.handleResponse(this, response2 -> showBooklet(response, response2), response);
        }
    }

    private void setExpireDate(Date date) {
        // Callback of the date picker. Only the field and its text change here; the date reaches
        // the server on accept.
        expireDate = date;
        etExpireDate.setText(DateFormatter.of(expireDate).toString());
    }

    private void showExpireDatePicker(View v) {
        DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstanceToday(getString(2131952267), this::setExpireDate);
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Last step of the accept chain, reached through ResponseHandler; the activity finishes in
     * both modes.
     */
    private void handleFinishResult(LiveResponse verificationResponse) {
        if (!isEditMode)
            openNextScreen();
        else {
            setResult(RESULT_OK);
        }
        finish();
    }

    private void handleUpdateResult(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            // Dismissed on every finished status, success or failure, so the dialog shown before
            // changeBookletUsers does not stay up.
            progressDialog.dismiss();
            responseHandler.handleResponse(this, this::handleFinishResult, response);
        }
    }

    private void handleSignersChecked(List<RemoveBookletRequest.ChangedBookletUser> changedUsers, LiveResponse response) {
        // If approvers were switched off, a second request updates them. If none were, the edit
        // alone ends the flow, with the same edit-mode branch as handleFinishResult.
        if (changedUsers.size() != 0) {
            progressDialog.show();
            bookletViewModel.changeBookletUsers(bookletId, changedUsers).observe(this, this::handleUpdateResult);
        } else {
            if (isEditMode) setResult(RESULT_OK);
            else openNextScreen();
            finish();
        }
    }

    private void handleSignersValidated(List<RemoveBookletRequest.ChangedBookletUser> changedUsers, LiveResponse response) {
        // Ends the edit request by dismissing the dialog shown in onAcceptClick; on success, the
        // collected changes go on to handleSignersChecked.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, response1 -> handleSignersChecked(changedUsers, response1), response);
        }
    }

    private void openReceiptFromBooklet() {
        // Builds a single-transfer receipt from the loaded booklet. The destination is the deposit
        // number when auto transfer detail exists, otherwise the IBAN of the ACH auto transfer. On
        // failure, the follow-up code slot carries the booklet message instead of the id.
        startActivity(new Intent(this, ReceiptActivity.class)
                .putExtra("Status", booklet.isSuccessful())
                .putExtra("Source", booklet.getSourceDeposit())
                .putExtra("Destination", booklet.getAutoTransferDetail() != null ? booklet.getAutoTransferDetail().getDestinationDepositNumber() : booklet.getAchAutoTransferDetail().getTransaction().getIbanNumber())
                .putExtra("DestinationHolder", "-")
                .putExtra("Date", ResponseDate.from(booklet).toDateTimeString())
                .putExtra("FollowupCode", booklet.isSuccessful() ? bookletId : booklet.getMessage())
                .putExtra("Amount", String.valueOf(booklet.getAmount()))
                .putExtra("Note", getString(2131951785)));
    }

    private void openReceiptList() {
        // Each destination of the batch detail becomes a row, or each ACH transaction when that
        // detail is absent. Each row's done flag is the booklet's overall success.
        List<BatchTransferResponse.Row> responseItems = new ArrayList<>();

        if (booklet.getBatchTransferDetail() != null) {
            for (BatchTransferDetail.Destination item : booklet.getBatchTransferDetail().getDestinations()) {
                BatchTransferResponse.Row responseItem = new BatchTransferResponse.Row();
                responseItem.setAmount(item.getBalance());
                responseItem.setDestination(item.getDestinationDepositNumber());
                responseItem.setDone(booklet.isSuccessful());
                responseItems.add(responseItem);
            }
        } else {
            for (Transaction item : booklet.getAchBatchTransferDetail().getTransactions()) {
                BatchTransferResponse.Row responseItem = new BatchTransferResponse.Row();
                responseItem.setAmount(item.getAmount());
                responseItem.setDestination(item.getIbanNumber());
                responseItem.setDone(booklet.isSuccessful());
                responseItems.add(responseItem);
            }
        }

        BatchTransferResponse response = new BatchTransferResponse();
        response.setSource(booklet.getSourceDeposit());
        response.setAmount(booklet.getAmount());
        // The success amount is set to the full booklet amount.
        response.setSuccessAmount(booklet.getAmount());
        // Creation date is in milliseconds and is stored as formatted text.
        response.setDate(DateFormatter.of(new Date(booklet.getCreationDate())).toString());
        response.setStatus(booklet.getStatus());
        response.setRows(responseItems);

        // ReceiptListActivity reads this back under the same "Items" key.
        startActivity(new Intent(this, ReceiptListActivity.class)
                .putExtra("Items", response));
    }

    private void openReceiptFromIntent(Intent intent) {
        // Copies the receipt fields that the opener of this screen passed in, adding only the note
        // string.
        startActivity(new Intent(this, ReceiptActivity.class)
                .putExtra("Status", intent.getBooleanExtra("Status", false))
                .putExtra("Source", intent.getStringExtra("Source"))
                .putExtra("Destination", intent.getStringExtra("Destination"))
                .putExtra("DestinationHolder", intent.getStringExtra("DestinationHolder"))
                .putExtra("Date", intent.getStringExtra("Date"))
                .putExtra("FollowupCode", intent.getStringExtra("FollowupCode"))
                .putExtra("Amount", intent.getStringExtra("Amount"))
                .putExtra("Note", getString(2131951785)));
    }

    // opens next screen based on transfer type
    private void openNextScreen() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to 0, the intent-copy receipt. Values other than 0, 1 and 2
            // open nothing, and the callers still finish the activity.
            int type = intent.getIntExtra("transferType", 0);
            switch (type) {
                case 0:
                    openReceiptFromIntent(intent);
                    break;
                case 1:
                    openReceiptList();
                    break;
                case 2:
                    openReceiptFromBooklet();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558450);
        ButterKnife.bind(this);

        setupViews();
        loadBooklet();
    }

    @OnClick
    public void onAcceptClick(View v) {
        // Each approver whose switch is off becomes a change entry holding its id and role.
        List<RemoveBookletRequest.ChangedBookletUser> changedUsers = new ArrayList<>();
        // collect approvers whose switch was turned off

        for (BookletDetailsResponse.User user : adapter.getUsers()) {
            if (!user.isActiveUser() && user.getRole() == Role.APPROVER)
                changedUsers.add(new RemoveBookletRequest.ChangedBookletUser(user.getUserId(), user.getRole()));
        }

        // Turning off every listed approver is rejected. For example, with 3 approvers all
        // switched off, 3 equals the item count, so a toast is shown and no request is sent.
        if (changedUsers.size() == adapter.getItemCount()) {
            new CustomToast(this, getString(2131951680));
            return;
        }

        Calendar cal = Calendar.getInstance();
        // Sets the limit to yesterday at the current time; day 0 on the first of a month rolls
        // back to the previous month's last day, since Calendar is lenient by default. For
        // example, at 10:00 on the 15th the limit is 10:00 on the 14th: an expiry of 09:00 on the
        // 14th is rejected and 11:00 is accepted.
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 1);

        if (expireDate.before(cal.getTime())) {
            new CustomToast(this, getString(2131952200));
            return;
        }

        // Dismissed in handleSignersValidated once the edit request finishes.
        progressDialog.show();

        bookletViewModel
                .edit(bookletId, etDescription.getText().toString(), expireDate.getTime())
                .observe(this, response -> handleSignersValidated(changedUsers, response));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
