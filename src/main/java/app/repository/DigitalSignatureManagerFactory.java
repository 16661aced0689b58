/*
 * Dagger factory that supplies DigitalSignatureManager instances from seven providers. get() pulls
 * a value from each provider on every call, so whether managers share dependencies depends on how
 * each provider is scoped. create is the static entry point that wraps the same providers in a new
 * factory.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.helpers.PreferenceStore;
import app.network.api.DigitalSignatureService;

import error.ErrorMapper;
import signing.SigningHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new DigitalSignatureManager on every get(). That constructor calls
 * signingHelper.initialize, so each get() re-runs initialization on whatever SigningHelper the
 * provider returns.
 */
public final class DigitalSignatureManagerFactory implements Factory<DigitalSignatureManager> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get() runs.
   */
  private final Provider<DigitalSignatureService> digitalSignatureServiceProvider;

  private final Provider<SigningHelper> signingHelperProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<BankDao> bankRepositoryProvider;

  private final Provider<UserDao> userRepositoryProvider;

  private final Provider<BankCustomerDao> customerRepositoryProvider;

  public DigitalSignatureManagerFactory(
      Provider<DigitalSignatureService> digitalSignatureServiceProvider,
      Provider<SigningHelper> signingHelperProvider, Provider<ErrorMapper> errorMapperProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<BankDao> bankRepositoryProvider,
      Provider<UserDao> userRepositoryProvider,
      Provider<BankCustomerDao> customerRepositoryProvider) {
    this.digitalSignatureServiceProvider = digitalSignatureServiceProvider;
    this.signingHelperProvider = signingHelperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public DigitalSignatureManager get() {
    // Arguments follow the manager constructor's parameter order. All seven types differ, so a
    // swapped argument fails to compile instead of miswiring a dependency.
    return new DigitalSignatureManager(digitalSignatureServiceProvider.get(), signingHelperProvider.get(), errorMapperProvider.get(), preferencesProvider.get(), bankRepositoryProvider.get(), userRepositoryProvider.get(), customerRepositoryProvider.get());
  }

  public static DigitalSignatureManagerFactory create(
      Provider<DigitalSignatureService> digitalSignatureServiceProvider,
      Provider<SigningHelper> signingHelperProvider, Provider<ErrorMapper> errorMapperProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<BankDao> bankRepositoryProvider,
      Provider<UserDao> userRepositoryProvider,
      Provider<BankCustomerDao> customerRepositoryProvider) {
    // Only stores the providers; no dependency is fetched and no manager is built until get() is
    // called.
    return new DigitalSignatureManagerFactory(digitalSignatureServiceProvider, signingHelperProvider, errorMapperProvider, preferencesProvider, bankRepositoryProvider, userRepositoryProvider, customerRepositoryProvider);
  }
}
