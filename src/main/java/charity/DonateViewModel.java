package charity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.repository.CardRepository;
import app.repository.CharityRepository;
import app.repository.DepositRepository;
import app.repository.SecurityViewModel;

import co.dalvevel.izmb.api.model.charity.CharitiesResponse;
import co.dalvevel.izmb.api.model.charity.DonateResponse;
import co.dalvevel.izmb.model.LiveResponse;

/**
 * Holds no state of its own; every call hands back the LiveData from CharityRepository.
 */
public class DonateViewModel extends ViewModel {
    private final CharityRepository repository;
    private final SecurityViewModel client;
    private final DepositRepository store;
    private final CardRepository service;

    public DonateViewModel(SecurityViewModel client, DepositRepository store, CardRepository service, CharityRepository repository) {
        this.client = client;
        this.store = store;
        this.service = service;
        this.repository = repository;
    }

    /**
     * The six arguments go through to donateByCard unchanged and in order.
     */
    public LiveData<LiveResponse<DonateResponse>> donate(String s, String s2, String s3, String s4, String s5, String s6) {
        return repository.donateByCard(s, s2, s3, s4, s5, s6);
    }

    /**
     * Account donations use donateByDeposit, which takes one argument fewer than the card path.
     */
    public LiveData<LiveResponse<DonateResponse>> donateByAccount(String s, String s2, String s3, String s4, String s5) {
        return repository.donateByDeposit(s, s2, s3, s4, s5);
    }

    public LiveData<LiveResponse<CharitiesResponse>> loadCharities() {
        return repository.getCharities();
    }

}
