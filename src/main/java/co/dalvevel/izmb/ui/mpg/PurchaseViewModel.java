/*
 * Passes both of its calls straight to PurchaseRepository and returns the repository's LiveData.
 * Loading state, results and errors all come through the LiveResponse values the repository emits.
 * It holds no state besides the repository.
 */
package co.dalvevel.izmb.ui.mpg;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.mpg.PurchaseInfoResponse;
import co.dalvevel.izmb.api.model.mpg.PurchaseResponse;
import co.dalvevel.izmb.model.LiveResponse;

import app.repository.PurchaseRepository;

/** View model of the merchant purchase screen: the purchase to pay, and paying it. */
public class PurchaseViewModel extends ViewModel {
    /**
     * Supplied through the constructor, so creating this view model needs a factory that passes
     * the repository.
     */
    private final PurchaseRepository purchaseRepository;

    public PurchaseViewModel(PurchaseRepository purchaseRepository) {
        this.purchaseRepository = purchaseRepository;
    }

    /**
     * Nothing is cached here; each call returns whatever LiveData the repository produces for that
     * merchant and reference code.
     */
    public LiveData<LiveResponse<PurchaseInfoResponse>> getPurchaseInfo(String merchantCode, String referenceCode) {
        return purchaseRepository.getPurchaseInfo(merchantCode, referenceCode);
    }

    /** The arguments go to PurchaseRepository.purchase in the same order. */
    public LiveData<LiveResponse<PurchaseResponse>> requestPurchase(String merchantCode, String terminalCode, String referenceCode,
                                                                    String amount, String customerId, String session, String zib,
                                                                    String billNumber, String payId, String description) {
        return purchaseRepository.purchase(merchantCode, terminalCode, referenceCode, amount, customerId, session, zib,
                billNumber, payId, description);
    }
}
