package viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.cardotp.CardOTPResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.model.LiveResponse;

import app.repository.CardRepository;

/**
 * View model of the card info dialog: the stored card, the one-time password request and the
 * seconds left until another password may be asked for.
 */
public class CardInfoViewModel extends ViewModel {
    public final MutableLiveData<Integer> countdown = new MutableLiveData<>(0);

    private final CardRepository cardRepository;
    private CountDownTimer timer;

    public CardInfoViewModel(CardRepository cardRepository) {
        this.cardRepository = cardRepository;
    }

    public LiveData<BankCard> getCard(String pan) {
        return new MutableLiveData<>(cardRepository.getCardByNumber(pan));
    }

    public LiveData<LiveResponse<CardOTPResponse>> requestCardOtp(String pan, String expiry, String cvv2, CardOTPPasswordType action) {
        return cardRepository.requestCardOtpWithDetails(pan, expiry, null, cvv2, expiry, action);
    }

    public void startCountdown(int seconds) {
        if (timer != null) timer.cancel();
        countdown.setValue(seconds);
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdown.setValue((int) Math.ceil(millisUntilFinished / 1000.0));
            }

            @Override
            public void onFinish() {
                countdown.setValue(0);
            }
        };
        timer.start();
    }

    @Override
    protected void onCleared() {
        if (timer != null) timer.cancel();
    }
}
