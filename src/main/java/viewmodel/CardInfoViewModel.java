/*
 * Reads a bank card from the repository by id, or by number together with the bank resolved from
 * that number. It requests a one-time card password and runs a one-second countdown after a
 * request. countdown and livePassCountdown are the same LiveData, so observers of either see every
 * tick. Only one timer runs at a time, and it is stopped when the view model is cleared.
 */
package viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.cardotp.CardOTPResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.LiveResponse;

import app.helpers.BankLogoResolver;
import app.repository.CardRepository;

/**
 * Card details entry: the card, a one-time (live) password request for it, and the countdown in
 * seconds until another may be requested. countdown and livePassCountdown are the same data.
 */
public class CardInfoViewModel extends ViewModel {

    public final MutableLiveData<Integer> countdown = new MutableLiveData<>();
    /**
     * The same object as countdown, so setting one sets the other.
     */
    public final MutableLiveData<Integer> livePassCountdown = countdown;

    private final CardRepository repository;
    private CountDownTimer timer;

    public CardInfoViewModel(CardRepository repository) {
        this.repository = repository;
    }

    public BankCard getCard(long cardId) {
        return repository.getCardById(cardId);
    }

    public LiveData<BankCard> loadCard(long cardId) {
        return repository.getCardLiveById(cardId);
    }

    public LiveData<BankCard> getCard(String pan) {
        // The bank is resolved from the card number first and passed with the number to the
        // lookup.
        return repository.getCardLiveByNumber(BankLogoResolver.findBankByCardNumber(pan), pan);
    }

    /**
     * The request has no field for the description; the expiry goes both as the card's expiry and
     * as the optional expiry.
     */
    public LiveData<LiveResponse<CardOTPResponse>> requestOtp(String pan, String expirationDate, String cvv2, String description, String amount, CardOTPPasswordType type) {
        return repository.requestCardOtpWithDetails(pan, expirationDate, amount, cvv2, expirationDate, type);
    }

    public LiveData<LiveResponse<CardOTPResponse>> requestCardOtp(String pan, String expiry, String cvv2, CardOTPPasswordType action) {
        // The same request as requestOtp but with no amount, which is sent as null.
        return repository.requestCardOtpWithDetails(pan, expiry, null, cvv2, expiry, action);
    }

    public void startCountdown(int seconds) {
        // Cancels any running timer first, so two timers never write to countdown at once.
        if (timer != null)
            timer.cancel();
        // Shows the full count at once, before the first tick arrives.
        countdown.setValue(seconds);
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds the remaining milliseconds down; for example, 59 400 ms
                // shows 59.
                countdown.setValue((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Sets 0 explicitly, since the last tick can land above zero.
                countdown.setValue(0);
            }
        }.start();
    }

    public void startLivePassCountdown(int seconds) {
        startCountdown(seconds);
    }

    @Override
    protected void onCleared() {
        // Stops the timer so it does not keep setting values after the view model is gone.
        if (timer != null)
            timer.cancel();
    }
}
