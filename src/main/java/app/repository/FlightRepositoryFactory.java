/*
 * Dagger factory for FlightRepository. create() and the constructor keep providers for the flight
 * service, the airport, passenger, user and bank-customer DAOs, and the error mapper. get()
 * resolves all six in that same order straight into the repository's constructor.
 */
package app.repository;

import dagger.internal.Factory;

import error.ErrorMapper;
import app.db.dao.AirportDao;
import app.db.dao.BankCustomerDao;
import app.db.dao.PassengerDao;
import app.db.dao.UserDao;
import app.network.api.FlightService;

import javax.inject.Provider;

/**
 * Builds a FlightRepository from six providers. The types are all distinct, so the constructor
 * order is checked at compile time.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FlightRepositoryFactory implements Factory<FlightRepository> {

    private final Provider<FlightService> apiProvider;

    // Supplies the AirportDao; go by the type, not the field name.
    private final Provider<AirportDao> storeProvider;

    // Supplies the PassengerDao, whatever the name suggests.
    private final Provider<PassengerDao> clientProvider;

    private final Provider<UserDao> userStoreProvider;

    // Supplies the BankCustomerDao, not a bank.
    private final Provider<BankCustomerDao> bankProvider;

    // Supplies the ErrorMapper; nothing app-level is provided here.
    private final Provider<ErrorMapper> appProvider;

    public FlightRepositoryFactory(Provider<FlightService> apiProvider, Provider<AirportDao> storeProvider,
                           Provider<PassengerDao> clientProvider, Provider<UserDao> userStoreProvider, Provider<BankCustomerDao> bankProvider, Provider<ErrorMapper> appProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.userStoreProvider = userStoreProvider;
        this.bankProvider = bankProvider;
        this.appProvider = appProvider;
    }

    public static FlightRepositoryFactory create(Provider<FlightService> apiProvider,
                                         Provider<AirportDao> storeProvider, Provider<PassengerDao> clientProvider, Provider<UserDao> userStoreProvider, Provider<BankCustomerDao> bankProvider, Provider<ErrorMapper> appProvider) {
        // Arguments pass straight through in constructor order.
        return new FlightRepositoryFactory(apiProvider, storeProvider, clientProvider, userStoreProvider, bankProvider, appProvider);
    }

    // Every call resolves each provider again and returns a new repository, so any sharing depends
    // on the providers themselves.
    @Override
    public FlightRepository get() {
        return new FlightRepository(apiProvider.get(), storeProvider.get(), clientProvider.get(), userStoreProvider.get(), bankProvider.get(), appProvider.get());
    }
}
