/*
 * Shows one booklet, chosen by the "bookletId" intent extra, and lets the user approve, deny,
 * cancel, execute or edit it. loadDetails fetches the details through BookletViewModel. Once the
 * response leaves IN_PROGRESS, ResponseHandler passes it on to fill the common fields, the
 * type-specific fields, the action buttons and a role-sorted user list. Approve, deny, cancel and
 * execute first open AddDescriptionDialog with an action code, which returns in submitDescription;
 * edit opens EditBookletDialog, which answers through onSave. Each finished operation shows a
 * toast and reloads the details, so the button states are recomputed from fresh data.
 */
package co.dalvevel.izmb.ui.booklet;

import viewmodel.BookletViewModel;

import dagger.android.AndroidInjector;

import dagger.android.support.HasSupportFragmentInjector;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.AutoTransferDetail;
import co.dalvevel.izmb.api.model.booklet.BookletAction;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.api.model.booklet.BookletOperationResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.booklet.details.booklets.AutoDatesViewHolder;
import co.dalvevel.izmb.ui.booklet.details.booklets.BookletDetailsAdapter;
import co.dalvevel.izmb.ui.booklet.details.users.BookletUserAdapter;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ResponseHandler;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;

import calendar.CalendarDate;
import dates.DateFormatter;
import java.util.Collections;
import java.util.Date;

import javax.inject.Inject;

