package app.loan;

import androidx.lifecycle.q_2;

import b7.a_2;

import co.dalvevel.izmb.api.model.loan.LoanDetailResponse;

import app.repository.LoanRepository;

/**
 * Loads one loan's details and exposes them together with a loading flag.
 */
public class LoanDetailViewModel extends androidx.lifecycle.z_2 {

    private LoanRepository repository;

    private final q_2<Boolean> loadingState = new q_2<>();
    private q_2<LoanDetailResponse> loanDetail = new q_2<>();

    public LoanDetailViewModel(LoanRepository repository) {
        this.repository = repository;
    }

    public void loadLoanDetail(String loanId) {
        // The flag is set true from the disposable callback and reset from the no-argument
        // callback.
        Z6.b_2.f(() -> repository.getLoanDetail(loanId))
                .k(m7.a_2.a())
                .g(a_2.a())
                .e(disposable -> loadingState.o(Boolean.TRUE))
                .b(() -> loadingState.o(Boolean.FALSE))
                .h(loanDetail::o);
    }

    public q_2<Boolean> getLoadingState() {
        return loadingState;
    }

    public q_2<LoanDetailResponse> getLoanDetail() {
        return loanDetail;
    }
}
