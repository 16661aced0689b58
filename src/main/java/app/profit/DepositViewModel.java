/*
 * Backs a deposit calculator screen. Pure arithmetic methods compute compound and simple interest,
 * and the two calculateDepositResult methods post a DepositResult to calculation. The load methods
 * run repository calls on the io scheduler and deliver results on the main thread into LiveData
 * fields. They set loading true on subscribe and false on error or finish. All subscriptions go
 * into one CompositeDisposable that onCleared disposes, so results from requests still running are
 * dropped after clearing.
 */
package app.profit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import co.dalvevel.izmb.api.model.bankcalc.CurrencyRatesResponse;
import co.dalvevel.izmb.api.model.bankcalc.DepositRatesResponse;
import co.dalvevel.izmb.api.model.bankcalc.IBanDepositResponse;

import app.repository.BankCalcRepository;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DepositViewModel extends ViewModel {

    private final BankCalcRepository repository;
    /**
     * One flag shared by all three load methods, so it turns false as soon as any of them
     * finishes, even while another is still running.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<CurrencyRatesResponse> currencyRates = new MutableLiveData<>();
    private final MutableLiveData<DepositRatesResponse> depositRates = new MutableLiveData<>();
    private final MutableLiveData<IBanDepositResponse> ibanDeposit = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The calculate methods use postValue, so they may be called from any thread.
     */
    public final MutableLiveData<DepositResult> calculation = new MutableLiveData<>();

    public DepositViewModel(BankCalcRepository repository) {
        this.repository = repository;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    // mode 0 returns the total with profit, 1 the last profit, 3 the paid-in sum; anything else 0
    public long calculateCompoundInterest(long principal, long monthlyInstallment, int days, int mode) {
        long totalInstallments = principal;
        // Daily profit at 300/365000, truncated by integer division. For a principal of 1,000,000
        // this gives 300,000,000/365,000 = 821.
        long profit = totalInstallments * 300 / 365000;
        long totalPrincipal = principal + profit;

        // Runs days-1 times, so days <= 1 skips the loop. Each pass adds the installment to both
        // totals, adds the previous profit to totalPrincipal, then recomputes profit from the new
        // balance. With 1,000,000, installment 0 and 2 days: total = 1,001,642, profit = 823,
        // paid-in = 1,000,000.
        for (int i = 1; i < days; i++) {
            totalInstallments += monthlyInstallment;
            totalPrincipal += monthlyInstallment + profit;

            profit = totalPrincipal * 300 / 365000;
        }

        switch (mode) {
            case 0:
                return totalPrincipal;
            case 1:
                return profit;
            case 3:
                return totalInstallments;
            default:
                return 0;
        }
    }

    public void calculateDepositResult(long initialInvestment, DepositTerm term) {

        // Yearly profit, rounded to a whole unit. For example, 1,000,000 at OneYearLongTerm's 20.5
        // gives 205,000.
        final long rate = Math.round(initialInvestment * term.getRate() / 100);
        // Dividing by 12.0 keeps the fraction for rounding: 205,000/12 = 17,083.33 becomes 17,083.
        final long monthlyProfit = Math.round(rate / 12.0);

        // The total adds the yearly profit multiplied by the term in whole years.
        calculation.postValue(new DepositResult(initialInvestment, initialInvestment + rate * term.getPeriod().toYears(), monthlyProfit));
    }

    public long calculateSimpleInterest(long amount, int rate, int days, int mode) {
        // rate (int) times amount (long) is widened to long, and the division truncates. For
        // example, 1,000,000 at 20 for 30 days gives 600,000,000/36500 = 16,438.
        long profit = rate * amount * days / 36500;
        switch (mode) {
            case 0:
                return amount + profit;
            case 1:
                return profit;
            default:
                return 0;
        }
    }

    public void calculateDepositResultByDays(long initialInvestment, DepositTerm term) {

        // Profit for one 30.5-day month at the yearly percent rate. For example, 1,000,000 at 12.0
        // gives 366,000,000/36500 = 10,027.4, which rounds to 10,027. The total multiplies this by
        // the period's toMonths().
        final long rate = Math.round(initialInvestment * term.getRate() * 30.5 / 36500.0);

        calculation.postValue(new DepositResult(initialInvestment, initialInvestment + rate * term.getPeriod().toMonths(), rate));
    }

    /**
     * Runs inside fromCallable on the io thread. An exception, or a null result, reaches the
     * stream as an error.
     */
    private IBanDepositResponse fetchIban(String iban) {
        return repository.transferToIban(iban);
    }

    /**
     * doOnSubscribe runs on the subscribing thread, and setValue requires the main thread, so
     * loadIban and loadIbanByCode must be called from the main thread.
     */
    private void onIbanFetched(Disposable d) {
        loading.setValue(true);
    }

    /**
     * doFinally also runs after an error, so loading is set false twice on failure.
     */
    private void onIbanError(Throwable throwable) {
        loading.setValue(false);
    }

    private void onIbanComplete() {
        loading.setValue(false);
    }

    private IBanDepositResponse fetchIbanByCode(String bankCode) {
        return repository.transferFromIban(bankCode);
    }

    private void onIbanByCodeFetched(Disposable d) {
        loading.setValue(true);
    }

    private void onIbanByCodeError(Throwable throwable) {
        loading.setValue(false);
    }

    private void onIbanByCodeComplete() {
        loading.setValue(false);
    }

    public void loadIban(String iban) {

        // The empty error consumer keeps errors from reaching RxJavaPlugins' global handler. A
        // failed request only resets loading and leaves ibanDeposit unchanged.
        disposables.add(Observable.fromCallable(() -> fetchIban(iban)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> onIbanFetched(d)).doOnError(throwable -> onIbanError(throwable)).doFinally(() -> onIbanComplete()).subscribe(ibanDeposit::setValue, throwable -> { }));
    }

    public void loadIbanByCode(String bankCode) {

        // Writes to the same ibanDeposit as loadIban, so whichever request finishes last
        // determines the value.
        disposables.add(Observable.fromCallable(() -> fetchIbanByCode(bankCode)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> onIbanByCodeFetched(d)).doOnError(throwable -> onIbanByCodeError(throwable)).doFinally(() -> onIbanByCodeComplete()).subscribe(ibanDeposit::setValue, throwable -> { }));
    }

    private void onRatesFetched(Disposable d) {
        loading.setValue(true);
    }

    private void onRatesError(Throwable throwable) {
        loading.setValue(false);
    }

    private void onRatesComplete() {
        loading.setValue(false);
    }

    public void loadCurrencyRates() {

        // Follows the same thread and loading rules as loadIban, including being called from the
        // main thread.
        disposables.add(Observable.fromCallable(repository::getCurrencyRates).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> onRatesFetched(d)).doOnError(throwable -> onRatesError(throwable)).doFinally(() -> onRatesComplete()).subscribe(currencyRates::setValue, throwable -> { }));
    }

    @Override
    protected void onCleared() {
        // Disposing first stops pending callbacks from touching LiveData. A disposed
        // CompositeDisposable also disposes anything added to it later.
        disposables.dispose();
        super.onCleared();
    }

    public MutableLiveData<IBanDepositResponse> getIbanDeposit() {
        return ibanDeposit;
    }


    public MutableLiveData<CurrencyRatesResponse> getCurrencyRates() {
        return currencyRates;
    }

    /**
     * Immutable result whose constructor is package-private. monthlyInterest holds a twelfth of
     * the yearly profit or the 30.5-day figure, depending on which method built it.
     */
    public static class DepositResult {
        public final long principal;
        public final long total;
        public final long monthlyInterest;

        DepositResult(long principal, long total, long monthlyInterest) {
            this.principal = principal;
            this.total = total;
            this.monthlyInterest = monthlyInterest;
        }
    }
}
