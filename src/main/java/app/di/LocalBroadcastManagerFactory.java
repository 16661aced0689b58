/*
 * Dagger factory for the LocalBroadcastManager binding. Each get() takes the Application from its
 * provider and passes it, with the stored AppModule, to the static provide method. That method
 * forwards to the module and fails on a null result. Nothing is cached here, so every get()
 * repeats the module call.
 */
package app.di;

import android.app.Application;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies LocalBroadcastManager through the module, which asks LocalBroadcastManager.getInstance with the Application
 * on every get().
 */
public final class LocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public LocalBroadcastManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return provideLocalBroadcastManager(module, applicationProvider.get());
  }

  public static LocalBroadcastManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new LocalBroadcastManagerFactory(module, applicationProvider);
  }

  /**
   * Static, so a caller that already holds the module and the Application can get the binding
   * without a factory or Provider.
   */
  public static LocalBroadcastManager provideLocalBroadcastManager(AppModule instance, Application application) {
    // A null LocalBroadcastManager throws NullPointerException, because the binding is not nullable.
    return Preconditions.checkNotNull(instance.provideLocalBroadcastManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
