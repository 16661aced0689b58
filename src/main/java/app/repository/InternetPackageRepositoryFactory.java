/*
 * Dagger Factory for InternetPackageRepository, holding one provider per constructor dependency
 * and resolving them only when get is called.
 */
package app.repository;

import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.network.api.InternetPackageService;

import error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import state.ProgressState;

public final class InternetPackageRepositoryFactory implements Factory<InternetPackageRepository> {
  private final Provider<BankDao> bankDaoProvider;

  private final Provider<InternetPackageService> packageApiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ProgressState> busyIndicatorProvider;

  private final Provider<ErrorMapper> errorHandlerProvider;

  /**
   * Stores the five providers as given; none is called here.
   */
  public InternetPackageRepositoryFactory(Provider<BankDao> bankDaoProvider,
      Provider<InternetPackageService> packageApiProvider, Provider<UserDao> userDaoProvider,
      Provider<ProgressState> busyIndicatorProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    this.bankDaoProvider = bankDaoProvider;
    this.packageApiProvider = packageApiProvider;
    this.userDaoProvider = userDaoProvider;
    this.busyIndicatorProvider = busyIndicatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Resolves all five providers on every call and builds a new repository. The argument order is
   * bank DAO, service, user DAO, progress state and error mapper, which matches the repository
   * constructor.
   */
  @Override
  public InternetPackageRepository get() {
    return new InternetPackageRepository(
        bankDaoProvider.get(),
        packageApiProvider.get(),
        userDaoProvider.get(),
        busyIndicatorProvider.get(),
        errorHandlerProvider.get());
  }

  /**
   * Static factory method that forwards the same five providers to the constructor without
   * resolving them, so nothing is created until get is called.
   */
  public static InternetPackageRepositoryFactory create(Provider<BankDao> bankDaoProvider,
      Provider<InternetPackageService> packageApiProvider, Provider<UserDao> userDaoProvider,
      Provider<ProgressState> busyIndicatorProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    return new InternetPackageRepositoryFactory(
        bankDaoProvider,
        packageApiProvider,
        userDaoProvider,
        busyIndicatorProvider,
        errorHandlerProvider);
  }
}
