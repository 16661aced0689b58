/*
 * Backs the internet package purchase: it checks a mobile number, picks its operator from the
 * prefix, fetches the packages on offer and pays for the chosen one by card. The screen sets the
 * selection LiveData directly. purchase records the mobile and operator it was called with.
 * putReceiptData later reads those values together with selectedPackage to fill the receipt
 * intent, so it must run after purchase for them to appear.
 */
package viewmodel;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.internetpackage.fetch.DurationType;
import co.dalvevel.izmb.api.model.internetpackage.fetch.FetchPackagesResponse;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackage;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackageData;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackageType;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PurchasePackageResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.OperatorType;

import app.repository.CardRepository;
import app.repository.InternetPackageRepository;

/**
 * Internet package purchase: the packages offered for a mobile number, the user's choice of SIM
 * type, duration and package, the card payment, and the data its receipt shows.
 */
public class InternetPackageViewModel extends ViewModel {

    /**
     * These are public so the screen can both set and observe the chosen options.
     */
    public final MutableLiveData<InternetPackageData> packageData = new MutableLiveData<>();
    public final MutableLiveData<InternetPackageType> selectedSimType = new MutableLiveData<>();
    public final MutableLiveData<DurationType> selectedDuration = new MutableLiveData<>();
    public final MutableLiveData<InternetPackage> selectedPackage = new MutableLiveData<>();

    private final InternetPackageRepository repository;
    private final CardRepository cardRepository;
    /**
     * Set only by purchase, and null until then.
     */
    private String purchasedMobile;
    private String purchasedOperator;

    public InternetPackageViewModel(InternetPackageRepository repository, CardRepository cardRepository) {
        this.repository = repository;
        this.cardRepository = cardRepository;
    }

    public BankCard getCard(long cardId) {
        return cardRepository.getCardById(cardId);
    }

    public boolean isValidMobile(String mobile) {
        // Requires exactly eleven digits starting with 09, such as 09121234567. matches tests the
        // whole string, so spaces or a country prefix fail.
        return mobile != null && mobile.matches("09\\d{9}");
    }

    /**
     * Slider position of the operator the number's prefix belongs to (MCI 091x/099x, Irancell
     * 093x/090x/0941, Rightel 092x); the current position while the prefix is too short or unknown.
     */
    public int detectOperator(String mobile, int currentPosition) {
        // With fewer than four characters the slider keeps its position, so typing the first
        // digits does not move it.
        if (mobile == null || mobile.length() < 4)
            return currentPosition;
        String prefix = mobile.substring(0, 4);
        if (prefix.startsWith("091") || prefix.startsWith("099"))
            return OperatorType.MCI.getValue();
        // Among the 094 prefixes only 0941 maps to this operator; 0942, for example, falls through
        // to the current position.
        if (prefix.startsWith("093") || prefix.startsWith("090") || prefix.equals("0941"))
            return OperatorType.MTN.getValue();
        if (prefix.startsWith("092"))
            return OperatorType.RTL.getValue();
        return currentPosition;
    }

    public LiveData<LiveResponse<FetchPackagesResponse>> fetchPackages(OperatorType operatorType, String mobile) {
        return repository.fetchInternetPackages(operatorType, mobile);
    }

    /**
     * Pays for the package by card; the request has no deposit, so none is sent.
     */
    public LiveData<LiveResponse<PurchasePackageResponse>> purchase(String cvv2, String expiration, String cardNumber, String cardPin, long price, String operatorType, String packageId, String mobile, String requestId) {
        purchasedMobile = mobile;
        purchasedOperator = operatorType;
        // The arguments are reordered for the repository: card number, expiration, the empty
        // deposit, cvv2, then the PIN, with the remaining fields after them.
        return repository.purchasePackage(cardNumber, expiration, null, cvv2, cardPin, price, mobile, packageId, operatorType, requestId);
    }

    public void putReceiptData(Intent intent, LiveResponse<PurchasePackageResponse> response) {
        InternetPackage item = selectedPackage.getValue();
        // valueOf expects the exact name of an OperatorType constant, as it was passed to
        // purchase.
        OperatorType operator = purchasedOperator == null ? null : OperatorType.valueOf(purchasedOperator);
        // Amount and type come from the current package selection, not from the response. The date
        // is when the receipt is built, as a string of milliseconds. A response with no data
        // leaves the follow-up code null.
        intent.putExtra("Status", response.isSucceeded())
                .putExtra("Amount", item == null ? 0 : item.getPrice())
                .putExtra("Date", String.valueOf(System.currentTimeMillis()))
                .putExtra("PhoneNumber", purchasedMobile)
                .putExtra("Operator", operator == null ? null : operator.getName())
                .putExtra("Type", item == null ? null : item.getDescription())
                .putExtra("FollowupCode", response.getData() == null ? null : response.getData().getFollowupCode());
    }
}
