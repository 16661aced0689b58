/*
 * A Dagger factory that builds a new CardRegisterViewModel on each get(). It resolves the
 * repository from its Provider at that moment rather than at construction.
 */
package cardregister;

import dagger.internal.Factory;
import app.repository.CardRegistrationRepository;
import javax.inject.Provider;

public final class CardRegisterViewModelFactory implements Factory<CardRegisterViewModel> {
    private final Provider<CardRegistrationRepository> repositoryProvider;

    public CardRegisterViewModelFactory(Provider<CardRegistrationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CardRegisterViewModelFactory create(Provider<CardRegistrationRepository> repositoryProvider) {
        return new CardRegisterViewModelFactory(repositoryProvider);
    }

    @Override
    public CardRegisterViewModel get() {
        // Calling the provider here defers repository creation until a view model is actually
        // requested.
        return new CardRegisterViewModel(repositoryProvider.get());
    }
}
