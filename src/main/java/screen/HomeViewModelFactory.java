/*
 * A Dagger factory that supplies a fresh HomeViewModel each time get() is called. It pulls all
 * five dependencies from their Providers at that moment. create is a static shortcut to the
 * constructor with identical arguments. Because each dependency is resolved inside get(), the
 * providers' scoping decides whether separate view models share instances: an unscoped provider
 * hands each call a new object.
 */
package screen;

import app.db.dao.UserDao;
import app.repository.ClubRepository;
import app.repository.HomeWidgetRepository;
import app.repository.SecurityViewModel;
import app.repository.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {
    private final Provider<HomeWidgetRepository> widgetRepositoryProvider;
    /**
     * This provider fills the customer-repository role of HomeViewModel, which uses it for the
     * session, the current customer and the customer check.
     */
    private final Provider<SecurityViewModel> customerRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ClubRepository> tokenRepositoryProvider;
    private final Provider<UserDao> userDaoProvider;

    public HomeViewModelFactory(
            Provider<HomeWidgetRepository> widgetRepositoryProvider,
            Provider<SecurityViewModel> customerRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ClubRepository> tokenRepositoryProvider,
            Provider<UserDao> userDaoProvider
    ) {
        this.widgetRepositoryProvider = widgetRepositoryProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.userDaoProvider = userDaoProvider;
    }

    public static HomeViewModelFactory create(
            Provider<HomeWidgetRepository> widgetRepositoryProvider,
            Provider<SecurityViewModel> customerRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ClubRepository> tokenRepositoryProvider,
            Provider<UserDao> userDaoProvider
    ) {
        // Arguments are passed in the same order the constructor declares them.
        return new HomeViewModelFactory(
                widgetRepositoryProvider,
                customerRepositoryProvider,
                userRepositoryProvider,
                tokenRepositoryProvider,
                userDaoProvider
        );
    }

    @Override
    public HomeViewModel get() {
        // Each provider is queried exactly once per get(), in the order of HomeViewModel's
        // constructor parameters. A new set of dependencies is requested for every view model.
        return new HomeViewModel(
                widgetRepositoryProvider.get(),
                customerRepositoryProvider.get(),
                userRepositoryProvider.get(),
                tokenRepositoryProvider.get(),
                userDaoProvider.get()
        );
    }
}
