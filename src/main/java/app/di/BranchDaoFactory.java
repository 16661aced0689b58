/*
 * Provides a BranchDao. get() pulls MyDatabase from databaseProvider and passes it, with the
 * stored DatabaseModule, to proxyProvideDao, which calls provideBranchDao. The factory holds no
 * state beyond those two final fields.
 */
package app.di;

import app.db.dao.BranchDao;
import co.dalvevel.izmb.db.MyDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BranchDaoFactory implements Factory<BranchDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public BranchDaoFactory(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BranchDao get() {
    return proxyProvideDao(module, databaseProvider.get());
  }

  public static BranchDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new BranchDaoFactory(module, databaseProvider);
  }

  public static BranchDao proxyProvideDao(DatabaseModule instance, MyDatabase database) {
    // A null from provideBranchDao raises NullPointerException with this message, so a null DAO
    // never leaves this method.
    return Preconditions.checkNotNull(instance.provideBranchDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
