/*
 * Keeps the card repository for a screen and passes a statement request with card number, expiry,
 * CVV2 and PIN straight to it, returning the repository's LiveData.
 */
package deposits.statements;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.card.CardStatementsResponse;
import co.dalvevel.izmb.model.LiveResponse;

import app.repository.CardRepository;

public class CardStatementsViewModel extends ViewModel {
   private CardRepository repository;

   public CardStatementsViewModel(CardRepository repository) {
      this.repository = repository;
   }

   public LiveData<LiveResponse<CardStatementsResponse>> fetchStatements(String cardNumber, String expiry, String cvv2, String pin) {
      return this.repository.getCardStatements(cardNumber, expiry, cvv2, pin);
   }
}
