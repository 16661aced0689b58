package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.helpers.AnalyticsTracker;
import app.network.api.PinService;
import app.error.ErrorMapper;
import app.state.ProgressState;

import u7.a_2;

import Y6.c_2;

/**
 * The fields keep the PinRepository parameter names, but each one holds a source whose get() is
 * called only when a repository is built.
 */
public final class PinRepositoryFactory implements c_2<PinRepository> {
    private final a_2<UserDao> userRepository;

    private final a_2<BankDao> bankRepository;

    private final a_2<BankCustomerDao> customerRepository;

    private final a_2<PinService> pinServiceProvider;

    private final a_2<ErrorMapper> errorMapper;

    private final a_2<ProgressState> paymentNotifier;

    private final a_2<AnalyticsTracker> analyticsTracker;

    public PinRepositoryFactory(
            a_2<UserDao> userRepository,
            a_2<BankDao> bankRepository,
            a_2<BankCustomerDao> customerRepository,
            a_2<PinService> pinServiceProvider,
            a_2<ErrorMapper> errorMapper,
            a_2<ProgressState> paymentNotifier,
            a_2<AnalyticsTracker> analyticsTracker) {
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
        // Each call yields a new PinRepository. The argument order must match the PinRepository
        // constructor, from user DAO through analytics tracker.
        return new PinRepository(
                userRepository.get(),
                bankRepository.get(),
                customerRepository.get(),
                pinServiceProvider.get(),
                errorMapper.get(),
                paymentNotifier.get(),
                analyticsTracker.get());
    }

    /**
     * Static equivalent of the constructor. It keeps no state beyond the seven stored
     * dependencies.
     */
    public static PinRepositoryFactory create(
            a_2<UserDao> userRepository,
            a_2<BankDao> bankRepository,
            a_2<BankCustomerDao> customerRepository,
            a_2<PinService> pinServiceProvider,
            a_2<ErrorMapper> errorMapper,
            a_2<ProgressState> paymentNotifier,
            a_2<AnalyticsTracker> analyticsTracker) {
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