public class BookletDetailsActivity extends BaseActivity implements HasSupportFragmentInjector,
        AutoDatesViewHolder.AdapterReadyListener, AddDescriptionDialog.AddDescriptionListener,
        EditBookletDialog.SaveListener {

    /**
     * Matched in onActivityResult: a RESULT_OK for this code shows the sent message and reloads.
     */
    private static int editRequestCode = 1001;
    @BindView(2131361984)
    Button deny;
    @BindView(2131361967)
    Button cancel;
    @BindView(2131361991)
    Button edit;
    @BindView(2131361993)
    Button execute;
    @BindView(2131361963)
    Button approve;
    @BindView(2131362404)
    RecyclerView list;
    @BindView(2131362948)
    RecyclerView usersList;
    @BindView(2131362066)
    CardView destinationCard;

    @Inject
    BookletViewModel viewModel;
    @Inject
    ResponseHandler liveHelper;

    @BindView(2131362679)
    TextView amount;
    @BindView(2131362901)
    TextView sourceDeposit;
    @BindView(2131362736)
    TextView destinationDeposit;
    @BindView(2131362849)
    TextView owner;
    @BindView(2131362732)
    TextView description;
    @BindView(2131362742)
    TextView tvDetailType;
    @BindView(2131362142)
    ViewGroup detailsRoot;
    @BindView(2131362605)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Read once in initialize. While it is null, loadDetails sends no request.
     */
    private String bookletId;
    /**
     * The last loaded details. onEditClick and onAdapterReady read it, so both depend on a load
     * having finished first.
     */
    private BookletDetailsResponse details;

    private BookletDetailsAdapter bookletAdapter;
    private BookletUserAdapter usersAdapter;
    private ProgressDialog progressDialog;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        // Details are fetched again after each login, in addition to the load that initialize
        // starts.
        loadDetails();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booklet_details);
        ButterKnife.bind(this);

        initialize();
    }

    @Override
    public void onSave(String description, long expirationDate) {
        // The description and expiration date from EditBookletDialog are sent straight on as an
        // edit request.
        editBooklet(description, expirationDate);
    }

    public void initialize() {
        bookletId = getIntent().getStringExtra("bookletId");

        // One progress dialog is reused for approve, deny, cancel and execute. Loading and editing
        // use the swipe spinner instead.
        progressDialog = ViewUtils.createProgressDialog(this, false,
                getString(R.string.waiting));

        bookletAdapter = new BookletDetailsAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(bookletAdapter);
        // Nested scrolling is off on both lists so that their scrolling is left to an enclosing
        // scrolling parent.
        list.setNestedScrollingEnabled(false);

        usersAdapter = new BookletUserAdapter(this);
        usersList.setLayoutManager(new LinearLayoutManager(this));
        usersList.setAdapter(usersAdapter);
        usersList.setNestedScrollingEnabled(false);

        swipeRefresh.setColorSchemeResources(R.color.pastelBlue);
        swipeRefresh.setOnRefreshListener(this::loadDetails);

        loadDetails();
    }

    @Override
    public void onAdapterReady(AutoDatesViewHolder.DatesAdapter adapter) {
        // Called once the auto-dates view holder has its adapter, which happens only after
        // showAutoTransfer installs the adapter built with this listener.
        AutoTransferDetail detail = details.getAutoTransferDetail();
        CalendarDate date = DateFormatter.toCalendarDate(new Date(detail.getStartDate()));
        // The start date in milliseconds becomes a CalendarDate. Its year, month and day are
        // joined with slashes and parsed back into the form calculateDates takes, along with the
        // term length, term type and transaction count.
        String startDate = String.format("%s/%s/%s", date.getYear(), date.getMonth(), date.getDay());
        viewModel.calculateDates(DateFormatter.parse(startDate), null,
                detail.getTermLength(), detail.getTermType(),
                detail.getTransactionCount())
                .observe(this, x -> populateAutoDates(adapter, x));
    }

    private static void populateAutoDates(AutoDatesViewHolder.DatesAdapter adapter, LiveResponse<AutoAchTransferCalculateResponse> response) {
        // Any status other than SUCCEED, IN_PROGRESS or failure alike, leaves the adapter
        // unchanged.
        if (response.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            adapter.addDates(response.getData().getItems());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == editRequestCode && resultCode == RESULT_OK) {
            showMessageAndReload();
        }
    }

    @OnClick
    public void onApproveClick(View view) {
        // Each action button opens the description dialog with its own code. No request is sent
        // until the dialog's accept calls submitDescription.
        AddDescriptionDialog.newInstance(0).show(getSupportFragmentManager(), null);
    }

    private void approveWithDescription(String description) {
        progressDialog.show();
        // APPROVE and DENY share the applyAction call, while cancel and execute each have their
        // own view-model method.
        viewModel.applyAction(bookletId, BookletAction.APPROVE, description).observe(this, this::handleApproveResponse);
    }

    private void handleApproveResponse(LiveResponse<BookletOperationResponse> response) {
        // IN_PROGRESS updates are skipped, so the progress dialog stays up until a final status
        // arrives.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            // onApproveFinished runs only through ResponseHandler's callback and does not use the
            // response it is given.
            liveHelper.handleResponse(this, x -> onApproveFinished(x), response);
        }
    }

    private void onApproveFinished(LiveResponse<BookletOperationResponse> response) {
        showMessageAndReload();
    }

    @OnClick
    public void onCancelClick(View view) {
        AddDescriptionDialog.newInstance(2).show(getSupportFragmentManager(), null);
    }

    private void cancelBooklet(String description) {
        progressDialog.show();
        // Cancel uses a separate cancel call instead of applyAction with a BookletAction.
        viewModel.cancel(bookletId, description).observe(this, this::handleCancelResponse);
    }

    private void handleCancelResponse(LiveResponse<BookletOperationResponse> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            // As with approve, the reload happens only through ResponseHandler's callback.
            liveHelper.handleResponse(this, x -> onCancelFinished(x), response);
        }
    }

    private void onCancelFinished(LiveResponse<BookletOperationResponse> response) {
        showMessageAndReload();
    }

    @OnClick
    public void onDenyClick(View view) {
        AddDescriptionDialog.newInstance(1).show(getSupportFragmentManager(), null);
    }

    private void denyBooklet(String description) {
        progressDialog.show();
        viewModel.applyAction(bookletId, BookletAction.DENY, description).observe(this, this::handleDenyResponse);
    }

    private void handleDenyResponse(LiveResponse<BookletOperationResponse> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            // Deny follows the same dismiss-then-handle order as approve.
            liveHelper.handleResponse(this, x -> onDenyFinished(x), response);
        }
    }

    private void onDenyFinished(LiveResponse<BookletOperationResponse> response) {
        showMessageAndReload();
    }

    @OnClick
    public void onEditClick(View view) {
        // The dialog opens with the current description and expiration date, which requires
        // details to be loaded already.
        EditBookletDialog.newInstance(details.getDescription(), details.getExpirationDate())
                .show(getSupportFragmentManager(), null);
    }

    private void editBooklet(String description, long expirationDate) {
        // Edit shows the swipe spinner rather than the progress dialog, and handleEditResponse
        // turns it off on a final status.
        swipeRefresh.setRefreshing(true);
        viewModel.edit(bookletId, description, expirationDate)
                .observe(this, this::handleEditResponse);
    }

    private void handleEditResponse(LiveResponse<BookletOperationResponse> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeRefresh.setRefreshing(false);
            liveHelper.handleResponse(this, x -> onEditFinished(x), response);
        }
    }

    private void onEditFinished(LiveResponse<BookletOperationResponse> response) {
        showMessageAndReload();
    }

    @OnClick
    public void onExecuteClick(View view) {
        AddDescriptionDialog.newInstance(3).show(getSupportFragmentManager(), null);
    }

    private void executeBooklet(String description) {
        progressDialog.show();
        // Execute has its own view-model call, like cancel.
        viewModel.execute(bookletId, description).observe(this, this::handleExecuteResponse);
    }

    private void handleExecuteResponse(LiveResponse<BookletOperationResponse> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            liveHelper.handleResponse(this, x -> onExecuteFinished(x), response);
        }
    }

    private void onExecuteFinished(LiveResponse<BookletOperationResponse> response) {
        showMessageAndReload();
    }

    private void loadDetails() {
        if (bookletId != null) {
            // The spinner starts only when a request is actually made.
            swipeRefresh.setRefreshing(true);
            viewModel.getDetails(bookletId).observe(this, this::handleDetailsResponse);
        }
    }

    private void handleDetailsResponse(LiveResponse<BookletDetailsResponse> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeRefresh.setRefreshing(false);
            // The user list is cleared on every final status, before ResponseHandler decides
            // whether showLoadedDetails runs.
            usersAdapter.clearUsers();
            liveHelper.handleResponse(this, x -> showLoadedDetails(response, x), response);
        }
    }

    private void showLoadedDetails(LiveResponse<BookletDetailsResponse> response, LiveResponse<BookletDetailsResponse> latest) {
        // Stored first so that onAdapterReady and onEditClick see the new details.
        details = response.getData();
        showCommonFields(response.getData());
        showByDetailType(response.getData());
        updateActions(response.getData());
        // Sorts the list returned by getUsers in place, by ascending role value, before the
        // adapter receives it.
        Collections.sort(response.getData().getUsers(), (x, y) -> compareByRole(x, y));
        usersAdapter.setUsers(response.getData().getUsers());
        detailsRoot.setVisibility(View.VISIBLE);
    }

    private static int compareByRole(BookletDetailsResponse.User x, BookletDetailsResponse.User y) {
        // A negative result puts x first. For example, role values 1 and 3 give 1 - 3 = -2, so
        // role 1 sorts first.
        return x.getRole().getValue() - y.getRole().getValue();
    }

    private void showCommonFields(BookletDetailsResponse response) {
        // A null detail type shows "-", and showByDetailType then leaves the type-specific views
        // untouched.
        tvDetailType.setText(response.getDetailType() != null ? response.getDetailType().getName() : "-");
        sourceDeposit.setText(getString(R.string.sourceDeposit, response.getSourceDeposit()));
        description.setText(getString(R.string.description, TextUtils2.valueOrDash(response.getDescription())));
        amount.setText(getString(R.string.amount, response.getAmount()));
        // Set here from the top-level field. TRANSFER, ACH_TRANSFER, AUTO_TRANSFER and
        // ACH_AUTO_TRANSFER overwrite it with a value from their own detail object.
        destinationDeposit.setText(getString(R.string.destinationDeposit,
                TextUtils2.valueOrDash(response.getDestinationDeposit())));
    }

    private void showByDetailType(BookletDetailsResponse response) {
        if (response != null && response.getDetailType() != null) {
            // Each type fills or hides its own views. A type without a case changes nothing beyond
            // the common fields.
            switch (response.getDetailType()) {
                case TRANSFER:
                    showTransfer(response);
                    break;
                case ACH_TRANSFER:
                    showAchTransfer(response);
                    break;
                case AUTO_TRANSFER:
                    showAutoTransfer(response);
                    break;
                case ACH_AUTO_TRANSFER:
                    showAchAutoTransfer(response);
                    break;
                // Batch types list their entries through bookletAdapter. BATCH_TRANSFER hides the
                // destination card, and ACH_BATCH_TRANSFER hides the owner line.
                case BATCH_TRANSFER:
                    destinationCard.setVisibility(View.GONE);
                    bookletAdapter.setResponse(response);
                    break;
                case ACH_BATCH_TRANSFER:
                    owner.setVisibility(View.GONE);
                    bookletAdapter.setResponse(response);
                    break;
            }
        }
    }

    /**
     * A plain transfer takes its destination from the normal transfer detail and hides both the
     * owner line and the entries list.
     */
    private void showTransfer(BookletDetailsResponse response) {
        destinationDeposit.setText(getString(R.string.destinationDeposit,
                TextUtils2.valueOrDash(response.getNormalTransferDetail().getDestinationDeposit())));
        owner.setVisibility(View.GONE);
        list.setVisibility(View.GONE);
    }

    private void showAchTransfer(BookletDetailsResponse response) {
        String iban = response.getAchTransferDetail().getTransaction().getIbanNumber();
        // This local owner string shadows the owner field, which is why the TextView below is
        // reached through this.owner.
        String owner = response.getAchTransferDetail().getTransaction().getOwnerName();
        destinationDeposit.setText(getString(R.string.destinationDeposit, TextUtils2.valueOrDash(iban)));
        this.owner.setText(getString(R.string.destinationOwner, TextUtils2.valueOrDash(owner)));
        list.setVisibility(View.GONE);
    }

    private void showAutoTransfer(BookletDetailsResponse response) {
        String depositNumber = response.getAutoTransferDetail().getDestinationDepositNumber();
        destinationDeposit.setText(getString(R.string.destinationDeposit, TextUtils2.valueOrDash(depositNumber)));
        owner.setVisibility(View.GONE);

        // AUTO_TRANSFER replaces the adapter with one that takes this activity as its ready
        // listener, so the date rows can call onAdapterReady. From here on, the field refers to
        // the new adapter.
        bookletAdapter = new BookletDetailsAdapter(this, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(bookletAdapter);
        list.setNestedScrollingEnabled(false);
        bookletAdapter.setResponse(response);
    }

    /**
     * Unlike ACH_TRANSFER, this type keeps the entries list in use and passes it the response.
     */
    private void showAchAutoTransfer(BookletDetailsResponse response) {
        String iban = response.getAchAutoTransferDetail().getTransaction().getIbanNumber();
        String owner = response.getAchAutoTransferDetail().getTransaction().getOwnerName();
        destinationDeposit.setText(getString(R.string.destinationDeposit, TextUtils2.valueOrDash(iban)));
        this.owner.setText(getString(R.string.destinationOwner, TextUtils2.valueOrDash(owner)));
        bookletAdapter.setResponse(response);
    }

    private void updateActions(BookletDetailsResponse response) {
        // Approve and deny are both controlled by the isApprovable flag.
        setButtonEnabled(approve, response.isApprovable());
        setButtonEnabled(deny, response.isApprovable());
        setButtonEnabled(execute, response.isExecutable());
        setButtonEnabled(cancel, response.isCancellable());
        setButtonEnabled(edit, response.isEditable());
    }

    private void setButtonEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
        // A disabled button is drawn at half opacity, and an enabled one at full opacity.
        button.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * The shared ending for every finished operation and for an OK result in onActivityResult.
     */
    private void showMessageAndReload() {
        new CustomToast(this, getString(R.string.requestSent));
        loadDetails();
    }

    @Override
    public void submitDescription(String description, int action) {
        // Action codes: 0 approve, 1 deny, 2 cancel, 3 execute
        switch (action) {
            case 0:
                approveWithDescription(description);
                break;

            case 2:
                cancelBooklet(description);
                break;

            case 1:
                denyBooklet(description);
                break;

            case 3:
                executeBooklet(description);
                break;
        }
    }
}
