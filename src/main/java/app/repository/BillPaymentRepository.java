/*
 * Submits bill payments to the bill payment API, charged either to a card or to a deposit, and
 * exposes each outcome as LiveData holding a LiveResponse. Both paths read the current bank, the
 * active customer and the user from the DAOs. They encrypt sensitive fields with the user's keys
 * and sign a concatenated string with a user HMAC. That HMAC is sent with a time offset beside the
 * request, and the bank's swift code selects the target in the API call. The shared ProgressState
 * is updated from the outcome of each payment.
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
import app.network.api.BillPaymentApi;

import co.dalvevel.izmb.api.model.bill.BillPaymentByCardInfo;
import co.dalvevel.izmb.api.model.bill.BillPaymentByDepositInfo;
import co.dalvevel.izmb.api.model.bill.PayBillsRequest;
import co.dalvevel.izmb.api.model.bill.PayBillsResponse;
import co.dalvevel.izmb.api.model.bill.PayableBill;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import state.ProgressState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class BillPaymentRepository {

    private final BankDao bankDao;
    private final UserDao userDao;
    private final BankCustomerDao bankCustomerDao;
    private final BillPaymentApi billPaymentApi;
    private final ProgressState progressState;
    private final ErrorMapper errorMapper;

    public BillPaymentRepository(BankDao bankDao, UserDao userDao, BankCustomerDao bankCustomerDao, BillPaymentApi billPaymentApi, ProgressState progressState, ErrorMapper errorMapper) {
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.bankCustomerDao = bankCustomerDao;
        this.billPaymentApi = billPaymentApi;
        this.progressState = progressState;
        this.errorMapper = errorMapper;
    }

    /**
     * Returns at once with IN_PROGRESS, then replaces it with the response body or a mapped error
     * when the enqueued call completes. Only the PIN is encrypted; card number, expiry month and
     * CVV2 go into the request as given.
     */
    public LiveData<LiveResponse<PayBillsResponse>> payBillsByCard(String cardNo, String pin, String expMonth
            , String cvv2, long total, List<PayableBill> bills) {

        MutableLiveData<LiveResponse<PayBillsResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        Bank bank = bankDao.findCurrent();
        BankCustomer activeCustomer = bankCustomerDao.findActive();

        // A missing active customer is tolerated on this path: cif and token both become null and
        // are sent that way.
        String customerCif = (activeCustomer == null ? null : activeCustomer.getCif());
        String customerToken = (activeCustomer == null ? null : activeCustomer.getToken());

        // userDao.getUser() is read separately for the encryption, the time offset and the HMAC,
        // rather than once into a local.
        String encryptedPin = CryptoUtils.encryptForUser(pin, userDao.getUser());

        final String time = CryptoUtils.currentTimeOffset(userDao.getUser());
        // signed payload: time, amount, card, pin2, token, query
        String hmacStr = time
                + total
                + cardNo
                + "null"
                + customerToken
                + "null";
        // String concatenation turns a null token into the text "null". With time "T", total 1500,
        // card "C" and token "K", the signed string is "T1500CnullKnull". The same time value is
        // passed to payBills next to the HMAC.
        String hmac = CryptoUtils.hmacForUser(hmacStr, userDao.getUser());


        BillPaymentByCardInfo byCardInfo = new BillPaymentByCardInfo(customerCif, customerToken, cardNo, encryptedPin, expMonth, cvv2, total);

        PayBillsRequest request = new PayBillsRequest(byCardInfo, bills);
        // bank must be non-null, because its swift code is read without a check.
        billPaymentApi.payBills(bank.getSwiftCode(), hmac, time, request)
                .enqueue(new Callback<PayBillsResponse>() {
                    @Override
                    public void onResponse(Call<PayBillsResponse> call, Response<PayBillsResponse> response) {
                        // ProgressState records whether the HTTP status was successful, while
                        // onFailure leaves it unchanged. Both callbacks use setValue, so they must
                        // be delivered on the main thread.
                        progressState.setSuccess(response.isSuccessful());
                        if (response.isSuccessful()) {
                            result.setValue(LiveResponse.of(response.body()));
                        } else {
                            result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<PayBillsResponse> call, Throwable t) {
                        result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
                    }
                });
        return result;
    }

    /**
     * Unlike the card path, this path requires an active customer, because its cif and token are
     * read directly. It returns LiveData built by LiveResponses.mapToLiveData instead of a
     * hand-written callback.
     */
    public LiveData<LiveResponse<PayBillsResponse>> payBillsByDeposit(String pin, String pin2, String source, long total, List<PayableBill> bills) {

        BankCustomer activeCustomer = bankCustomerDao.findActive();
        Bank bank = bankDao.findCurrent();
        User user = userDao.getUser();

        // A null or empty pin2 or source is sent as null instead of being encrypted; for example,
        // pin2 "" gives an encryptedPin2 of null.
        String encryptedPin2 = (pin2 == null || pin2.isEmpty() ? null : CryptoUtils.encryptForUser(pin2, user));
        String encryptedSrc = (source == null || source.isEmpty() ? null : CryptoUtils.encryptForUser(source, user));

        BillPaymentByDepositInfo billPaymentByDepositInfo = new BillPaymentByDepositInfo(activeCustomer.getCif(), pin, activeCustomer.getToken(), encryptedPin2, encryptedSrc, total);

        String timeOffset = CryptoUtils.currentTimeOffset(user);

        // The signed string uses pin as passed and the encrypted pin2. When encryptedPin2 is null,
        // it is appended as the text "null".
        String stringToHmac = timeOffset
                + total
                + pin
                + "null"
                + activeCustomer.getToken()
                + encryptedPin2;
        String hmac = CryptoUtils.hmacForUser(stringToHmac, user);

        PayBillsRequest request = new PayBillsRequest(billPaymentByDepositInfo, bills);

        Call<PayBillsResponse> call = billPaymentApi.payBills(bank.getSwiftCode(), hmac, timeOffset, request);

        // The mapper passes the response through unchanged and marks ProgressState successful as
        // it does so.
        return LiveResponses.mapToLiveData(call, errorMapper, new LiveResponses.Mapper<PayBillsResponse, PayBillsResponse>() {
            @Override
            public PayBillsResponse map(PayBillsResponse payBillsResponse) {
                progressState.setSuccess(true);
                return payBillsResponse;
            }
        });
    }
}
