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
     * Field names do not follow the types: storeProvider supplies ShenasKycRepository, apiProvider
     * ClubRepository, sessionProvider PreferenceStore and configProvider UserRepository.
     */
    private final Provider<ClubRepository> apiProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<UserRepository> configProvider;
    private final Provider<PreferenceStore> sessionProvider;
    private final Provider<ShenasKycRepository> storeProvider;

    public KycViewModelFactory(Provider<Application> application, Provider<ShenasKycRepository> store, Provider<ClubRepository> api, Provider<PreferenceStore> session, Provider<UserRepository> config) {
        this.applicationProvider = application;
        this.storeProvider = store;
        this.apiProvider = api;
        this.sessionProvider = session;
        this.configProvider = config;
    }

    public static KycViewModelFactory create(Provider<Application> application, Provider<ShenasKycRepository> store, Provider<ClubRepository> api, Provider<PreferenceStore> session, Provider<UserRepository> config) {
        return new KycViewModelFactory(application, store, api, session, config);
    }

    @Override // javax.inject.Provider
    public KycViewModel get() {
        // The order is Application, ShenasKycRepository, ClubRepository, PreferenceStore,
        // UserRepository. Keep it in step with the KycViewModel constructor.
        return new KycViewModel(this.applicationProvider.get(), this.storeProvider.get(), this.apiProvider.get(), this.sessionProvider.get(), this.configProvider.get());
    }
}
