/*
 * Fetches a deposit's turnovers report asynchronously and exposes it as LiveData. The value is
 * IN_PROGRESS at once, then replaced once by either the body or an error from the ErrorMapper.
 * Unlike the other repositories, it reads no local bank or user data; the request is built only
 * from the caller's arguments.
 */
package app.repository;

import app.network.api.DepositService;

import error.ErrorMapper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.deposit.TurnoversReportResponse;
import co.dalvevel.izmb.model.LiveResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static co.dalvevel.izmb.model.LiveResponse.of;
import static co.dalvevel.izmb.model.LiveResponseStatus.IN_PROGRESS;

public class TurnoversRepository {

    private final DepositService turnoverApi;
    private final ErrorMapper errorHandler;

    public TurnoversRepository(DepositService turnoverApi, ErrorMapper errorHandler) {
        this.turnoverApi = turnoverApi;
        this.errorHandler = errorHandler;
    }

    public LiveData<LiveResponse<TurnoversReportResponse>> getTurnoversReport(String srcDeposit, int adviceReceipt) {
        MutableLiveData<LiveResponse<TurnoversReportResponse>> liveData = new MutableLiveData<>();
        // setValue requires the main thread, so callers must invoke this method from it.
        liveData.setValue(of(IN_PROGRESS));
        turnoverApi.getTurnoversReport(srcDeposit, adviceReceipt).enqueue(new Callback<TurnoversReportResponse>() {
            @Override
            public void onResponse(Call<TurnoversReportResponse> call, Response<TurnoversReportResponse> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(of(response.body()));
                } else {
                    // Non-2xx replies are mapped from their error body here; transport and
                    // conversion failures arrive in onFailure instead.
                    liveData.setValue(of(errorHandler.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<TurnoversReportResponse> call, Throwable t) {
                liveData.setValue(of(errorHandler.fromThrowable(t)));
            }
        });
        return liveData;
    }
}
