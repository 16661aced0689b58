package app.loan;

import androidx.lifecycle.q_2;

import b7.a_2;

import co.dalvevel.izmb.api.model.loan.LoanAutoPaymentResponse;

import app.repository.LoanRepository;

/**
 * Submits an automatic payment for a loan and exposes the response together with a loading flag.
 */
public class LoanAutoPayViewModel extends androidx.lifecycle.z_2 {

    private LoanRepository repository;

    private final q_2<Boolean> loadingState = new q_2<>();
    private q_2<LoanAutoPaymentResponse> autoPaymentResult = new q_2<>();

    public LoanAutoPayViewModel(LoanRepository repository) {
        this.repository = repository;
    }

    public void submitAutoPayment(String loanId, String sourceAccount) {
        // The flag is set true from the disposable callback and reset from both the throwable
        // callback and the no-argument callback, so a failed request also clears it.
        Z6.b_2.f(() -> repository.submitAutoPayment(loanId, sourceAccount))
                .k(m7.a_2.a())
                .g(a_2.a())
                .e(disposable -> loadingState.o(Boolean.TRUE))
                .d(throwable -> loadingState.o(Boolean.FALSE))
                .b(() -> loadingState.o(Boolean.FALSE))
                .h(autoPaymentResult::o);
    }

    public q_2<LoanAutoPaymentResponse> getAutoPaymentResult() {
        return this.autoPaymentResult;
    }

    public q_2<Boolean> getLoadingState() {
        return loadingState;
    }
}
