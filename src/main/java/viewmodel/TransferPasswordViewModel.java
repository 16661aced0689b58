/*
 * Loads the source account into accountLiveData and, from it, answers what the confirmation screen
 * must ask for; until the account is loaded, the answers fall back to defaults. Ticket requests go
 * to TransferService, after which ticketTimer can count down to a resend. One timer runs at a
 * time, and it is stopped when the view model is cleared. Whether a transfer may go ahead, and how
 * long to wait, come straight from TransferService's cooldown.
 */
package viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.ticket.TransferTicketResponse;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.model.LiveResponse;

import app.repository.DepositRepository;
import app.repository.TransferService;

import java.util.List;

/**
 * Transfer confirmation: the source account and what it requires (transfer password, SMS ticket
 * or both), the ticket request with its resend countdown, and the cooldown TransferService keeps
 * after each transfer.
 */
public class TransferPasswordViewModel extends ViewModel {

    public final MutableLiveData<BankAccount> accountLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> ticketTimer = new MutableLiveData<>();

    private final DepositRepository depositRepository;
    private final TransferService transferService;
    private CountDownTimer timer;

    public TransferPasswordViewModel(DepositRepository depositRepository, TransferService transferService) {
        this.depositRepository = depositRepository;
        this.transferService = transferService;
    }

    public void loadAccount(long accountId) {
        // The account is set with setValue, so this must run on the main thread; the checks below
        // see the account at once.
        accountLiveData.setValue(depositRepository.getAccountById(accountId));
    }

    /**
     * Without a loaded account both a ticket and a password are asked for, as for an account with
     * no stated requirement.
     */
    public boolean isTicketRequired() {
        BankAccount account = accountLiveData.getValue();
        return account == null || account.needTicket();
    }

    public boolean isPasswordRequired() {
        BankAccount account = accountLiveData.getValue();
        // As with the ticket, a missing account counts as requiring the password.
        return account == null || account.needTransferPassword();
    }

    public String getPersonality() {
        BankAccount account = accountLiveData.getValue();
        // null until an account is loaded.
        return account == null ? null : account.getPersonality();
    }

    public boolean isTimerValid() {
        return transferService.isReady();
    }

    public long getTimeoutMillis() {
        // Returns TransferService's getCountdownSeconds value unchanged, with no conversion to
        // milliseconds.
        return transferService.getCountdownSeconds();
    }

    public LiveData<LiveResponse<TransferTicketResponse>> requestTicket(String source, String destination, String destinationName, String transferType, String ticketType, String amount, String ticketMetadata, List<BatchTransferRequest.BatchTransferDestination> destinations) {
        return transferService.createTransferTicket(source, destination, destinationName, transferType, ticketType, amount, ticketMetadata, destinations);
    }

    public void startTicketTimer(int seconds) {
        // Cancels any running timer, so a resend restarts the count instead of running two timers.
        if (timer != null)
            timer.cancel();
        ticketTimer.setValue(seconds);
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left, rounded down; for example, 29 600 ms shows 29.
                ticketTimer.setValue((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Ends at 0 so observers see the countdown finish even if the last tick was above
                // zero.
                ticketTimer.setValue(0);
            }
        }.start();
    }

    @Override
    protected void onCleared() {
        // Stops the timer so it does not keep setting values after the view model is gone.
        if (timer != null)
            timer.cancel();
    }
}
