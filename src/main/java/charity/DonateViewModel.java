/*
 * Exposes charity operations by delegating straight to CharityRepository. donate pays from a card
 * using its pin, expiry and cvv2, donateByAccount pays from a deposit with two pins, and
 * loadCharities lists the charities. Each method hands back the repository's LiveData of
 * LiveResponse unchanged, and the caller observes it for the outcome.
 */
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

public class DonateViewModel extends ViewModel {
    private final CharityRepository repository;
    private final SecurityViewModel customerRepository;
    private final DepositRepository depositRepository;
    private final CardRepository cardRepository;

    public DonateViewModel(SecurityViewModel customerRepository, DepositRepository depositRepository, CardRepository cardRepository, CharityRepository repository) {
        this.customerRepository = customerRepository;
        this.depositRepository = depositRepository;
        this.cardRepository = cardRepository;
        this.repository = repository;
    }

    /**
     * All card fields, the id and the amount pass through as strings with no parsing or validation
     * in this class.
     */
    public LiveData<LiveResponse<DonateResponse>> donate(String srcCard, String srcPin, String srcExp, String srcCvv2, String id, String amount) {
        return repository.donateByCard(srcCard, srcPin, srcExp, srcCvv2, id, amount);
    }

    /**
     * Takes a second pin where the card path takes expiry and cvv2. Argument order must match
     * donateByDeposit's parameters.
     */
    public LiveData<LiveResponse<DonateResponse>> donateByAccount(String srcDeposit, String srcPin, String secondPin, String id, String amount) {
        return repository.donateByDeposit(srcDeposit, srcPin, secondPin, id, amount);
    }

    public LiveData<LiveResponse<CharitiesResponse>> loadCharities() {
        return repository.getCharities();
    }

}
