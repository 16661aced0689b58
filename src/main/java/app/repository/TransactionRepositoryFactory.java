/*
 * Dagger Factory for TransactionRepository with one provider per constructor parameter, seven in
 * all.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.NonPaymentActionHistoryDao;
import app.db.dao.TransactionHistoryDao;
import app.network.api.TransactionApi;

import error.ErrorMapper;

import co.dalvevel.izmb.db.MyDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionRepositoryFactory implements Factory<TransactionRepository> {
  /**
   * sessionProvider supplies the BankDao, which is the repository's first constructor argument.
   */
  private final Provider<BankDao> sessionProvider;

  private final Provider<BankCustomerDao> customerDaoProvider;

  private final Provider<NonPaymentActionHistoryDao> nonPaymentDaoProvider;

  private final Provider<TransactionHistoryDao> historyDaoProvider;

  private final Provider<MyDatabase> databaseProvider;

  private final Provider<TransactionApi> transactionApiProvider;

  private final Provider<ErrorMapper> errorHandlerProvider;

  /**
   * Keeps the providers without calling them, so nothing is created when the factory is
   * constructed.
   */
  public TransactionRepositoryFactory(
      Provider<BankDao> sessionProvider,
      Provider<BankCustomerDao> customerDaoProvider,
      Provider<NonPaymentActionHistoryDao> nonPaymentDaoProvider,
      Provider<TransactionHistoryDao> historyDaoProvider,
      Provider<MyDatabase> databaseProvider,
      Provider<TransactionApi> transactionApiProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    this.sessionProvider = sessionProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.nonPaymentDaoProvider = nonPaymentDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.databaseProvider = databaseProvider;
    this.transactionApiProvider = transactionApiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Each call resolves all seven providers and returns a new TransactionRepository. The argument
   * order follows the constructor: bank DAO, customer DAO, non-payment DAO, history DAO, database,
   * API and error mapper.
   */
  @Override
  public TransactionRepository get() {
    return new TransactionRepository(
        sessionProvider.get(),
        customerDaoProvider.get(),
        nonPaymentDaoProvider.get(),
        historyDaoProvider.get(),
        databaseProvider.get(),
        transactionApiProvider.get(),
        errorHandlerProvider.get());
  }

  /**
   * Static method with the same parameters as the constructor; it returns a factory that wraps the
   * given providers.
   */
  public static TransactionRepositoryFactory create(
      Provider<BankDao> sessionProvider,
      Provider<BankCustomerDao> customerDaoProvider,
      Provider<NonPaymentActionHistoryDao> nonPaymentDaoProvider,
      Provider<TransactionHistoryDao> historyDaoProvider,
      Provider<MyDatabase> databaseProvider,
      Provider<TransactionApi> transactionApiProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    return new TransactionRepositoryFactory(
        sessionProvider,
        customerDaoProvider,
        nonPaymentDaoProvider,
        historyDaoProvider,
        databaseProvider,
        transactionApiProvider,
        errorHandlerProvider);
  }
}
