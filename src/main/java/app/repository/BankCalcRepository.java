/*
 * Runs blocking bank-calculator requests against the currently selected bank: IBAN conversion in
 * both directions and currency rates. Each method reads the bank, and for conversions the active
 * customer, from the database, then calls BankApi synchronously with execute(). It returns either
 * the response body or an error object built by errorMapper, so callers get a response object
 * rather than an exception. Because execute() blocks on network I/O, these methods have to run off
 * the Android main thread.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.network.api.BankApi;

import error.ErrorMapper;
import co.dalvevel.izmb.api.model.bankcalc.CurrencyRatesResponse;
import co.dalvevel.izmb.api.model.bankcalc.IBanDepositRequest;
import co.dalvevel.izmb.api.model.bankcalc.IBanDepositResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCustomer;

import retrofit2.Response;

public class BankCalcRepository {

   private final BankDao bankDao;

   private final BankCustomerDao customerDao;

   private final UserDao userDao;

   private final BankApi bankApi;

   private final ErrorMapper errorMapper;

   public BankCalcRepository(BankDao bankDao,
                             BankCustomerDao customerDao,
                             UserDao userDao,
                             BankApi bankApi,
                             ErrorMapper errorMapper) {
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.userDao = userDao;
        this.bankApi = bankApi;
        this.errorMapper = errorMapper;
    }

    /**
     * Sends number with the operation name deposit-to-iban; transferFromIban differs only in using
     * iban-to-deposit. With no active customer, the request carries a null token.
     */
    public IBanDepositResponse transferToIban(String number) {
      try {
        Bank bank = bankDao.findCurrent();
        BankCustomer customer = customerDao.findActive();
        IBanDepositRequest request = new IBanDepositRequest(
            customer == null ? null : customer.getToken());
        Response<IBanDepositResponse> response =
            bankApi.convertIban(bank.getSwiftCode(), "deposit-to-iban",
                number, request)
                .execute();
        if (response.isSuccessful()) {
          return response.body();
        } else {
          return errorMapper.parseErrorBody(response.errorBody(),
              new IBanDepositResponse());
        }
      } catch (Exception e1) {
        // Any exception is turned into an IBanDepositResponse by parseThrowable, whether it comes
        // from a DAO lookup or from the network call.
        return errorMapper.parseThrowable(e1, new IBanDepositResponse());
      }
    }

    public IBanDepositResponse transferFromIban(String number) {
      try {
        Bank bank = bankDao.findCurrent();
        BankCustomer customer = customerDao.findActive();
        IBanDepositRequest request = new IBanDepositRequest(
            customer == null ? null : customer.getToken());
        Response<IBanDepositResponse> response =
            bankApi.convertIban(bank.getSwiftCode(), "iban-to-deposit",
                number, request)
                .execute();
        if (response.isSuccessful()) {
          return response.body();
        } else {
          return errorMapper.parseErrorBody(response.errorBody(),
              new IBanDepositResponse());
        }
      } catch (Exception e1) {
        return errorMapper.parseThrowable(e1, new IBanDepositResponse());
      }
    }

    /**
     * Needs only the current bank's SWIFT code; no customer token is sent.
     */
    public CurrencyRatesResponse getCurrencyRates() {
      try {
        Bank bank = bankDao.findCurrent();
        Response<CurrencyRatesResponse> response =
            bankApi.getCurrencyRates(bank.getSwiftCode())
            .execute();
        if (response.isSuccessful()) {
          return response.body();
        } else {
          return errorMapper.parseErrorBody(response.errorBody(),
              new CurrencyRatesResponse());
        }
      } catch (Exception e1) {
        return errorMapper.parseThrowable(e1, new CurrencyRatesResponse());
      }
    }

}
