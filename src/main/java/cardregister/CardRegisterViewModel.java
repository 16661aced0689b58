/*
 * Exposes card registration operations to the UI by forwarding each call to the injected
 * repository and returning the repository's LiveData unchanged. The view model keeps no state
 * besides the repository, so every result stream and its lifetime come from the repository.
 * Callers observe the returned LiveData for each request.
 */
package cardregister;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.repository.CardRegistrationRepository;

import co.dalvevel.izmb.api.model.peyvand.InitRegisterCardResponse;
import co.dalvevel.izmb.api.model.peyvand.InquiryResponse;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;

public class CardRegisterViewModel extends ViewModel {

    private final CardRegistrationRepository repository;

    public CardRegisterViewModel(CardRegistrationRepository repository) {
        this.repository = repository;
    }

    /**
     * The card number and expiry are passed through as given; no formatting or validation happens
     * here.
     */
    public LiveData<LiveResponse<InitRegisterCardResponse>> initRegisterCard(String pan, String expDate) {
        return repository.initRegisterCard(pan, expDate);
    }

    public LiveData<LiveResponse<InquiryResponse>> getInquiry() {
        return repository.inquiry();
    }

    public LiveData<LiveResponse<BasicResponse>> registerCard(String pan, String expDate, String cvv2, String authCode) {
        return repository.registerCard(pan, expDate, cvv2, authCode);
    }

    public LiveData<LiveResponse<BasicResponse>> removeCard(String cardNumber) {
        return repository.unregisterCards(cardNumber);
    }

}
