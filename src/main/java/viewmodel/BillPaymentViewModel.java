/*
 * Turns the user's bills into payable items and passes them to the repository, which pays either
 * from a deposit (with password and ticket) or from a card (with its details). Each payment method
 * returns the repository's LiveData unchanged. A string set stored in preferences under one key
 * holds the bill ids entered before; the view model reads it and adds to it.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.bill.PayBillsResponse;
import co.dalvevel.izmb.api.model.bill.PayableBill;
import co.dalvevel.izmb.model.Bill;
import co.dalvevel.izmb.model.LiveResponse;

import app.helpers.PreferenceStore;
import app.repository.BillPaymentRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Pays the listed bills from a deposit (transfer password and SMS ticket) or a card, and keeps the
 * bill ids the user entered before as suggestions.
 */
public class BillPaymentViewModel extends ViewModel {

    private static final String SAVED_BILL_IDS = "SavedBillIds";

    private final BillPaymentRepository repository;
    private final PreferenceStore preferences;

    public BillPaymentViewModel(BillPaymentRepository repository, PreferenceStore preferences) {
        this.repository = repository;
        this.preferences = preferences;
    }

    /**
     * Builds one PayableBill for each Bill, in the same order, with the type turned into its
     * string form. An empty list gives an empty list.
     */
    private static List<PayableBill> toPayable(List<Bill> bills) {
        List<PayableBill> payable = new ArrayList<>();
        for (Bill b : bills)
            payable.add(new PayableBill(String.valueOf(b.getType()), b.getBillId(), b.getPaymentId(), b.getAmount()));
        return payable;
    }

    public LiveData<LiveResponse<PayBillsResponse>> payWithPassword(String sourceDeposit, String password, String ticket, long total, List<Bill> bills) {
        // total is passed on as given; nothing here compares it with the sum of the bills.
        return repository.payBillsByDeposit(sourceDeposit, password, ticket, total, toPayable(bills));
    }

    public LiveData<LiveResponse<PayBillsResponse>> payWithCardOtp(String cardNumber, String password, String expiration, String cvv2, long total, List<Bill> bills) {
        return repository.payBillsByCard(cardNumber, password, expiration, cvv2, total, toPayable(bills));
    }

    public Set<String> getSavedBillIds() {
        return preferences.getStringSet(SAVED_BILL_IDS);
    }

    /**
     * Read, add, write back. Adding an id that is already in the set leaves the set unchanged, so
     * each id is kept once.
     */
    public void saveBillId(String billId) {
        Set<String> ids = preferences.getStringSet(SAVED_BILL_IDS);
        ids.add(billId);
        preferences.putStringSet(SAVED_BILL_IDS, ids);
    }
}
