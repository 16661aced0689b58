/*
 * Dagger factory that builds BranchesService through ApiServiceModule. get() resolves the Retrofit
 * and defers to the static provideBranchesService. That method is public, so it can also be called
 * directly with a module and a Retrofit already in hand.
 */
package app.di;

import app.network.api.BranchesService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies BranchesService by handing a Retrofit from inputProvider to the module each time
 * get() runs; no instance is held here.
 */
public final class BranchesServiceFactory implements Factory<BranchesService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> inputProvider;

  public BranchesServiceFactory(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public BranchesService get() {
    return provideBranchesService(module, inputProvider.get());
  }

  public static BranchesServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> inputProvider) {
    return new BranchesServiceFactory(module, inputProvider);
  }

  public static BranchesService provideBranchesService(ApiServiceModule instance,
      Retrofit input) {
    // A null from the module is rejected here with a NullPointerException carrying this message,
    // so callers never receive null.
    return Preconditions.checkNotNull(instance.provideBranchesService(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
