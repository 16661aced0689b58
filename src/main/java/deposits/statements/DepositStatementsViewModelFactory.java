/*
 * Dagger factory that returns a fresh DepositStatementsViewModel on every get call, each with its
 * own paging state and filter, built on whatever repository the provider yields at that time.
 */
package deposits.statements;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.DepositRepository;

public final class DepositStatementsViewModelFactory implements Factory<DepositStatementsViewModel> {
   private final Provider<DepositRepository> provider;

   public DepositStatementsViewModelFactory(Provider<DepositRepository> provider) {
      this.provider = provider;
   }

   public static DepositStatementsViewModelFactory create(Provider<DepositRepository> provider) {
      return new DepositStatementsViewModelFactory(provider);
   }

   @Override
   public DepositStatementsViewModel get() {
      return new DepositStatementsViewModel(this.provider.get());
   }
}
