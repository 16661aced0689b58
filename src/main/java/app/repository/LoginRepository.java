package app.repository;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import error.ErrorMapper;
import app.helpers.CryptoUtils;
import app.helpers.LiveResponses;
import app.network.api.CustomerService;

import co.dalvevel.izmb.api.model.customer.LoginTicketRequest;
import co.dalvevel.izmb.api.model.customer.LoginTicketResponse;
import co.dalvevel.izmb.api.model.customer.TokenRequest;
import co.dalvevel.izmb.api.model.customer.TokenResponse;
import co.dalvevel.izmb.api.model.customer.TwoPhaseLoginRequest;
import co.dalvevel.izmb.api.model.customer.TwoPhaseLoginResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.model.LiveResponse;

import java.util.Date;

import screen.LoginListener;

/**
 * Bank login of the device user: the token request with username and password, the second phase
 * with a ticket when the bank answers with a temporary session, and the stored bank customer that
 * every bank call reads its token from.
 */
public class LoginRepository {

    private final Context context;
    private final BankDao bankDao;
    private final BankCustomerDao customerDao;
    private final UserDao userDao;
    private final CustomerService customerService;
    private final ErrorMapper errorMapper;

    public LoginRepository(Context context, BankDao bankDao, BankCustomerDao customerDao, UserDao userDao,
                           CustomerService customerService, ErrorMapper errorMapper) {
        this.context = context;
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.userDao = userDao;
        this.customerService = customerService;
        this.errorMapper = errorMapper;
    }

    /**
     * Makes the customer with this username the only active one, creating its row on the first
     * login, then tells the open screens through the login broadcast.
     */
    public void storeCredentials(String name, String username, String token, String encryptedToken) {
        Bank bank = bankDao.findCurrent();
        customerDao.deactivateAll();
        BankCustomer customer = customerDao.findByUsername(username);
        if (customer == null) {
            customer = new BankCustomer();
            customer.setBankId(bank.getId());
            customer.setCustomerName(name);
            customer.setToken(token);
            customer.setEncryptedToken(encryptedToken);
            customer.setCreateDate(new Date());
            customer.setUsername(username);
            customer.setActive(true);
            customerDao.insert(customer);
        } else {
            customer.setCustomerName(name);
            customer.setToken(token);
            customer.setEncryptedToken(encryptedToken);
            customer.setActive(true);
            customerDao.update(customer);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(LoginListener.ACTION_LOGGED_IN));
    }

    /**
     * The password is encrypted for the device user, as the transfer passwords are.
     */
    public LiveData<LiveResponse<TokenResponse>> requestToken(String username, String password) {
        Bank bank = bankDao.findCurrent();
        TokenRequest request = new TokenRequest(username, CryptoUtils.encryptForUser(password, userDao.getUser()));
        return LiveResponses.toLiveData(customerService.getToken(bank.getSwiftCode(), request), errorMapper);
    }

    /**
     * Blocking: the caller runs it off the main thread. token is the temporary session id.
     */
    public LiveResponse<TwoPhaseLoginResponse> twoPhaseLogin(String token, String ticket) {
        return LiveResponses.toLiveResponse(customerService.twoPhaseLogin(new TwoPhaseLoginRequest(token, ticket)), errorMapper);
    }

    /**
     * Blocking, like twoPhaseLogin. Asks the bank to send a new ticket for the temporary session.
     */
    public LiveResponse<LoginTicketResponse> requestLoginTicket(String token) {
        return LiveResponses.toLiveResponse(customerService.getLoginTicket(new LoginTicketRequest(token)), errorMapper);
    }
}
