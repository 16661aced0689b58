/*
 * Dagger factory that builds a new AmountInWords on every get(), taking the Context from the
 * injected provider at the time of that call; create() wraps the constructor.
 */
package app.helpers;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AmountInWordsFactory implements Factory<AmountInWords> {
  private final Provider<Context> contextProvider;

  public AmountInWordsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AmountInWords get() {
    return new AmountInWords(contextProvider.get());
  }

  public static AmountInWordsFactory create(Provider<Context> contextProvider) {
    return new AmountInWordsFactory(contextProvider);
  }
}
