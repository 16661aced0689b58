package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.transfer.TransferResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.LiveResponse;

import app.repository.CardRepository;
import app.repository.ClubRepository;
import app.repository.TransferService;

/**
 * Card-to-card transfer: the source card, the favourite destinations, the transfer itself and the
 * cooldown TransferService keeps after each transfer.
 */
public class CardTransferViewModel extends ViewModel {

    private final TransferService transferService;
    private final CardRepository cardRepository;
    private final ClubRepository clubRepository;

    public CardTransferViewModel(TransferService transferService, CardRepository cardRepository, ClubRepository clubRepository) {
        this.transferService = transferService;
        this.cardRepository = cardRepository;
        this.clubRepository = clubRepository;
    }

    public boolean isCardNumber(String number) {
        return BankCard.isValidCardNumber(number);
    }

    public boolean isTransferAllowed() {
        return transferService.isReady();
    }

    /**
     * Seconds left of the cooldown (what TransferTimerAlertDialog counts down from).
     */
    public long getRemainingTime() {
        return transferService.getCountdownSeconds();
    }

    public void saveDestination(Destination destination) {
        clubRepository.insertDestination(destination);
    }

    public BankCard getCard(long cardId) {
        return cardRepository.getCardById(cardId);
    }

    /**
     * The reference code and the holder's name go as the reason code and text of the request.
     */
    public LiveData<LiveResponse<TransferResponse>> transfer(String sourceCard, String pin, String expiration, String cvv2, boolean isDestinationDeposit, String destination, String amount, String description, String referenceCode, String destinationHolder) {
        return transferService.transferByCard(sourceCard, pin, expiration, cvv2, isDestinationDeposit, destination, amount, description, referenceCode, destinationHolder);
    }
}
