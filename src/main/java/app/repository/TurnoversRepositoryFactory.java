/*
 * Creates TurnoversRepository instances for dependency injection. Each get() builds a new
 * repository from the current values of the deposit-service and error-mapper providers, and create
 * only wraps the constructor.
 */
package app.repository;

import app.network.api.DepositService;

import error.ErrorMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TurnoversRepositoryFactory implements Factory<TurnoversRepository> {
  private final Provider<DepositService> turnoverApiProvider;

  private final Provider<ErrorMapper> errorHandlerProvider;

  public TurnoversRepositoryFactory(Provider<DepositService> turnoverApiProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    this.turnoverApiProvider = turnoverApiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static TurnoversRepositoryFactory create(Provider<DepositService> turnoverApiProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    return new TurnoversRepositoryFactory(turnoverApiProvider, errorHandlerProvider);
  }

  @Override
  public TurnoversRepository get() {
    // Order follows the repository constructor: service first, then error mapper.
    return new TurnoversRepository(turnoverApiProvider.get(), errorHandlerProvider.get());
  }
}
