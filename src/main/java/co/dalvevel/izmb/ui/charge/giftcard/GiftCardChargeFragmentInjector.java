/*
 * Assigns the fragment's three package-private dependencies from outside the class. All three must
 * be set before onActivityCreated, where depositsViewModel is first used.
 */
package co.dalvevel.izmb.ui.charge.giftcard;

import app.repository.GiftCardRepository;
import app.deposits.DepositsViewModel;
import app.helpers.ResponseHandler;

public final class GiftCardChargeFragmentInjector {

    /**
     * Despite its name, this sets depositsViewModel.
     */
    public static void setDepositRepository(GiftCardChargeFragment target, DepositsViewModel depositsViewModel) {
        target.depositsViewModel = depositsViewModel;
    }

    public static void setLiveResponseHandler(GiftCardChargeFragment target, ResponseHandler liveResponseHandler) {
        target.liveResponseHandler = liveResponseHandler;
    }

    public static void setGiftCardService(GiftCardChargeFragment target, GiftCardRepository giftCardRepository) {
        target.giftCardRepository = giftCardRepository;
    }
}
