package cards;

import co.dalvevel.izmb.api.model.card.CardDepositsResponse;

/** Row actions of the card deposits list. */
public interface CardDepositListener {
    void onRemoveDeposit(CardDepositsResponse.CardDeposit deposit);
}
