/*
 * Gathers what the home screen needs from several repositories and the user DAO: widget lists and
 * sections, the current customer and user, widget tokens, and a payment token. Most methods
 * forward to a single source. getPaymentToken is the only one that combines two: it reads the
 * stored user and customer, then derives the token through two decryption steps.
 */
package screen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.db.dao.UserDao;
import app.helpers.CryptoUtils;
import app.repository.ClubRepository;
import app.repository.HomeWidgetRepository;
import app.repository.SecurityViewModel;
import app.repository.UserRepository;

import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.model.LiveResponse;

import java.util.List;

public class HomeViewModel extends ViewModel {
    private final HomeWidgetRepository widgetRepository;
    private final SecurityViewModel customerRepository;
    private final UserRepository userRepository;
    private final ClubRepository tokenRepository;
    private final UserDao userDao;

    public HomeViewModel(
            HomeWidgetRepository widgetRepository,
            SecurityViewModel customerRepository,
            UserRepository userRepository,
            ClubRepository tokenRepository,
            UserDao userDao
    ) {
        this.widgetRepository = widgetRepository;
        this.customerRepository = customerRepository;
        this.userRepository = userRepository;
        this.tokenRepository = tokenRepository;
        this.userDao = userDao;
    }

    /**
     * Refreshing here only clears the session held by the customer repository; this method fetches
     * no new customer.
     */
    public void refreshCustomer() {
        customerRepository.clearSession();
    }

    public BankCustomer getCustomer() {
        return customerRepository.getCurrentCustomer();
    }

    /**
     * Both widget methods return the same list type; this one calls the repository's fetch, the
     * next its refresh.
     */
    public LiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> getDynamicWidgets() {
        return widgetRepository.fetchNativeWidgets();
    }

    public LiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> getPromotedWidgets() {
        return widgetRepository.refreshNativeWidgets();
    }

    public List<Section> getSections(boolean testMode) {
        // Test mode reads sections from page 1 instead of the normal page 0.
        int page = testMode ? 1 : 0;
        return widgetRepository.getSectionsByPage(page);
    }

    public String getPaymentToken() {
        BankCustomer customer = customerRepository.getCurrentCustomer();
        User user = userDao.getUser();

        // Returns null before any decryption when either the user or the customer record is
        // missing.
        if (user == null || customer == null) return null;

        // The user's key decrypts the customer's token; its first "###" part is the payment token
        String serverAes = CryptoUtils.decryptAesEcb(user.getContract(), user.getServerToken());
        String paymentData = CryptoUtils.decryptAesEcb(customer.getEncryptedToken(), serverAes);
        // A null result from the second decryption ends the lookup with null rather than a split
        // failure.
        if (paymentData == null) return null;

        // split takes a regex, but "###" has no special characters, so it splits literally. For
        // example, "abc###xyz" gives ["abc", "xyz"], and a string without the separator comes back
        // whole.
        String[] tokenData = paymentData.split("###");
        // split always returns at least one element, even for an empty string, so index 0 never
        // throws.
        return tokenData[0];
    }

    public User getUser() {
        return userRepository.getUser();
    }

    public LiveData<User> getUserLive() {
        return userRepository.getUserLiveData();
    }

    public LiveData<LiveResponse<WidgetTokenResponse>> getWidgetToken(String widgetId) {
        return tokenRepository.fetchWidgetToken(widgetId);
    }

    public LiveData<List<Widget>> getWidgetsBySection(long sectionId) {
        return widgetRepository.getWidgetsForSection(sectionId);
    }

    public boolean hasCustomer() {
        return customerRepository.hasCustomer();
    }
}
