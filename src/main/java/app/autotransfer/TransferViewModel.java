/*
 * Starts five kinds of transfer request: auto ACH transfer, auto transfer, booklet ACH auto
 * transfer, scheduled booklet transfer and auto ACH calculation. Each wraps a repository call in
 * fromCallable, runs it on an io thread and delivers on the main thread. All five share one
 * loading flag, set true on subscribe and false on error and on finish. When two overlap, the
 * first to end turns it false while the other still runs. Results go to per-operation LiveData,
 * except that both booklet paths write bookletResult. findBank and getReasons call their
 * repositories directly on the caller's thread.
 */
package app.autotransfer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferResponse;
import co.dalvevel.izmb.api.model.transfer.ReasonResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.LiveResponse;

import app.viewmodel.DisposableViewModel;

import app.repository.BankStore;
import app.repository.BookletRepository;
import app.repository.TransferService;

import java.util.Date;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class TransferViewModel extends DisposableViewModel {
    private final MutableLiveData<AutoAchTransferResponse> autoAchResult;
    private final MutableLiveData<AutoAchTransferCalculateResponse> autoAchCalculation;
    /**
     * Used only by findBank; none of the request chains touch it.
     */
    private final BankStore bankRepository;
    private final MutableLiveData<AutoTransferResponse> autoTransferResult = new MutableLiveData<>();
    /**
     * Written by both submitBooklet and submitScheduledBooklet, so the value alone does not tell
     * an observer which request produced it.
     */
    private final MutableLiveData<BookletTransferResponse> bookletResult = new MutableLiveData<>();
    /**
     * One flag for all five request kinds. Each chain's start handler sets it true, and its error
     * and finish handlers set it false.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Backs the two booklet paths; every other request goes through repository.
     */
    private final BookletRepository bookletRepository;
    private final TransferService repository;

    public TransferViewModel(TransferService repository, BookletRepository bookletRepository, BankStore bankRepository) {
        this.autoAchResult = new MutableLiveData<>();
        this.autoAchCalculation = new MutableLiveData<>();
        this.repository = repository;
        this.bookletRepository = bookletRepository;
        this.bankRepository = bankRepository;
    }

    /**
     * Forwards all eleven arguments positionally to repository.createAutoAchTransfer. Several adjacent String
     * parameters mean a reordering compiles unnoticed.
     */
    private AutoAchTransferResponse autoAchTransfer(String sourceNumber, String destinationNumber, long amount,
                                                    String sourceDescription, String destinationDescription, String title, List<Date> schedule,
                                                    Destination destination, String phoneNumber, String repeatEndType, String repeatEndValue) {
        return this.repository.createAutoAchTransfer(sourceNumber, destinationNumber, amount, sourceDescription, destinationDescription, title, schedule, destination, phoneNumber, repeatEndType, repeatEndValue);
    }

    /**
     * Runs on the thread that called submitAutoAch, because doOnSubscribe is placed below
     * observeOn; setValue here therefore needs that thread to be the main one.
     */
    private void onAutoAchStart(Disposable disposable) {
        this.loading.setValue(Boolean.TRUE);
    }

    /**
     * Sets loading false before doFinally sets it false again, so an observer may receive FALSE
     * twice for one failed request.
     */
    private void onAutoAchError(Throwable e) {
        this.loading.setValue(Boolean.FALSE);
    }

    private void onAutoAchComplete() {
        this.loading.setValue(Boolean.FALSE);
    }

    /**
     * Unlike the ACH path, this takes a single start Date plus repeatType, dayOfMonth and
     * dayOfWeek, and ends with a repeatEndDate string. All fifteen arguments go to
     * createAutoTransfer in the order received.
     */
    private AutoTransferResponse autoTransfer(String sourceNumber, String destinationNumber, long amount,
                                              String sourceDescription, String destinationDescription, Date schedule,
                                              int repeatType, String title, int dayOfMonth, int dayOfWeek,
                                              Destination destination, String phoneNumber, String phoneRepresentative,
                                              String customerNumber, String repeatEndDate) {
        return this.repository.createAutoTransfer(sourceNumber, destinationNumber, amount, sourceDescription, destinationDescription, schedule, repeatType, title, dayOfMonth, dayOfWeek, destination, phoneNumber, phoneRepresentative, customerNumber, repeatEndDate);
    }

    private void onAutoTransferStart(Disposable disposable) {
        this.loading.setValue(Boolean.TRUE);
    }

    private void onAutoTransferError(Throwable e) {
        this.loading.setValue(Boolean.FALSE);
    }

    private void onAutoTransferComplete() {
        this.loading.setValue(Boolean.FALSE);
    }

    /**
     * Routes to bookletRepository.createAchAutoTransfer rather than TransferService. It takes a
     * category string where the ACH path takes a Destination, and passes its eleven arguments in
     * order.
     */
    private BookletTransferResponse bookletTransfer(String sourceNumber, String destinationNumber, long amount,
                                                    String sourceDescription, String destinationDescription, String category,
                                                    String title, List<Date> schedule, String phoneNumber,
                                                    String repeatEndType, String repeatEndValue) {
        return this.bookletRepository.createAchAutoTransfer(sourceNumber, destinationNumber, amount, sourceDescription, destinationDescription, category, title, schedule, phoneNumber, repeatEndType, repeatEndValue);
    }

    private void onBookletStart(Disposable disposable) {
        this.loading.setValue(Boolean.TRUE);
    }

    private void onBookletError(Throwable e) {
        this.loading.setValue(Boolean.FALSE);
    }

    private void onBookletComplete() {
        this.loading.setValue(Boolean.FALSE);
    }

    /**
     * Goes to bookletRepository.createAutoTransfer with schedule as a long instead of a Date list.
     * It also carries durationDays, a second title, dayOfWeek, a bank code and a filename, all
     * forwarded in order.
     */
    private BookletTransferResponse scheduledBookletTransfer(String sourceNumber, String destinationNumber, long amount, String description, String title, long schedule, int durationDays, String title2, int dayOfWeek, String destinationBankCode, String filename) {
        return this.bookletRepository.createAutoTransfer(sourceNumber, destinationNumber, amount, description, title, schedule, durationDays, title2, dayOfWeek, destinationBankCode, filename);
    }

    private void onScheduledStart(Disposable disposable) {
        this.loading.setValue(Boolean.TRUE);
    }

    private void onScheduledError(Throwable e) {
        this.loading.setValue(Boolean.FALSE);
    }

    private void onScheduledComplete() {
        this.loading.setValue(Boolean.FALSE);
    }

    /**
     * The calculation's error and finish handlers mirror the others and also write the shared
     * loading flag.
     */
    private void onCalculateError(Throwable e) {
        this.loading.setValue(Boolean.FALSE);
    }

    private void onCalculateComplete() {
        this.loading.setValue(Boolean.FALSE);
    }

    /**
     * destinationOwner is a boxed Integer, so null reaches calculateAutoAchTransfer as is; the
     * dates and repeatCount pass through unchanged.
     */
    private AutoAchTransferCalculateResponse requestCalculation(Date startDate, Date endDate, int repeatCount,
                                                                String sourceNumber, Integer destinationOwner) {
        return this.repository.calculateAutoAchTransfer(startDate, endDate, repeatCount, sourceNumber, destinationOwner);
    }

    private void onCalculateStart(Disposable disposable) {
        this.loading.setValue(Boolean.TRUE);
    }

    public void submitAutoAch(String sourceNumber, String destinationNumber, long amount,
                              String sourceDescription, String destinationDescription, String title,
                              List<Date> schedule, Destination destination, String phoneNumber,
                              String repeatEndType, String repeatEndValue) {
        // The lambda captures the arguments and reads them only when the io thread runs the
        // callable, so a schedule list the caller changes after this returns may be seen changed.
        // On success autoAchResult gets the response; on failure the empty consumer leaves it as
        // it was.
        addDisposable(Observable.fromCallable(() -> autoAchTransfer(sourceNumber, destinationNumber, amount, sourceDescription, destinationDescription, title, schedule, destination, phoneNumber, repeatEndType, repeatEndValue)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> onAutoAchStart(disposable)).doOnError(throwable -> onAutoAchError(throwable)).doFinally(() -> onAutoAchComplete()).subscribe(result -> autoAchResult.setValue(result), throwable -> { }));
    }

    public void submitAutoTransfer(String sourceNumber, String destinationNumber, final long amount,
                                   final String sourceDescription, final String destinationDescription,
                                   final Date schedule, final int repeatType, final String title,
                                   final int dayOfMonth, final int dayOfWeek, final Destination destination,
                                   final String phoneNumber, final String phoneRepresentative,
                                   final String customerNumber, final String repeatEndDate) {
        // Same chain shape as submitAutoAch, filling autoTransferResult on success. A null from
        // createAutoTransfer ends as an error rather than a null value, because fromCallable in
        // RxJava 2 does not emit null.
        addDisposable(Observable.fromCallable(() -> autoTransfer(sourceNumber, destinationNumber, amount, sourceDescription, destinationDescription, schedule, repeatType, title, dayOfMonth, dayOfWeek, destination, phoneNumber, phoneRepresentative, customerNumber, repeatEndDate)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> onAutoTransferStart(disposable)).doOnError(throwable -> onAutoTransferError(throwable)).doFinally(() -> onAutoTransferComplete()).subscribe(result -> autoTransferResult.setValue(result), throwable -> { }));
    }

    public void submitBooklet(String sourceNumber, String destinationNumber, long amount,
                              String sourceDescription, String destinationDescription, String category,
                              String title, List<Date> schedule, String phoneNumber,
                              String repeatEndType, String repeatEndValue) {
        // Sends the request to the booklet repository and posts the response to bookletResult;
        // failures change only loading.
        addDisposable(Observable.fromCallable(() -> bookletTransfer(sourceNumber, destinationNumber, amount, sourceDescription, destinationDescription, category, title, schedule, phoneNumber, repeatEndType, repeatEndValue)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> onBookletStart(disposable)).doOnError(throwable -> onBookletError(throwable)).doFinally(() -> onBookletComplete()).subscribe(result -> bookletResult.setValue(result), throwable -> { }));
    }

    public void submitScheduledBooklet(String sourceNumber, String destinationNumber, long amount,
                                       String description, String title, long schedule, int durationDays,
                                       String title2, int dayOfWeek, String destinationBankCode, String filename) {
        // Also writes bookletResult, so whichever booklet response arrives last replaces the
        // other, regardless of the order in which they were submitted.
        addDisposable(Observable.fromCallable(() -> scheduledBookletTransfer(sourceNumber, destinationNumber, amount, description, title, schedule, durationDays, title2, dayOfWeek, destinationBankCode, filename)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> onScheduledStart(disposable)).doOnError(throwable -> onScheduledError(throwable)).doFinally(() -> onScheduledComplete()).subscribe(result -> bookletResult.setValue(result), throwable -> { }));
    }

    public void calculateAutoAch(Date startDate, Date endDate, int repeatCount,
                                 String sourceNumber, Integer destinationOwner) {
        // Shares the loading flag with the submissions, so a calculation ending during a submit
        // turns loading false while the submit still runs. The result goes to autoAchCalculation.
        addDisposable(Observable.fromCallable(() -> requestCalculation(startDate, endDate, repeatCount, sourceNumber, destinationOwner)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> onCalculateStart(disposable)).doOnError(throwable -> onCalculateError(throwable)).doFinally(() -> onCalculateComplete()).subscribe(result -> autoAchCalculation.setValue(result), throwable -> { }));
    }

    /**
     * Getters return the MutableLiveData instances the chains write to, so observers see every
     * setValue, repeats included.
     */
    public MutableLiveData<AutoAchTransferResponse> getAutoAchResult() {
        return this.autoAchResult;
    }

    /**
     * Looks up synchronously on the caller's thread, unlike the request methods, which all run off
     * it.
     */
    public Bank findBank(String bankCode) {
        return this.bankRepository.findBankByCode(bankCode);
    }

    public MutableLiveData<BookletTransferResponse> getBookletResult() {
        return this.bookletResult;
    }

    public MutableLiveData<AutoAchTransferCalculateResponse> getAutoAchCalculation() {
        return this.autoAchCalculation;
    }

    public MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * Returns the repository's LiveData directly; each call goes back to repository.getTransferReasons.
     */
    public LiveData<LiveResponse<ReasonResponse>> getReasons() {
        return this.repository.getTransferReasons();
    }

    public MutableLiveData<AutoTransferResponse> getAutoTransferResult() {
        return this.autoTransferResult;
    }
}
