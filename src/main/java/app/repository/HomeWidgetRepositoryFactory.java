/*
 * Dagger Factory that builds a HomeWidgetRepository from four providers. create stores the
 * providers, and get resolves each one and passes the results to the repository constructor in its
 * declared order.
 */
package app.repository;

import app.db.dao.WidgetDao;
import app.network.api.LayoutService;

import error.ErrorMapper;

import co.dalvevel.izmb.db.MyDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeWidgetRepositoryFactory implements Factory<HomeWidgetRepository> {
  private final Provider<WidgetDao> widgetDaoProvider;

  private final Provider<MyDatabase> databaseProvider;

  private final Provider<LayoutService> apiProvider;

  private final Provider<ErrorMapper> errorHandlerProvider;

  public HomeWidgetRepositoryFactory(
      Provider<WidgetDao> widgetDaoProvider,
      Provider<MyDatabase> databaseProvider,
      Provider<LayoutService> apiProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    this.widgetDaoProvider = widgetDaoProvider;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Calls every provider on each invocation and returns a new repository; whether the dependencies
   * themselves are shared depends on how those providers are scoped.
   */
  @Override
  public HomeWidgetRepository get() {
    return new HomeWidgetRepository(
        widgetDaoProvider.get(),
        databaseProvider.get(),
        apiProvider.get(),
        errorHandlerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and resolves nothing until get runs.
   */
  public static HomeWidgetRepositoryFactory create(
      Provider<WidgetDao> widgetDaoProvider,
      Provider<MyDatabase> databaseProvider,
      Provider<LayoutService> apiProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    return new HomeWidgetRepositoryFactory(
        widgetDaoProvider, databaseProvider, apiProvider, errorHandlerProvider);
  }
}
