/*
 * Dagger Factory for LoanRepository that holds nine providers, one per constructor parameter,
 * including the Android Context used for string resources.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.CalendarDao;
import app.db.dao.UserDao;
import app.helpers.PreferenceStore;
import app.network.api.LoanApi;

import error.ErrorMapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import state.ProgressState;

public final class LoanRepositoryFactory implements Factory<LoanRepository> {
  private final Provider<BankDao> bankDaoProvider;

  private final Provider<BankCustomerDao> customerDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<CalendarDao> calendarDaoProvider;

  private final Provider<LoanApi> loanApiProvider;

  private final Provider<ErrorMapper> errorHandlerProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<ProgressState> busyIndicatorProvider;

  /**
   * Supplies the Context that LoanRepository uses to load the loan calendar event title.
   */
  private final Provider<Context> contextProvider;

  /**
   * Stores the providers only; each one is asked for its value later, in get.
   */
  public LoanRepositoryFactory(
      Provider<BankDao> bankDaoProvider,
      Provider<BankCustomerDao> customerDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CalendarDao> calendarDaoProvider,
      Provider<LoanApi> loanApiProvider,
      Provider<ErrorMapper> errorHandlerProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<ProgressState> busyIndicatorProvider,
      Provider<Context> contextProvider) {
    this.bankDaoProvider = bankDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.calendarDaoProvider = calendarDaoProvider;
    this.loanApiProvider = loanApiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.busyIndicatorProvider = busyIndicatorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves all nine providers each time and passes them in constructor order, so every call
   * builds a new LoanRepository.
   */
  @Override
  public LoanRepository get() {
    return new LoanRepository(
        bankDaoProvider.get(),
        customerDaoProvider.get(),
        userDaoProvider.get(),
        calendarDaoProvider.get(),
        loanApiProvider.get(),
        errorHandlerProvider.get(),
        preferencesProvider.get(),
        busyIndicatorProvider.get(),
        contextProvider.get());
  }

  /**
   * Static creation method taking the same nine providers; they are stored, not resolved, so no
   * dependency is created until get runs.
   */
  public static LoanRepositoryFactory create(
      Provider<BankDao> bankDaoProvider,
      Provider<BankCustomerDao> customerDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CalendarDao> calendarDaoProvider,
      Provider<LoanApi> loanApiProvider,
      Provider<ErrorMapper> errorHandlerProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<ProgressState> busyIndicatorProvider,
      Provider<Context> contextProvider) {
    return new LoanRepositoryFactory(
        bankDaoProvider,
        customerDaoProvider,
        userDaoProvider,
        calendarDaoProvider,
        loanApiProvider,
        errorHandlerProvider,
        preferencesProvider,
        busyIndicatorProvider,
        contextProvider);
  }
}
