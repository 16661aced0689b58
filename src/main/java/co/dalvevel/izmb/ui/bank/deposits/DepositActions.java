/*
 * Carries out the user's actions from the deposits screen: opening statements, charts and barcode
 * screens, deleting or blocking cards, changing a PIN and showing balances. Network operations
 * share one pattern. Each hides the keyboard, shows the shared progress dialog and observes the
 * view model's LiveData with the given lifecycle owner. On the first non-progress response, it
 * dismisses the dialog and passes the response to the response handler with a follow-up callback.
 * Card operations that need card details first open a dialog that collects them and calls back
 * into this class.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.deposits.ActionCallback;
import app.deposits.DepositActionListener;
import app.deposits.DepositSelectedCallback;
import app.deposits.DepositsViewModel;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.SyncStatus;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.balance.BalanceDialogFragment;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivity;
import co.dalvevel.izmb.ui.bank.deposits.cardpin.CardChangePinDialog;
import co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivity;
import co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsActivity;
import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.scanner.GenerateBarcodeActivity;
import co.dalvevel.izmb.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class DepositActions implements DepositActionListener {

    /**
     * The activity must be non-null here, because the progress dialog's message is read from it
     * immediately.
     */
    public DepositActions(Activity activity, LifecycleOwner lifecycleOwner, FragmentManager fragmentManager, DepositsViewModel depositsViewModel, ResponseHandler responseHandler) {
        this.depositsViewModel = depositsViewModel;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.fragmentManager = fragmentManager;
        this.responseHandler = responseHandler;

        // One dialog is shared by every operation, so overlapping requests show and dismiss the
        // same dialog. Its message is the statements-retrieval text for all of them.
        progressDialog = ViewUtils.createProgressDialog(activity, false, activity.getString(R.string.wait_of_retrieving_statements));
    }

    public Activity getActivity() {
        return activity;
    }

    protected Activity activity;
    protected LifecycleOwner lifecycleOwner;
    protected FragmentManager fragmentManager;
    protected DepositsViewModel depositsViewModel;
    protected ResponseHandler responseHandler;
    protected ProgressDialog progressDialog;

    private void onBalanceLoadedAgain(Deposit deposit, DepositSelectedCallback callback, LiveResponse response) {
        showBalance(deposit, callback);
    }

    /**
     * Follow-up for the deposit balance request. It matches handleBalanceLive except for the
     * callback it passes.
     */
    private void handleBalanceLiveAgain(Deposit deposit, DepositSelectedCallback callback, LiveResponse response) {
        // Null and in-progress updates are skipped, so the dialog stays up until a final response
        // arrives.
        if (response == null || response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) return;

        progressDialog.dismiss();

        responseHandler.handleResponse(activity, result -> onBalanceLoadedAgain(deposit, callback, result), response);
    }

    /**
     * Looks the deposit up again by id and type. The callback and balance dialog receive the view
     * model's copy, not the object passed in.
     */
    protected void showBalance(Deposit deposit, DepositSelectedCallback callback) {
        Deposit d = depositsViewModel.getDepositByType(deposit.getDepositId(), deposit.getType());
        callback.onDepositSelected(d);
        BalanceDialogFragment
                .newInstance(d)
                .show(getFragmentManager(), "show");
    }

    @Override
    public void onDepositClick(Deposit deposit) {
        activity.startActivity(
                new Intent(activity, GenerateBarcodeActivity.class)
                        .putExtra("depositNumber", deposit.getDepositNumber())
        );
    }

    /**
     * Runs when the card info dialog returns card details and a one-time password for a balance
     * request.
     */
    private void confirmCardBalanceOtp(Deposit deposit, DepositSelectedCallback depositSelectedCallback, String pan, String cvv2, String edate, String otp) {
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        progressDialog.show();
        depositsViewModel.fetchCardBalance(pan, cvv2, edate, otp).observe(lifecycleOwner, response -> handleBalanceLive(deposit, depositSelectedCallback, response));
    }

    private void handleBalanceLive(Deposit deposit, DepositSelectedCallback callback, LiveResponse response) {
        if (response == null || response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) return;

        progressDialog.dismiss();
        responseHandler.handleResponse(activity, result -> onBalanceLoaded(deposit, callback, result), response);
    }

    private void onBalanceLoaded(Deposit deposit, DepositSelectedCallback callback, LiveResponse response) {
        showBalance(deposit, callback);
    }

    @Override
    public void onCardAction(BankCard card, ActionCallback callback) {
        MyAlertDialog.create(
                getActivity().getString(R.string.msg_action_remove_card),
                activity.getString(R.string.card),
                getActivity().getString(R.string.no),
                getActivity().getString(R.string.yes),
                DepositActions::dismissDialog,
                dialog -> deleteCard(callback, card, dialog)
        ).show(getFragmentManager(), null);
    }

    private static void dismissDialog(MyAlertDialog dialogInterface) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    /**
     * The caller's callback is notified before the card is removed or marked.
     */
    private void deleteCard(ActionCallback callback, BankCard card, MyAlertDialog dialogInterface) {
        callback.onDone();

        // A card that was never synced is deleted. A synced card is marked DELETE and saved with
        // that status.
        if (!card.isSynced()) {
            depositsViewModel.deleteCard(card);
        } else {
            card.setSyncStatus(SyncStatus.DELETE.getValue());
            depositsViewModel.updateCard(card);
            List<BankCard> cards = new ArrayList<>();
            cards.add(card);
        }

        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    @Override
    public void onCardEdit(BankCard card, DepositSelectedCallback callback) {
        // The dialog returns the PAN, CVV2, expiry, and old and new PIN to changeCardPin.
        CardChangePinDialog.newInstance(card.getPan(), this::changeCardPin).show(getFragmentManager(), "card");
    }

    private void changeCardPin(String pan, String cvv2, String exp, String oldPass, String newPas) {
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        progressDialog.show();
        depositsViewModel.submitCardTransfer(pan, cvv2, exp, oldPass, newPas).observe(lifecycleOwner, response -> handlePinChangeResult(response));
    }

    /**
     * Only a final response dismisses the dialog; null and in-progress states are ignored.
     */
    private void handlePinChangeResult(LiveResponse response) {
        if (response == null || response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) return;

        progressDialog.dismiss();
        responseHandler.handleResponse(getActivity(), this::showPinChangeError, response);
    }

    /**
     * Passed to the response handler as its callback; shows the request-done toast.
     */
    private void showPinChangeError(LiveResponse response) {
        new CustomToast(getActivity(), getActivity().getString(R.string.msg_request_done));
    }

    @Override
    public void onCardDelete(BankCard card, DepositSelectedCallback callback) {
        // Opens the card info dialog in block mode. Its result goes to blockCard with the card's
        // PAN, CVV2, expiry and one-time password.
        CardInfoDialog.newInstance(card.getPan(), CardOTPPasswordType.BLOCK, this::blockCard).show(getFragmentManager(), "card");
    }

    private void blockCard(String pan, String cvv2, String exp, String otp) {
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        progressDialog.show();
        // Each block request registers a new observer, which stays attached for the lifecycle of
        // lifecycleOwner.
        depositsViewModel.submitCardAction(pan, cvv2, exp, otp).observe(lifecycleOwner, response -> handleBlockResult(response));
    }

    private void handleBlockResult(LiveResponse response) {
        if (response == null || response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS) return;
        progressDialog.dismiss();
        responseHandler.handleResponse(getActivity(), this::showLiveError, response);
    }

    private void showLiveError(LiveResponse response) {
        new CustomToast(getActivity(), getActivity().getString(R.string.msg_request_done));
    }

    @Override
    public void onCardDetails(BankCard card, DepositSelectedCallback callback) {
        getActivity().startActivity(new Intent(getActivity(), CardDepositsActivity.class).putExtra("source", card.getPan()));
    }

    @Override
    public void onDepositEdit(Deposit deposit, DepositSelectedCallback callback) {
        // Type 0 opens deposit statements with the deposit number. Any other type treats the
        // number as a card and opens card statements.
        if (deposit.getType() == 0) {
            getActivity().startActivity(new Intent(getActivity(), DepositStatementsActivity.class).putExtra("deposit", deposit.getDepositNumber()));
        } else {
            getActivity().startActivity(new Intent(getActivity(), CardStatementsActivity.class).putExtra("card", deposit.getDepositNumber()));
        }
    }

    @Override
    public void onCardOperation(BankCard card, DepositSelectedCallback callback) {
        Intent intent = new Intent(activity, AddCardActivity.class);
        // Tells AddCardActivity which action to take and which stored card to act on.
        intent.putExtra("extraActionCard", 1);
        intent.putExtra("extraId", card.getId());
        activity.startActivity(intent);
    }

    @Override
    public void onAccountAction(BankAccount account, DepositSelectedCallback callback) {
        activity.startActivity(new Intent(activity, ChartsActivity.class).putExtra("extraAccountNumber", account.getNumber()));
    }

    @Override
    public void onDepositOperation(Deposit deposit, DepositSelectedCallback callback) {
        ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        // Type 0 deposits fetch their balance at once. Other types first need card details and a
        // one-time password, which the card info dialog collects before the request is sent.
        if (deposit.getType() == 0) {
            progressDialog.show();
            depositsViewModel.getDepositBalance(deposit.getDepositNumber()).observe(lifecycleOwner, response -> handleBalanceLiveAgain(deposit, callback, response));
        } else {
            // Uses the fragmentManager field directly, the same one getFragmentManager returns.
            CardInfoDialog.newInstance(deposit.getDepositNumber(), CardOTPPasswordType.BALANCE_REQUEST, (pan, cvv2, exp, otp) -> confirmCardBalanceOtp(deposit, callback, pan, cvv2, exp, otp)).show(fragmentManager, "card");
        }
    }

    @Override
    public void onDepositToggle(Deposit deposit, boolean selected) {
        // A false result shows the type-specific error message. Type 1 picks card messages and any
        // other type picks deposit messages. Example: successfully enabling a type 1 card shows
        // the card-enabled message with its number, while disabling shows a message without the
        // number.
        boolean res = depositsViewModel.setDepositStatus(deposit, selected);
        if (!res)
            new CustomToast(activity, activity.getString(deposit.getType() == 1 ? R.string.error_card_display_disabled : R.string.error_deposit_display_disabled));
        else
            new CustomToast(activity, selected ? activity.getString(deposit.getType() == 1 ? R.string.msg_card_display_enabled : R.string.msg_deposit_display_enabled, deposit.getDepositNumber()) : activity.getString(deposit.getType() == 1 ? R.string.msg_card_display_disabled : R.string.msg_deposit_display_disabled));
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
