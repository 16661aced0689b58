/*
 * View model for changing the login password, the second password and the username, and for
 * checking typed text against security conditions loaded from the server. Each change method reads
 * the current bank, the user and the active customer synchronously, encrypts secrets with
 * CryptoUtils for that user, and enqueues a Retrofit call. It returns a LiveData that starts as
 * IN_PROGRESS, and the callback writes a NonPaymentActionHistory row before publishing the result.
 * setService loads conditions into the shared conditions LiveData, isInvalid reads it and
 * resetResults clears it, so rules apply only once a setService result has been observed.
 */
package app.repository;

import error.ErrorMapper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.NonPaymentActionHistoryDao;
import app.db.dao.UserDao;
import app.helpers.CryptoUtils;
import app.helpers.LiveResponses;
import app.network.api.CustomerService;

import co.dalvevel.izmb.api.model.customer.ChangePasswordRequest;
import co.dalvevel.izmb.api.model.customer.ChangePasswordResponse;
import co.dalvevel.izmb.api.model.customer.ChangeUsernameRequest;
import co.dalvevel.izmb.api.model.customer.ChangeUsernameResponse;
import co.dalvevel.izmb.api.model.customer.SecurityCondition;
import co.dalvevel.izmb.api.model.customer.SecurityConditionService;
import co.dalvevel.izmb.api.model.customer.SecurityConditionsResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.tx.ActionStatus;
import co.dalvevel.izmb.model.tx.ActionType;

import state.ProgressState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.regex.Pattern;

public class SecurityViewModel extends ViewModel {
    private final BankCustomerDao bankCustomerDao;
    private final BankDao bankDao;
    private final UserDao userDao;
    private final NonPaymentActionHistoryDao nonPaymentActionHistoryDao;
    private final CustomerService remoteService;
    private final ErrorMapper errorMapper;
    private final ProgressState progressState;
    /**
     * Holds the last successfully loaded conditions; isInvalid checks text against it and treats
     * null as having no rules.
     */
    public final MutableLiveData<SecurityConditionsResponse> conditions = new MutableLiveData<>();
    private SecurityConditionService service;


    public SecurityViewModel(BankCustomerDao bankCustomerDao, BankDao bankDao, UserDao userDao, NonPaymentActionHistoryDao nonPaymentActionHistoryDao, CustomerService remoteService, ErrorMapper errorMapper, ProgressState progressState) {
        this.bankCustomerDao = bankCustomerDao;
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.nonPaymentActionHistoryDao = nonPaymentActionHistoryDao;
        this.remoteService = remoteService;
        this.errorMapper = errorMapper;
        this.progressState = progressState;
    }

    /**
     * Must be called on the main thread, since setValue runs immediately. It also needs an active
     * customer: a null customer throws at getToken before any request is sent.
     */
    public LiveData<LiveResponse<ChangePasswordResponse>> changePassword(String oldPassword, String newPassword) {
        MutableLiveData<LiveResponse<ChangePasswordResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        Bank bank = bankDao.findCurrent();

        User user = userDao.getUser();
        BankCustomer customer = getCurrentCustomer();

        // Both the old and the new password are encrypted for the same user before sending.
        ChangePasswordRequest request = new ChangePasswordRequest(customer.getToken(),
                CryptoUtils.encryptForUser(oldPassword, user), CryptoUtils.encryptForUser(newPassword, user));

        // Every outcome (success, HTTP error or transport failure) records one CHANGE_PASS history
        // row, using the cif and username captured when the call was made, before the LiveData is
        // updated.
        remoteService.changePassword(bank.getSwiftCode(), customer.getUsername(), request).enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                if (response.isSuccessful()) {
                    nonPaymentActionHistoryDao.insertAndGetId(new NonPaymentActionHistory(ActionType.CHANGE_PASS, ActionStatus.SUCCEED, customer.getCif(), customer.getUsername()));
                    liveData.setValue(LiveResponse.of(response.body()));
                } else {
                    nonPaymentActionHistoryDao.insertAndGetId(new NonPaymentActionHistory(ActionType.CHANGE_PASS, ActionStatus.FAILED, customer.getCif(), customer.getUsername()));
                    // HTTP errors are mapped from the error body, while transport failures in
                    // onFailure are mapped from the throwable.
                    liveData.setValue(LiveResponse.of(errorMapper.mapError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable throwable) {
                nonPaymentActionHistoryDao.insertAndGetId(new NonPaymentActionHistory(ActionType.CHANGE_PASS, ActionStatus.FAILED, customer.getCif(), customer.getUsername()));
                liveData.setValue(LiveResponse.of(errorMapper.mapThrowable(throwable)));
            }
        });

        return liveData;
    }


