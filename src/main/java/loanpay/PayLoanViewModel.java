/*
 * Runs a loan installment payment through LoanRepository, by deposit or by card, and shows its
 * progress and outcome as LiveData. Each pay method wraps the blocking repository call in an
 * Observable that runs on the io scheduler and switches to the main thread. It sets loading true
 * on subscribe and false when the stream ends, and puts the response into payResult.
 */
package loanpay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.loan.PayLoanResponse;

import app.repository.LoanRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pays a loan installment from a deposit (transfer password and SMS ticket) or from a card; each
 * payment runs on the io scheduler and posts its response on the main thread.
 */
public class PayLoanViewModel extends ViewModel {

    private final LoanRepository repository;
    /**
     * Set with setValue, and doOnSubscribe runs on the calling thread, so the pay methods must be
     * called on the main thread.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<PayLoanResponse> payResult = new MutableLiveData<>();

    public PayLoanViewModel(LoanRepository repository) {
        this.repository = repository;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<PayLoanResponse> getPayResult() {
        return payResult;
    }

    public void payWithDeposit(String loanId, long amount, String depositNumber, String txPass, String ticket) {
        // doFinally puts loading back to false after a success and after an error alike.
        Observable.fromCallable(() -> repository.payLoanByDeposit(loanId, amount, depositNumber, txPass, ticket)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> loading.setValue(true)).doFinally(() -> loading.setValue(false)).subscribe(payResult::setValue, e -> { });
    }

    public void payWithCard(String loanId, long amount, String cardNumber, String password, String expirationDate, String cvv2) {
        Observable.fromCallable(() -> repository.payLoanByCard(loanId, amount, cardNumber, password, expirationDate, cvv2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> loading.setValue(true)).doFinally(() -> loading.setValue(false)).subscribe(payResult::setValue, e -> { });
    }
}
