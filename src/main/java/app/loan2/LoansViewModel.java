package app.loan2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import c7.b_2;

import app.repository.LoanRepository;

import co.dalvevel.izmb.api.model.loan.LoansResponse;

public class LoansViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loading = new MutableLiveData<Boolean>();
    private LoanRepository repository;

    private MutableLiveData<LoansResponse> loans = new MutableLiveData<LoansResponse>();

    public LoansViewModel(LoanRepository repository) {
        this.repository = repository;
    }

    private LoansResponse fetchLoans() {
        return repository.getLoans();
    }

    private void onLoadStarted(b_2 d) {
        loading.o(true);
    }

    private void onLoadFailed(Throwable t) {
        loading.m(false);
    }

    private void onLoansLoaded(LoansResponse loansResponse) {
        loans.o(loansResponse);
    }

    private void onLoadCompleted() {
        loading.o(false);
    }

    public void requestLoans() {
        Z6.b_2.f(this::fetchLoans)
                .k(m7.a_2.a())
                .g(b7.a_2.a())
                .e(this::onLoadStarted)
                .d(this::onLoadFailed)
                .b(this::onLoadCompleted)
                .h(this::onLoansLoaded);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<LoansResponse> getLoans() {
        return loans;
    }
}
