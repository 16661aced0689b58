/*
 * Runs over-the-counter requests: fetching an access token, listing currencies, listing and
 * deleting financial assessments and cheque-book requests, and submitting new ones. Most methods
 * read the active customer's CIF from the local database, enqueue a Retrofit call and return a
 * MutableLiveData. That LiveData starts as IN_PROGRESS and later holds either the response body or
 * an ErrorMapper error. prepareRequest stores a token in PreferenceStore under "accessToken" and
 * submitFinancialAssessment reads it back, so a successful prepareRequest must come first for that
 * request to carry a current token. registerChequeBook instead hands its call to
 * LiveResponses.toLiveData.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import error.ErrorMapper;
import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.helpers.CryptoUtils;
import app.helpers.LiveResponses;
import app.helpers.PreferenceStore;
import app.network.api.OtcApi;

import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.api.model.otc.CurrenciesResponse;
import co.dalvevel.izmb.api.model.otc.Currency;
import co.dalvevel.izmb.api.model.otc.FinancialAssessmentRequest;
import co.dalvevel.izmb.api.model.otc.FinancialAssessmentsResponse;
import co.dalvevel.izmb.api.model.otc.OTCBasicRequest;
import co.dalvevel.izmb.api.model.otc.Period;
import co.dalvevel.izmb.api.model.otc.RegisterChequeBookRequest;
import co.dalvevel.izmb.api.model.otc.RequestedChequesResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.List;

public class OtcRepository {

    private final OtcApi otcApi;

    /**
     * Read only by prepareRequest, for the server token and UUID that make up the Basic
     * credential.
     */
    private final UserDao userDao;

    private final BankDao bankDao;

    private final BankCustomerDao bankCustomerDao;

    private final ErrorMapper errorMapper;

    /**
     * Shared store for the "accessToken" value that prepareRequest writes and getAccessToken
     * reads.
     */
    private final PreferenceStore preferenceStore;

    public OtcRepository(
            OtcApi otcApi,
            UserDao userDao,
            BankDao bankDao,
            BankCustomerDao bankCustomerDao,
            ErrorMapper errorMapper,
            PreferenceStore preferenceStore) {
        this.otcApi = otcApi;
        this.userDao = userDao;
        this.bankDao = bankDao;
        this.bankCustomerDao = bankCustomerDao;
        this.errorMapper = errorMapper;
        this.preferenceStore = preferenceStore;
    }

    /**
     * Returns whatever PreferenceStore holds under the key. Before any successful prepareRequest,
     * this class has written nothing there.
     */
    private String getAccessToken() {
        return preferenceStore.getString("accessToken");
    }

    /**
     * Fetches the external access token with the device credential (serverToken:uuid in Basic
     * form) and stores it under "accessToken" for the requests that follow.
     */
    public LiveData<LiveResponse<BasicResponse>> prepareRequest() {

        final MutableLiveData<LiveResponse<BasicResponse>> result = new MutableLiveData<>();
        // Callers see IN_PROGRESS at once. setValue must run on the main thread, so this method
        // and the callbacks below have to run there.
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        User user = userDao.getUser();
        // A missing user or field becomes an empty string, so the credential is never null. With
        // server token "abc" and UUID "u1", the string "abc:u1" is Base64-encoded and prefixed
        // with "Basic "; with no user the string is just ":".
        String basicAuth = "Basic " + CryptoUtils.base64Encode(String.format("%s:%s",
                user != null && user.getServerToken() != null ? user.getServerToken() : "",
                user != null && user.getUuid() != null ? user.getUuid() : ""));

        // The second argument is the fixed credential type "DEVICE". The call is asynchronous, so
        // result is returned before the token arrives.
        otcApi.token(basicAuth, "DEVICE").enqueue(new Callback<ClubTokenResponse>() {
            @Override
            public void onResponse(Call<ClubTokenResponse> call, Response<ClubTokenResponse> response) {

                // Success here is the body's own flag, not the HTTP status. When HTTP succeeds but
                // the flag is false, Retrofit's errorBody() is null, and that null is what
                // ErrorMapper receives.
                if (response.body() != null && response.body().isSuccessful()) {
                    // Overwrites any earlier token, so later requests use the newest one.
                    preferenceStore.putString("accessToken", response.body().getData());
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ClubTokenResponse> call, Throwable t) {
                // Transport failures, such as no connection, arrive here instead of onResponse and
                // become an error result.
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });

        return result;
    }

    /**
     * Sends no customer data; the currency list request carries no CIF.
     */
    public LiveData<LiveResponse<CurrenciesResponse>> getCurrencies() {

        final MutableLiveData<LiveResponse<CurrenciesResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        otcApi.currencyList().enqueue(new Callback<CurrenciesResponse>() {
            @Override
            public void onResponse(
                    Call<CurrenciesResponse> call,
                    Response<CurrenciesResponse> response) {

                // An HTTP success with no body also takes the error branch.
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<CurrenciesResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });

        return result;
    }

    /**
     * Lists the active customer's financial assessments by sending only the CIF in an
     * OTCBasicRequest.
     */
    public LiveData<LiveResponse<FinancialAssessmentsResponse>> getFinancialAssessments() {

        final MutableLiveData<LiveResponse<FinancialAssessmentsResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // If findActive returns null, getCif throws on the calling thread before any request is
        // sent, and the caller gets the exception instead of the LiveData.
        String cif = bankCustomerDao.findActive().getCif();
        OTCBasicRequest otcBasicRequest = new OTCBasicRequest(cif);

        otcApi.financialAssessments(otcBasicRequest).enqueue(new Callback<FinancialAssessmentsResponse>() {
            @Override
            public void onResponse(
                    Call<FinancialAssessmentsResponse> call,
                    Response<FinancialAssessmentsResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<FinancialAssessmentsResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });

        return result;
    }

    public LiveData<LiveResponse<RequestedChequesResponse>> getRequestedCheques() {

        final MutableLiveData<LiveResponse<RequestedChequesResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // Same CIF-only body as getFinancialAssessments; the endpoint, not the request, decides
        // what is listed.
        String cif = bankCustomerDao.findActive().getCif();
        OTCBasicRequest otcBasicRequest = new OTCBasicRequest(cif);

        otcApi.requestChequeBooks(otcBasicRequest).enqueue(new Callback<RequestedChequesResponse>() {
            @Override
            public void onResponse(Call<RequestedChequesResponse> call, Response<RequestedChequesResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<RequestedChequesResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });

        return result;
    }

    public LiveData<LiveResponse<BasicResponse>> deleteChequeBook(String requestNumber) {

        final MutableLiveData<LiveResponse<BasicResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        String cif = bankCustomerDao.findActive().getCif();
        OTCBasicRequest otcBasicRequest = new OTCBasicRequest(cif);

        // requestNumber picks the cheque-book request to delete, while the CIF body names the
        // active customer.
        otcApi.deleteChequeBook(otcBasicRequest, requestNumber).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });

        return result;
    }

    public LiveData<LiveResponse<BasicResponse>> deleteFinancialAssessment(String requestNumber) {

        final MutableLiveData<LiveResponse<BasicResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        String cif = bankCustomerDao.findActive().getCif();
        OTCBasicRequest otcBasicRequest = new OTCBasicRequest(cif);

        // Mirrors deleteChequeBook with the financial-assessment endpoint, using the same
        // requestNumber and CIF pair.
        otcApi.deleteFinancialAssessment(otcBasicRequest, requestNumber).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });

        return result;
    }

    public LiveData<LiveResponse<BasicResponse>> submitFinancialAssessment(
            String persianName,
            String persianFamily,
            String personalId,
            String branchCode,
            Currency currency,
            Period period,
            String phoneNumber,
            String email,
            boolean temporaryImports,
            List<String> deposits) {

        final MutableLiveData<LiveResponse<BasicResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // A null current bank or active customer throws here, before the request is built.
        Bank bank = bankDao.findCurrent();
        String cif = bankCustomerDao.findActive().getCif();

        // Carries the token stored by prepareRequest, read at this moment, along with the bank's
        // SWIFT code and the CIF.
        FinancialAssessmentRequest request = new FinancialAssessmentRequest(
                cif,
                getAccessToken(),
                bank.getSwiftCode()
        );

        // The two name arguments fill the English first- and last-name fields, and personalId
        // fills the passport number. temporaryImports sets the expiration flag.
        request.setFirstNameEn(persianName);
        request.setLastNameEn(persianFamily);
        request.setPassportNumber(personalId);
        request.setBranchCode(branchCode);
        request.setCurrency(currency);
        request.setPeriod(period);
        request.setShowExpiration(temporaryImports);
        // The deposits list is handed to the request object as is; no filtering or ordering
        // happens here.
        request.setDeposits(deposits);

        otcApi.requestFinancialAssessment(request).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });

        return result;
    }

    public LiveData<LiveResponse<BasicResponse>> registerChequeBook(
            String depositNumber,
            int leavesCount,
            String depositType) {

        // Unlike the other methods, a missing active customer sends a null CIF and token instead
        // of throwing. The token here is the customer's own, not the stored "accessToken".
        BankCustomer customer = bankCustomerDao.findActive();
        String cif = customer != null ? customer.getCif() : null;
        String token = customer != null ? customer.getToken() : null;
        Bank bank = bankDao.findCurrent();

        RegisterChequeBookRequest request = new RegisterChequeBookRequest(
                cif,
                bank.getSwiftCode(),
                token,
                depositNumber,
                leavesCount,
                depositType
        );

        // This method sets no IN_PROGRESS value; the returned LiveData is whatever
        // LiveResponses.toLiveData builds from the call and ErrorMapper.
        return LiveResponses.toLiveData(otcApi.registerChequeBook(request), errorMapper);
    }
}
