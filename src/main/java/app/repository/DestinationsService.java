/*
 * Holds the bank, user and bank-customer DAOs, a clock, progress state, an error mapper and an
 * analytics tracker for destination handling. The constructor stores each argument in a final
 * field and makes no call and no check, so a null argument is kept as it is.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.helpers.AnalyticsTracker;
import app.network.api.Clock;

import error.ErrorMapper;

import state.ProgressState;

/**
 * Built by DestinationsServiceFactory with its seven dependencies, in the factory's order; nothing
 * calls it yet, so it only keeps them.
 */
public class DestinationsService {

    private final BankDao bankDao;
    private final UserDao userDao;
    private final BankCustomerDao customerDao;
    private final Clock clock;
    private final ProgressState progressState;
    private final ErrorMapper errorMapper;
    private final AnalyticsTracker analyticsTracker;

    public DestinationsService(BankDao bankDao, UserDao userDao, BankCustomerDao customerDao, Clock clock,
                               ProgressState progressState, ErrorMapper errorMapper, AnalyticsTracker analyticsTracker) {
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.customerDao = customerDao;
        this.clock = clock;
        // ProgressState is the type TopupRepository uses to flag a completed payment through
        // setNotified.
        this.progressState = progressState;
        this.errorMapper = errorMapper;
        this.analyticsTracker = analyticsTracker;
    }
}