    /**
     * Same flow as changePassword, but against the second-password endpoint, and it logs
     * CHANGE_SECOND_PASS rows.
     */
    public LiveData<LiveResponse<ChangePasswordResponse>> changeSecondPassword(String oldPassword, String newPassword) {
        MutableLiveData<LiveResponse<ChangePasswordResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        Bank bank = bankDao.findCurrent();

        User user = userDao.getUser();
        BankCustomer customer = getCurrentCustomer();

        ChangePasswordRequest request = new ChangePasswordRequest(customer.getToken(),
                CryptoUtils.encryptForUser(oldPassword, user), CryptoUtils.encryptForUser(newPassword, user));

        remoteService.changeSecondPassword(bank.getSwiftCode(), customer.getUsername(), request).enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                if (response.isSuccessful()) {
                    nonPaymentActionHistoryDao.insertAndGetId(new NonPaymentActionHistory(ActionType.CHANGE_SECOND_PASS, ActionStatus.SUCCEED, customer.getCif(), customer.getUsername()));
                    liveData.setValue(LiveResponse.of(response.body()));
                } else {
                    nonPaymentActionHistoryDao.insertAndGetId(new NonPaymentActionHistory(ActionType.CHANGE_SECOND_PASS, ActionStatus.FAILED, customer.getCif(), customer.getUsername()));
                    liveData.setValue(LiveResponse.of(errorMapper.mapError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable throwable) {
                nonPaymentActionHistoryDao.insertAndGetId(new NonPaymentActionHistory(ActionType.CHANGE_SECOND_PASS, ActionStatus.FAILED, customer.getCif(), customer.getUsername()));
                liveData.setValue(LiveResponse.of(errorMapper.mapThrowable(throwable)));
            }
        });
        return liveData;
    }

