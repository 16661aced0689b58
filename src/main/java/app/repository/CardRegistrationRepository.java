/*
 * Exposes four card-registration calls to the remote card API, each returning a LiveData that
 * first holds an in-progress LiveResponse and later one final result. Each method builds its
 * request from its arguments plus locally stored data: the bank found by a fixed swift code, the
 * stored user's username, or both. It then enqueues the request asynchronously, and the callback
 * replaces the in-progress value with either the parsed body or an error mapped by the
 * ErrorMapper. The methods share no mutable state, and every call makes its own LiveData.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import error.ErrorMapper;

import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.network.api.PeyvandApi;

import co.dalvevel.izmb.api.model.peyvand.InitRegisterCardRequest;
import co.dalvevel.izmb.api.model.peyvand.InitRegisterCardResponse;
import co.dalvevel.izmb.api.model.peyvand.InquiryRequest;
import co.dalvevel.izmb.api.model.peyvand.InquiryResponse;
import co.dalvevel.izmb.api.model.peyvand.RegisterCardRequest;
import co.dalvevel.izmb.api.model.peyvand.UnregisterCardsRequest;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static co.dalvevel.izmb.model.LiveResponse.of;
import static co.dalvevel.izmb.model.LiveResponseStatus.IN_PROGRESS;

public class CardRegistrationRepository {

    private final BankDao bankDao;
    private final UserDao userDao;
    private final PeyvandApi cardApi;
    private final ErrorMapper errorHandler;

    public CardRegistrationRepository(BankDao bankDao,
                                      UserDao userDao,
                                      PeyvandApi cardApi,
                                      ErrorMapper errorHandler) {
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.cardApi = cardApi;
        this.errorHandler = errorHandler;
    }

    /**
     * Starts registration of a card from its number and expiry. The bank row is looked up by the
     * hard-coded swift code on every call. If that lookup returns null, getSwiftCode throws here
     * on the caller's thread, so nothing is enqueued and no LiveData is returned.
     */
    public LiveData<LiveResponse<InitRegisterCardResponse>> initRegisterCard(String pan, String exp) {
        MutableLiveData<LiveResponse<InitRegisterCardResponse>> liveData = new MutableLiveData<>();
        // setValue must run on the main thread, so callers must invoke this method from it.
        // Observers see IN_PROGRESS at once, before the network call starts.
        liveData.setValue(of(IN_PROGRESS));
        Bank bank = bankDao.findBySwiftCode("IRZAIR");
        InitRegisterCardRequest request = new InitRegisterCardRequest(pan, exp, bank.getSwiftCode());
        cardApi.initRegisterCard(request).enqueue(new Callback<InitRegisterCardResponse>() {
            @Override
            public void onResponse(Call<InitRegisterCardResponse> call, Response<InitRegisterCardResponse> response) {
                // isSuccessful means an HTTP code from 200 to 299. A 4xx or 5xx reply takes the
                // else branch, where its error body goes to the ErrorMapper. On success,
                // response.body() may be null and is handed to of as is.
                if (response.isSuccessful()) {
                    liveData.setValue(of(response.body()));
                } else {
                    liveData.setValue(of(errorHandler.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<InitRegisterCardResponse> call, Throwable t) {
                // Transport and conversion failures arrive here instead of onResponse. Retrofit
                // calls exactly one of the two callbacks, so the LiveData gets a single final
                // value after IN_PROGRESS.
                liveData.setValue(of(errorHandler.fromThrowable(t)));
            }
        });
        // This is returned before either callback fires, so the caller must observe it to see the
        // later result.
        return liveData;
    }

    public LiveData<LiveResponse<InquiryResponse>> inquiry() {
        MutableLiveData<LiveResponse<InquiryResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(of(IN_PROGRESS));
        Bank bank = bankDao.findBySwiftCode("IRZAIR");
        // Reads the stored user on each call; a null user or a null bank throws here before
        // anything is enqueued. The inquiry is keyed only on username and bank swift code, with no
        // card argument.
        InquiryRequest request = new InquiryRequest(userDao.getUser().getUsername(), bank.getSwiftCode());
        cardApi.inquiry(request).enqueue(new Callback<InquiryResponse>() {
            @Override
            public void onResponse(Call<InquiryResponse> call, Response<InquiryResponse> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(of(response.body()));
                } else {
                    liveData.setValue(of(errorHandler.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<InquiryResponse> call, Throwable t) {
                liveData.setValue(of(errorHandler.fromThrowable(t)));
            }
        });
        return liveData;
    }

    public LiveData<LiveResponse<BasicResponse>> registerCard(String branchCode, String isoName, String pan,
                                                              String cardOwnerName) {
        MutableLiveData<LiveResponse<BasicResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(of(IN_PROGRESS));
        // Combines the caller's branch code, ISO name, card number and owner name with the fixed
        // bank's swift code and the stored username. The arguments below must stay in
        // RegisterCardRequest's constructor order.
        Bank bank = bankDao.findBySwiftCode("IRZAIR");
        User user = userDao.getUser();
        RegisterCardRequest request = new RegisterCardRequest(branchCode, bank.getSwiftCode(),
                isoName, pan, user.getUsername(), cardOwnerName);
        cardApi.registerCard(request).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(of(response.body()));
                } else {
                    liveData.setValue(of(errorHandler.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                liveData.setValue(of(errorHandler.fromThrowable(t)));
            }
        });
        return liveData;
    }

    /**
     * Unlike the other three methods, this one does no bank lookup: the request carries only the
     * stored username and the given card number.
     */
    public LiveData<LiveResponse<BasicResponse>> unregisterCards(String pan) {
        MutableLiveData<LiveResponse<BasicResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(of(IN_PROGRESS));
        User user = userDao.getUser();
        UnregisterCardsRequest request = new UnregisterCardsRequest(user.getUsername(), pan);
        cardApi.unregisterCards(request).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(of(response.body()));
                } else {
                    liveData.setValue(of(errorHandler.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                liveData.setValue(of(errorHandler.fromThrowable(t)));
            }
        });
        return liveData;
    }
}
