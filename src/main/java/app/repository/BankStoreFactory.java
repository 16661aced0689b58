/*
 * Dagger factory that builds a new BankStore on every get() call with a BankDao taken from the
 * provider at that moment; create() just wraps the constructor.
 */
package app.repository;

import dagger.internal.Factory;

import app.db.dao.BankDao;

import javax.inject.Provider;

public final class BankStoreFactory implements Factory<BankStore> {
  private final Provider<BankDao> bankRepoProvider;

  public BankStoreFactory(Provider<BankDao> bankRepoProvider) {
    this.bankRepoProvider = bankRepoProvider;
  }

  @Override
  public BankStore get() {
    return new BankStore(bankRepoProvider.get());
  }

  public static BankStoreFactory create(Provider<BankDao> bankRepoProvider) {
    return new BankStoreFactory(bankRepoProvider);
  }
}