    public LiveData<LiveResponse<ChangeUsernameResponse>> changeUsername(String password, String newUsername) {
        MutableLiveData<LiveResponse<ChangeUsernameResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        Bank bank = bankDao.findCurrent();

        User user = userDao.getUser();
        BankCustomer customer = getCurrentCustomer();

        String accessToken = customer.getToken();
        String xTime = CryptoUtils.currentTimeOffset(user);
        // The second password sent here is the user-encrypted form of an empty string.
        String secondPass = CryptoUtils.encryptForUser("", user);
        // The HMAC joins the time offset, the plain password, the new username and the encrypted
        // second password; for example, "T" + "p" + "u" + "S" gives "TpuS". The password is not in
        // the request body and only affects this signature.
        String signature = CryptoUtils.hmacForUser(xTime + password + newUsername + secondPass, user);
        ChangeUsernameRequest request = new ChangeUsernameRequest(accessToken, customer.getUsername(), secondPass, newUsername);

        remoteService.changeUsername(bank.getSwiftCode(), customer.getUsername(), signature, xTime, request).enqueue(new Callback<ChangeUsernameResponse>() {
            @Override
            public void onResponse(Call<ChangeUsernameResponse> call, Response<ChangeUsernameResponse> response) {
                if (response.isSuccessful()) {
                    // The local record is renamed and saved before the history row is written, so
                    // the success row stores the new username while failure rows keep the old one.
                    customer.setUsername(newUsername);
                    bankCustomerDao.update(customer);

                    nonPaymentActionHistoryDao.insertAndGetId(new NonPaymentActionHistory(ActionType.CHANGE_USER_NAME, ActionStatus.SUCCEED, customer.getCif(), customer.getUsername()));
                    liveData.setValue(LiveResponse.of(response.body()));

                } else {
                    nonPaymentActionHistoryDao.insertAndGetId(new NonPaymentActionHistory(ActionType.CHANGE_USER_NAME, ActionStatus.FAILED, customer.getCif(), customer.getUsername()));
                    liveData.setValue(LiveResponse.of(errorMapper.mapError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ChangeUsernameResponse> call, Throwable throwable) {
                nonPaymentActionHistoryDao.insertAndGetId(new NonPaymentActionHistory(ActionType.CHANGE_USER_NAME, ActionStatus.FAILED, customer.getCif(), customer.getUsername()));
                liveData.setValue(LiveResponse.of(errorMapper.mapThrowable(throwable)));
            }
        });
        return liveData;
    }

    public void clearSession() {
        // Deactivates every stored customer record and resets the shared progress state.
        bankCustomerDao.deactivateAll();
        progressState.reset();
    }

    public LiveData<LiveResponse<SecurityConditionsResponse>> getSecurityConditions(SecurityConditionService service) {
        // The condition set is requested by the service's name().
        return LiveResponses.toLiveData(remoteService.getSecurityConditions(service.name()), errorMapper);
    }

    /**
     * Loads the conditions of the given service; a successful reply is published to conditions.
     */
    public LiveData<LiveResponse<SecurityConditionsResponse>> setService(SecurityConditionService service) {
        this.service = service;
        // Transformations.map runs this function only while the returned LiveData is observed, so
        // conditions stay unset if the caller never observes it. Failed or null responses leave
        // earlier conditions in place.
        return Transformations.map(getSecurityConditions(service), response -> {
            if (response != null && response.isSucceeded()) {
                conditions.setValue(response.getData());
            }
            return response;
        });
    }

    /**
     * True when the text is empty or breaks a loaded condition: its regex must be found in the
     * text exactly when the condition's isMatch is true.
     */
    public boolean isInvalid(CharSequence text) {
        // Null or empty text is always invalid, even when no conditions are loaded.
        if (text == null || text.length() == 0) {
            return true;
        }
        SecurityConditionsResponse response = conditions.getValue();
        if (response != null && response.getItems() != null) {
            for (SecurityCondition condition : response.getItems()) {
                // A condition fails when finding its regex anywhere in the text disagrees with
                // getMatch. For example, regex "[0-9]" with match true rejects "abc", and regex "
                // " with match false rejects "a b". The first failing condition ends the check,
                // and every pattern is compiled again on each call.
                if (Pattern.compile(condition.getRegex()).matcher(text).find() != condition.getMatch()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void resetResults() {
        // With conditions null, isInvalid checks only for empty text. Like the other setValue
        // calls, this must run on the main thread.
        conditions.setValue(null);
    }

    public void clearInputs() {
        // Clears the service stored by setService without touching the loaded conditions.
        service = null;
    }

    public BankCustomer getCurrentCustomer() {
        // Synchronous DAO lookup, which the change methods call on the calling thread.
        return bankCustomerDao.findActive();
    }

    public LiveData<BankCustomer> getCustomerLiveData() {
        // Unlike getCurrentCustomer, returns LiveData from the DAO instead of a direct value.
        return bankCustomerDao.observeActive();
    }

    public boolean hasCustomer() {
        // Runs the same active-customer query as getCurrentCustomer and only tests the result for
        // null.
        return bankCustomerDao.findActive() != null;
    }
}
