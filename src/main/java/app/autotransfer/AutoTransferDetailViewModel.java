package app.autotransfer;

import androidx.lifecycle.q_2;
import androidx.lifecycle.z_2;

import b7.a_2;

import c7.b_2;

import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;

import app.repository.TransferService;

public class AutoTransferDetailViewModel extends z_2 {
    private final q_2<Boolean> loading = new q_2<>();
    private q_2<AutoTransferDetailResponse> detailResult = new q_2<>();
    private TransferService repository;

    public AutoTransferDetailViewModel(TransferService repository) {
        this.repository = repository;
    }

    /**
     * Arguments go on as entityNumber, limit, page. limit and page are both int, so a swap still
     * compiles.
     */
    private AutoTransferDetailResponse fetchDetail(String entityNumber, int limit, int page) {
        return this.repository.r(entityNumber, limit, page);
    }

    private void onDetailStart(b_2 disposable) {
        this.loading.o(Boolean.TRUE);
    }

    /**
     * A failure only clears loading; detailResult keeps its last value.
     */
    private void onDetailError(Throwable e) {
        this.loading.o(Boolean.FALSE);
    }

    private void onDetailComplete() {
        this.loading.o(Boolean.FALSE);
    }

    private void onDetailSuccess(AutoTransferDetailResponse response) {
        this.detailResult.o(response);
    }

    public void loadDetail(final String entityNumber, final int limit, final int page) {
        // loading is true from start until error or completion. The response goes to
        // onDetailSuccess, which sets detailResult.
        Z6.b_2.f(() -> fetchDetail(entityNumber, limit, page)).k(m7.a_2.a()).g(a_2.a()).e(disposable -> onDetailStart(disposable)).d(throwable -> onDetailError(throwable)).b(() -> onDetailComplete()).h(response -> onDetailSuccess(response));
    }

    public q_2<AutoTransferDetailResponse> getDetailResult() {
        return this.detailResult;
    }

    public q_2<Boolean> getLoading() {
        return this.loading;
    }
}
