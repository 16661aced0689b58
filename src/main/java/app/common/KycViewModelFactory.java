/*
 * Dagger factory for KycViewModel: it keeps five providers, and each get takes one value from
 * every provider and passes them to the KycViewModel constructor. The static create method and the
 * constructor take their parameters in one order, which differs from the order the fields are
 * declared in.
 */
package app.common;

import dagger.internal.Factory;

import android.app.Application;

import app.helpers.PreferenceStore;
import app.repository.ClubRepository;
import app.repository.ShenasKycRepository;
import app.repository.UserRepository;

import javax.inject.Provider;

/**
 * Builds a new KycViewModel on every get(); nothing is cached here.
 */
public final class KycViewModelFactory implements Factory<KycViewModel> {
    /**
     * The fields hold providers, not instances, so nothing is looked up until get runs. Each get
     * asks every provider again, and whether that yields shared or fresh objects is up to the
     * provider.
     */
    private final Provider<ClubRepository> customersClubRepositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<PreferenceStore> preferencesRepositoryProvider;
    private final Provider<ShenasKycRepository> repositoryProvider;

    public KycViewModelFactory(Provider<Application> applicationProvider, Provider<ShenasKycRepository> repositoryProvider, Provider<ClubRepository> customersClubRepositoryProvider, Provider<PreferenceStore> preferencesRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.customersClubRepositoryProvider = customersClubRepositoryProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Forwards its arguments to the constructor in the same order. Because all five parameter
     * types differ, a swapped argument fails to compile rather than wiring the wrong object.
     */
    public static KycViewModelFactory create(Provider<Application> applicationProvider, Provider<ShenasKycRepository> repositoryProvider, Provider<ClubRepository> customersClubRepositoryProvider, Provider<PreferenceStore> preferencesRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        return new KycViewModelFactory(applicationProvider, repositoryProvider, customersClubRepositoryProvider, preferencesRepositoryProvider, userRepositoryProvider);
    }

    @Override // javax.inject.Provider
    public KycViewModel get() {
        // The order is Application, ShenasKycRepository, ClubRepository, PreferenceStore,
        // UserRepository. Keep it in step with the KycViewModel constructor.
        return new KycViewModel(this.applicationProvider.get(), this.repositoryProvider.get(), this.customersClubRepositoryProvider.get(), this.preferencesRepositoryProvider.get(), this.userRepositoryProvider.get());
    }
}
