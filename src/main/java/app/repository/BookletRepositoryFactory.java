/*
 * Creates BookletRepository instances for dependency injection, following Dagger's Factory
 * contract. One javax.inject Provider is kept for each constructor dependency and resolved only
 * when get() runs. The static create method and the constructor take the providers in the same
 * order, and get() passes their values to the repository constructor in that order too.
 */
package app.repository;

import dagger.internal.Factory;

import error.ErrorMapper;
import app.db.dao.BankAccountDao;
import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.network.api.BookletApi;
import app.network.api.TransferApi;

import state.ProgressState;
import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BookletRepositoryFactory implements Factory<BookletRepository> {

    private final Provider<BookletApi> bookletApiProvider;

    private final Provider<TransferApi> transferApiProvider;

    private final Provider<UserDao> userStoreProvider;

    private final Provider<BankCustomerDao> customerStoreProvider;

    private final Provider<BankDao> bankInfoProvider;

    private final Provider<BankAccountDao> accountStoreProvider;

    private final Provider<ProgressState> loadingProvider;

    private final Provider<ErrorMapper> errorHandlerProvider;

    public BookletRepositoryFactory(Provider<BookletApi> bookletApiProvider,
                                    Provider<TransferApi> transferApiProvider, Provider<UserDao> userStoreProvider,
                                    Provider<BankCustomerDao> customerStoreProvider, Provider<BankDao> bankInfoProvider,
                                    Provider<BankAccountDao> accountStoreProvider, Provider<ProgressState> loadingProvider,
                                    Provider<ErrorMapper> errorHandlerProvider) {
        this.bookletApiProvider = bookletApiProvider;
        this.transferApiProvider = transferApiProvider;
        this.userStoreProvider = userStoreProvider;
        this.customerStoreProvider = customerStoreProvider;
        this.bankInfoProvider = bankInfoProvider;
        this.accountStoreProvider = accountStoreProvider;
        this.loadingProvider = loadingProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static BookletRepositoryFactory create(Provider<BookletApi> bookletApiProvider,
                                                  Provider<TransferApi> transferApiProvider, Provider<UserDao> userStoreProvider,
                                                  Provider<BankCustomerDao> customerStoreProvider, Provider<BankDao> bankInfoProvider,
                                                  Provider<BankAccountDao> accountStoreProvider,
                                                  Provider<ProgressState> loadingProvider, Provider<ErrorMapper> errorHandlerProvider) {
        // Only wraps the providers; none of them is called until get().
        return new BookletRepositoryFactory(bookletApiProvider, transferApiProvider, userStoreProvider, customerStoreProvider, bankInfoProvider, accountStoreProvider, loadingProvider, errorHandlerProvider);
    }

    @Override
    public BookletRepository get() {
        // Each call builds a new repository and calls every provider once. The argument order must
        // match BookletRepository's constructor, where the progress state comes before the error
        // mapper.
        return new BookletRepository(bookletApiProvider.get(), transferApiProvider.get(), userStoreProvider.get(), customerStoreProvider.get(), bankInfoProvider.get(), accountStoreProvider.get(), loadingProvider.get(), errorHandlerProvider.get());
    }
}
