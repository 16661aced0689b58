/*
 * Builds CardRegistrationRepository instances for dependency injection. It keeps one provider per
 * constructor dependency, and on each get() it draws a value from every provider and passes them
 * to a new repository. create is a static shorthand for the constructor. Whether repositories
 * share dependencies depends on the providers, not on this class.
 */
package app.repository;

import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.network.api.PeyvandApi;

import error.ErrorMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardRegistrationRepositoryFactory implements Factory<CardRegistrationRepository> {
  private final Provider<BankDao> bankRepositoryProvider;

  private final Provider<UserDao> userManagerProvider;

  private final Provider<PeyvandApi> cardApiProvider;

  private final Provider<ErrorMapper> errorHandlerProvider;

  public CardRegistrationRepositoryFactory(Provider<BankDao> bankRepositoryProvider,
      Provider<UserDao> userManagerProvider, Provider<PeyvandApi> cardApiProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.cardApiProvider = cardApiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static CardRegistrationRepositoryFactory create(
      Provider<BankDao> bankRepositoryProvider,
      Provider<UserDao> userManagerProvider,
      Provider<PeyvandApi> cardApiProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    return new CardRegistrationRepositoryFactory(bankRepositoryProvider, userManagerProvider, cardApiProvider, errorHandlerProvider);
  }

  @Override
  public CardRegistrationRepository get() {
    // Arguments follow the repository constructor's order: bank DAO, user DAO, card API, then
    // error mapper.
    return new CardRegistrationRepository(bankRepositoryProvider.get(), userManagerProvider.get(), cardApiProvider.get(), errorHandlerProvider.get());
  }
}
