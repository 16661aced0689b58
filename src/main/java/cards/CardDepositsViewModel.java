package cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.card.CardDepositsResponse;
import co.dalvevel.izmb.model.CustomException;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import app.repository.CardRepository;

/** View model of the card deposits screen: the deposits linked to a card, and linking or unlinking one. */
public class CardDepositsViewModel extends ViewModel {
    private final CardRepository cardRepository;

    public CardDepositsViewModel(CardRepository cardRepository) {
        this.cardRepository = cardRepository;
    }

    public LiveData<LiveResponse<CardDepositsResponse>> getCardDeposits(String pan) {
        return cardRepository.getCardDeposits(pan);
    }

    /** forceRemove true unlinks the deposit from the card; false links it. */
    public LiveData<LiveResponse<CardDepositsResponse>> updateCardDeposit(String pan, String deposit, boolean forceRemove) {
        return Transformations.map(cardRepository.updateCardDeposit(deposit, forceRemove ? "REMOVE" : "ADD", false),
                response -> response.isFailed() ? LiveResponse.<CardDepositsResponse>of(
                        new CustomException(response.getStatus(), response.getError(), response.getMessage()))
                        : LiveResponse.of((CardDepositsResponse) null, response.getLiveStatus()));
    }
}
