package app.autotransfer;

import androidx.lifecycle.q_2;

import b7.a_2;

import c7.b_2;

import co.dalvevel.izmb.api.model.transfer.AutoTransferCancelResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;

import app.viewmodel.DisposableViewModel;

import app.repository.TransferService;

/**
 * Runs two independent requests, statements and cancel, each with its own loading flag. Finishing
 * one never clears the other's flag.
 */
public class AutoTransferStatementsViewModel extends DisposableViewModel {
    private final q_2<AutoTransferCancelResponse> cancelResult;
    private final q_2<Boolean> cancelLoading;
    private final TransferService repository;
    private final q_2<AutoTransferStatementsResponse> statements;
    private final q_2<Boolean> statementsLoading;

    public AutoTransferStatementsViewModel(TransferService repository) {
        q_2<Boolean> q_2Var = new q_2<>();
        this.statementsLoading = q_2Var;
        q_2<Boolean> q_2Var2 = new q_2<>();
        this.cancelLoading = q_2Var2;
        q_2<AutoTransferStatementsResponse> q_2Var3 = new q_2<>();
        this.statements = q_2Var3;
        q_2<AutoTransferCancelResponse> q_2Var4 = new q_2<>();
        this.cancelResult = q_2Var4;
        this.repository = repository;
    }

    /**
     * limit comes before offset here and in the repository call. Both are int, so a swap still
     * compiles.
     */
    private AutoTransferStatementsResponse fetchStatements(int limit, int offset) {
        return this.repository.s(limit, offset);
    }

    private void onStatementsStart(b_2 disposable) {
        this.statementsLoading.o(Boolean.TRUE);
    }

    /**
     * A failure only clears the loading flag. statements keeps its previous value, and the error
     * is not exposed to observers.
     */
    private void onStatementsError(Throwable e) {
        this.statementsLoading.o(Boolean.FALSE);
    }

    private void onStatementsComplete() {
        this.statementsLoading.o(Boolean.FALSE);
    }

    private AutoTransferCancelResponse fetchCancelResponse(String transferId) {
        return this.repository.m(transferId);
    }

    private void onCancelStart(b_2 disposable) {
        this.cancelLoading.o(Boolean.TRUE);
    }

    private void onCancelError(Throwable e) {
        this.cancelLoading.o(Boolean.FALSE);
    }

    private void onCancelComplete() {
        this.cancelLoading.o(Boolean.FALSE);
    }

    /**
     * cancelLoading goes true at start and false on error or completion. The result handler writes
     * to cancelResult; the error handler does not.
     */
    public void cancelAutoTransfer(final String transferId) {
        addDisposable(Z6.b_2.f(() -> fetchCancelResponse(transferId)).k(m7.a_2.a()).g(a_2.a()).e(disposable -> onCancelStart(disposable)).d(throwable -> onCancelError(throwable)).b(() -> onCancelComplete()).h(cancelResult::o));
    }

    public void loadStatements(final int limit, final int offset) {
        // Each call starts a separate request. Loading is set true at start and false on both
        // error and completion.
        addDisposable(Z6.b_2.f(() -> fetchStatements(limit, offset)).k(m7.a_2.a()).g(a_2.a()).e(disposable -> onStatementsStart(disposable)).d(throwable -> onStatementsError(throwable)).b(() -> onStatementsComplete()).h(statements::o));
    }

    public q_2<AutoTransferStatementsResponse> getStatements() {
        return this.statements;
    }

    public q_2<AutoTransferCancelResponse> getCancelResult() {
        return this.cancelResult;
    }

    public q_2<Boolean> getCancelLoading() {
        return this.cancelLoading;
    }

    public q_2<Boolean> getStatementsLoading() {
        return this.statementsLoading;
    }
}
