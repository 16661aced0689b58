/*
 * Dagger factory holding providers for the user, bank and customer DAOs, the PIN service, the
 * error mapper, the progress state and the analytics tracker. Each get() call draws one value from
 * every provider and passes them to a new PinRepository. create is a static equivalent of the
 * constructor.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.helpers.AnalyticsTracker;
import app.network.api.PinService;
import error.ErrorMapper;
import state.ProgressState;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class PinRepositoryFactory implements Factory<PinRepository> {
    private final Provider<UserDao> userRepository;

    private final Provider<BankDao> bankRepository;

    private final Provider<BankCustomerDao> customerRepository;

    private final Provider<PinService> pinServiceProvider;

    private final Provider<ErrorMapper> errorMapper;

    /**
     * Provides the ProgressState that PinRepository marks as notified after a mapped purchase
     * response.
     */
    private final Provider<ProgressState> paymentNotifier;

    /**
     * Provides the tracker that records the CHARGE transaction with its card or deposit channel.
     */
    private final Provider<AnalyticsTracker> analyticsTracker;

    public PinRepositoryFactory(
            Provider<UserDao> userRepository,
            Provider<BankDao> bankRepository,
            Provider<BankCustomerDao> customerRepository,
            Provider<PinService> pinServiceProvider,
            Provider<ErrorMapper> errorMapper,
            Provider<ProgressState> paymentNotifier,
            Provider<AnalyticsTracker> analyticsTracker) {
        this.userRepository = userRepository;
        this.bankRepository = bankRepository;
        this.customerRepository = customerRepository;
        this.pinServiceProvider = pinServiceProvider;
        this.errorMapper = errorMapper;
        this.paymentNotifier = paymentNotifier;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public PinRepository get() {
        // Order must follow PinRepository's constructor: user DAO, bank DAO, customer DAO,
        // service, error mapper, progress state, tracker. Nothing is cached between calls.
        return new PinRepository(
                userRepository.get(),
                bankRepository.get(),
                customerRepository.get(),
                pinServiceProvider.get(),
                errorMapper.get(),
                paymentNotifier.get(),
                analyticsTracker.get());
    }

    public static PinRepositoryFactory create(
            Provider<UserDao> userRepository,
            Provider<BankDao> bankRepository,
            Provider<BankCustomerDao> customerRepository,
            Provider<PinService> pinServiceProvider,
            Provider<ErrorMapper> errorMapper,
            Provider<ProgressState> paymentNotifier,
            Provider<AnalyticsTracker> analyticsTracker) {
        // Returns a new factory each time; the providers are stored, not invoked, until get().
        return new PinRepositoryFactory(
                userRepository,
                bankRepository,
                customerRepository,
                pinServiceProvider,
                errorMapper,
                paymentNotifier,
                analyticsTracker);
    }
}
