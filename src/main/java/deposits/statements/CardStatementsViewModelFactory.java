/*
 * Dagger factory that builds a new CardStatementsViewModel on every get call, taking the
 * repository from the provider at that moment rather than when the factory was made.
 */
package deposits.statements;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.CardRepository;

public final class CardStatementsViewModelFactory implements Factory<CardStatementsViewModel> {
   private final Provider<CardRepository> provider;

   public CardStatementsViewModelFactory(Provider<CardRepository> provider) {
      this.provider = provider;
   }

   public static CardStatementsViewModelFactory create(Provider<CardRepository> provider) {
      return new CardStatementsViewModelFactory(provider);
   }

   @Override
   public CardStatementsViewModel get() {
      return new CardStatementsViewModel(this.provider.get());
   }
}
