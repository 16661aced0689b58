/*
 * Supplies the card-to-card destination step with the source card from storage, the bank for a
 * SWIFT code, and the destination-owner lookup done with the card's credentials.
 */
package card;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.LiveResponse;

import app.repository.BankStore;
import app.repository.CardRepository;
import app.repository.TransferService;

/**
 * Card-to-card destination step: the source card, the destination's bank, and the owner the bank
 * reports for the destination. destinationOwner keeps the last owner shown.
 */
public class CardDestinationViewModel extends ViewModel {

    public DestinationOwnerResponse destinationOwner;

    private final TransferService transferService;
    private final CardRepository cardRepository;
    private final BankStore bankStore;

    public CardDestinationViewModel(TransferService transferService, CardRepository cardRepository, BankStore bankStore) {
        this.transferService = transferService;
        this.cardRepository = cardRepository;
        this.bankStore = bankStore;
    }

    public BankCard getCard(long cardId) {
        return cardRepository.getCardById(cardId);
    }

    public Bank findBank(String swiftCode) {
        return bankStore.findBankByCode(swiftCode);
    }

    public LiveData<LiveResponse<DestinationOwnerResponse>> requestOwner(String sourceCard, String pin, String expirationDate, String cvv2, boolean acceptedRules, String destination) {
        // The arguments reach the service in a different order than this method takes them:
        // destination first and source card last, with the credentials in between.
        return transferService.getDestinationOwnerByCard(destination, pin, expirationDate, cvv2, acceptedRules, sourceCard);
    }
}
