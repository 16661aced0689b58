/*
 * Bottom-sheet editor for one destination in a batch transfer. It takes the destination and its
 * DestinationType from its arguments, fills the recipient, owner, factor number and amount fields,
 * and lets the user pick a saved recipient or attach a comment. Accept runs local checks on amount
 * and recipient format, then asks the view model to validate the destination. Once a final
 * response arrives, the resolved owner name and the typed values are written into the destination
 * and BatchTransferValidator checks it. On success the dialog dismisses and passes the destination
 * to the host's DestinationSaveListener.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import batchtransfer.BatchTransferValidator;
import batchtransfer.BatchTransferViewModel;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import listeners.DestinationListener;
import app.helpers.AmountInWords;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import app.di.InjectableFragment;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.transfer.AddCommentDialogFragment;
import co.dalvevel.izmb.ui.transfer.destination.DestinationsDialogFragment;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@SuppressLint("NonConstantResourceId")
public class BatchTransferDestinationDialog extends BottomSheetDialogFragment implements InjectableFragment, DestinationListener {

    /**
     * Both are written from outside; initViews hands amountFormatter to the amount field, and
     * onValidateResult routes responses through apiHandler.
     */
    AmountInWords amountFormatter;
    ResponseHandler apiHandler;

    private ProgressDialog progressDialog;
    private DestinationType destinationType;
    /**
     * Taken from the host context in onAttach; it stays null when the host does not implement the
     * interface, and then a successful owner lookup only closes the dialog.
     */
    private DestinationSaveListener listener;
    private BatchTransferViewModel viewModel;

    /**
     * Edited in place: saveComment and onOwnerResolved write into this object, and
     * onSaveInstanceState stores it.
     */
    private BatchTransferRequest.BatchTransferDestination destination;


    @BindView(R.id.et_destination)
    MyRecipientWidget etDestination;

    @BindView(R.id.tv_destination_holder)
    TextView tvDestinationHolder;

    @BindView(R.id.factor_number)
    View factorNumber;

    @BindView(R.id.et_factor_number)
    TextView etFactorNumber;

    @BindView(R.id.et_amount)
    MyFormattedEditText etAmount;

    @BindView(R.id.toman)
    TextView toman;

    @BindView(R.id.btn_add_comment)
    View btnAddComment;

    @BindView(R.id.btn_recipient_list)
    View btnRecipientList;

    ViewModelProvider.Factory viewModelFactory;

    private void initViews() {

        progressDialog = ViewUtils.createProgressDialog(getContext(), false, getString(R.string.please_wait));

        etDestination.setRecipientType(destinationType.name());
        etDestination.setRecipient(destination.getDestination());

        tvDestinationHolder.setText(destination.getOwnerName());

        etFactorNumber.setText(destination.getFactorNumber());

        etAmount.setAmountTarget(toman, amountFormatter);
        // Because && binds tighter than ||, the stored amount is written when the field returns
        // null, or when it is empty and the stored amount is non-zero; an empty field with a
        // stored 0 stays empty.
        if (etAmount.getAmount() == null || etAmount.getAmount().isEmpty() && destination.getAmount() != 0)
            etAmount.setText(String.valueOf(destination.getAmount()));

        etAmount.requestFocus();

        btnAddComment.setOnClickListener(this::onAddCommentClick);
        btnRecipientList.setOnClickListener(this::onRecipientListClick);

        // Scoped to this dialog; findBank and onAcceptClick depend on it, so neither works before
        // initViews has run.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BatchTransferViewModel.class);
    }

    /**
     * The comment goes into the destination right away, before and regardless of Accept.
     */
    private void saveComment(AddCommentDialogFragment fragment, String comment) {
        fragment.dismiss();
        destination.setDescription(comment);
    }

    private void onAddCommentClick(View view) {
        AddCommentDialogFragment.newInstance(destination.getDescription(), getResources().getInteger(R.integer.batch_item_description_char_limit),
                this::saveComment).show(getChildFragmentManager(), "cmt");
    }

    private void onRecipientListClick(View view) {
        DestinationsDialogFragment.newInstanceWithListener(destinationType, this).show(getChildFragmentManager(), "rcp");
    }

    /**
     * Called on the response handler's success path; when the response carries no owner data, a
     * generic error dialog is shown and nothing is saved.
     */
    private void onOwnerResolved(LiveResponse response, String recipient, String amount, LiveResponse res) {
        if (response.getData() != null) {
            tvDestinationHolder.setText(((DestinationOwnerResponse) response.getData()).getFullName());
            if (listener != null) {

                destination.setDestination(recipient);
                // amount is the text read on Accept; a value that is not a plain decimal number
                // makes parseLong throw here.
                destination.setAmount(Long.parseLong(amount));
                destination.setFactorNumber(etFactorNumber.getText().toString());
                destination.setOwnerName(tvDestinationHolder.getText().toString());

                // A non-null message means the destination failed validation; it is shown as a
                // toast and the dialog stays open with the new values already written.
                String errorMessage = BatchTransferValidator.validate(getContext(), destinationType, destination);
                if (errorMessage != null) {
                    new CustomToast(getContext(), errorMessage);
                    return;
                }

                // The dialog closes before the listener sees the saved destination.
                dismiss();
                listener.onDestinationSaved(destination);
            } else dismiss();
        } else ErrorDialog.newInstance(getString(R.string.message_unknown_error)).show(getChildFragmentManager(), null);
    }

    private void onOwnerError(LiveResponse errorResponse) {
        ErrorDialog.newInstance(getString(R.string.message_unknown_error)).show(getChildFragmentManager(), null);
    }

    private void onValidateResult(String recipient, String amount, LiveResponse response) {
        // IN_PROGRESS updates are ignored; any other status closes the progress dialog and hands
        // the response to apiHandler, with onOwnerError as the fallback.
        if (!LiveResponseStatus.IN_PROGRESS.equals(response.getLiveStatus())) {
            progressDialog.dismiss();
            apiHandler.handleResponseWithFallback(getContext(),
                    r -> this.onOwnerResolved(response, recipient, amount, r),
                    this::onOwnerError, response);
        }
    }

    /**
     * The "Item" and "Type" keys must match those read in onCreateView and written in
     * onSaveInstanceState.
     */
    public static BatchTransferDestinationDialog newInstance(DestinationType destinationType, BatchTransferRequest.BatchTransferDestination item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("Item", item);
        bundle.putString("Type", destinationType.name());
        BatchTransferDestinationDialog fragment = new BatchTransferDestinationDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a DestinationSaveListener only logs the cast failure.
            listener = (DestinationSaveListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

    @Override
    public Bank findBank(String swift) {
        // A swift code with no bank falls back to the "ETC" entry, which may itself be null.
        Bank bank = viewModel.getBank(swift);
        if (bank == null)
            bank = viewModel.getBank("ETC");
        return bank;
    }

    @Override
    public void onDestinationSelected(DestinationsDialogFragment fragment, String cardNumber) {
        // A recipient picked from the list replaces the recipient field; owner and amount are left
        // as they are.
        fragment.dismiss();
        etDestination.setRecipient(cardNumber);
    }

    public interface DestinationSaveListener {
        void onDestinationSaved(BatchTransferRequest.BatchTransferDestination destination);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved state is read first, but arguments, when present, are read afterwards and
        // overwrite it, so a dialog made through newInstance ends up with the values from its
        // arguments.
        if (savedInstanceState != null) {
            destination = (BatchTransferRequest.BatchTransferDestination) savedInstanceState.getSerializable("Item");
            destinationType = DestinationType.valueOf(savedInstanceState.getString("Type"));
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            destination = (BatchTransferRequest.BatchTransferDestination) bundle.getSerializable("Item");
            destinationType = DestinationType.valueOf(bundle.getString("Type"));
        }
        return LayoutInflater.from(requireActivity()).inflate(R.layout.batch_transfer_details_add_dialog, container, false);
    }

    @OnClick(R.id.btn_accept)
    public void onAcceptClick() {
        // Order of checks: a missing or empty amount, then the IBAN or account format for that
        // type, and only then the remote validation; each failure shows a toast and stops.
        String amount = etAmount.getAmount();
        String recipient = etDestination.getRecipient();
        String factorNumber = etFactorNumber.getText().toString();
        if (amount != null && !amount.isEmpty()) {
            if (destinationType.equals(DestinationType.IBAN) && !Bank.isValidIBAN(recipient)) {
                new CustomToast(requireActivity(), getString(R.string.invalid_iban));
            } else if (destinationType.equals(DestinationType.ACCOUNT) && !Bank.isValidAccount(recipient)) {
                new CustomToast(requireActivity(), getString(R.string.invalid_card));
            } else {
                progressDialog.show();
                // The observer lives with the view lifecycle and captures recipient and amount as
                // they were read at this click.
                viewModel.validateDestination(recipient, factorNumber)
                        .observe(getViewLifecycleOwner(), response -> this.onValidateResult(recipient, amount, response));
            }
        } else {
            new CustomToast(requireContext(), getString(R.string.error_invalid_amount));
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Type is stored by enum name and turned back with valueOf in onCreateView.
        outState.putSerializable("Item", destination);
        outState.putString("Type", destinationType.name());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
    }
}
