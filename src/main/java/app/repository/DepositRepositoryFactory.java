/*
 * Dagger factory that builds a DepositRepository from nine providers. The constructor and create
 * only store the providers, without resolving any of them. Each get() call pulls a fresh value
 * from every provider and constructs a new repository, with no caching in this class.
 */
package app.repository;

import dagger.internal.Factory;

import app.db.dao.BankAccountDao;
import app.db.dao.BankCardDao;
import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.helpers.PreferenceStore;
import app.network.api.DepositService;

import error.ErrorMapper;
import android.content.Context;

import co.dalvevel.izmb.db.MyDatabase;

import javax.inject.Provider;

public final class DepositRepositoryFactory implements Factory<DepositRepository> {
  /**
   * This field holds the BankAccountDao provider, and the next one holds the BankCardDao provider.
   * Argument position in get(), not the field name, decides which DepositRepository parameter each
   * value fills.
   */
  private final Provider<BankAccountDao> deviceDaoProvider;

  private final Provider<BankCardDao> settingsDaoProvider;

  private final Provider<BankDao> bankDaoProvider;

  private final Provider<BankCustomerDao> customerDaoProvider;

  private final Provider<PreferenceStore> sessionManagerProvider;

  private final Provider<DepositService> localStorageProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<MyDatabase> databaseProvider;

  private final Provider<Context> contextProvider;

  public DepositRepositoryFactory(Provider<BankAccountDao> deviceDaoProvider,
      Provider<BankCardDao> settingsDaoProvider, Provider<BankDao> bankDaoProvider,
      Provider<BankCustomerDao> customerDaoProvider,
      Provider<PreferenceStore> sessionManagerProvider,
      Provider<DepositService> localStorageProvider,
      Provider<ErrorMapper> errorMapperProvider, Provider<MyDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    this.deviceDaoProvider = deviceDaoProvider;
    this.settingsDaoProvider = settingsDaoProvider;
    this.bankDaoProvider = bankDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.localStorageProvider = localStorageProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point that only delegates to the constructor; no provider is invoked at this
   * stage.
   */
  public static DepositRepositoryFactory create(Provider<BankAccountDao> deviceDaoProvider,
      Provider<BankCardDao> settingsDaoProvider, Provider<BankDao> bankDaoProvider,
      Provider<BankCustomerDao> customerDaoProvider,
      Provider<PreferenceStore> sessionManagerProvider,
      Provider<DepositService> localStorageProvider,
      Provider<ErrorMapper> errorMapperProvider, Provider<MyDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    return new DepositRepositoryFactory(deviceDaoProvider, settingsDaoProvider, bankDaoProvider, customerDaoProvider, sessionManagerProvider, localStorageProvider, errorMapperProvider, databaseProvider, contextProvider);
  }

  @Override
  public DepositRepository get() {
    // Providers are resolved in the same order as the DepositRepository constructor parameters.
    // Reordering the arguments would either fail to compile or, where types coincide, pass a
    // dependency into the wrong parameter.
    return new DepositRepository(deviceDaoProvider.get(), settingsDaoProvider.get(), bankDaoProvider.get(), customerDaoProvider.get(), sessionManagerProvider.get(), localStorageProvider.get(), errorMapperProvider.get(), databaseProvider.get(), contextProvider.get());
  }
}
