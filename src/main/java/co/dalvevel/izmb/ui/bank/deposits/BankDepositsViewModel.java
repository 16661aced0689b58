/*
 * Builds the list for the deposits screen from the current bank customer. The customer LiveData
 * drives two switchMaps: one loads that customer's accounts and the other loads their cards. A
 * MediatorLiveData rebuilds the combined item list whenever either source emits. fetchDeposits and
 * isCustomerActive read the latest customer value at call time, so they see null until the
 * customer has loaded.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.repository.CardRepository;
import app.repository.DepositRepository;

import co.dalvevel.izmb.api.model.deposit.UserDepositsResponse;
import co.dalvevel.izmb.db.entity.BankAccountListItem;
import co.dalvevel.izmb.db.entity.BankCardListItem;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.model.LiveResponse;

import java.util.ArrayList;
import java.util.List;

public class BankDepositsViewModel extends ViewModel {

    private final DepositRepository depositRepository;
    private final CardRepository cardRepository;
    private final LiveData<BankCustomer> customer;
    private final LiveData<List<BankAccountListItem>> accounts;
    private final LiveData<List<BankCardListItem>> cards;

    /**
     * Accounts first, then cards; observed by the screen.
     */
    public final LiveData<List<BankDepositsAdapter.DepositItem>> items;

    public BankDepositsViewModel(DepositRepository depositRepository, CardRepository cardRepository) {
        this.depositRepository = depositRepository;
        this.cardRepository = cardRepository;

        this.customer = depositRepository.observeCustomer();
        this.accounts = accountsSource();
        this.cards = cardsSource();
        // Must run after accounts and cards are assigned, because buildItems registers both as
        // sources.
        this.items = buildItems();
    }

    public LiveData<LiveResponse<UserDepositsResponse>> fetchDeposits() {
        BankCustomer c = customer.getValue();
        // With no customer loaded yet, the repository is called with a null username.
        String username = (c != null) ? c.getUsername() : null;

        return depositRepository.fetchUserDeposits(username);
    }

    public boolean isCustomerActive() {
        BankCustomer c = customer.getValue();
        return c != null && c.isActive();
    }

    private LiveData<List<BankAccountListItem>> accountsSource() {
        // Each new customer value replaces the observed accounts query with a fresh one from
        // accountsFor.
        return Transformations.switchMap(customer, this::accountsFor);
    }

    private LiveData<List<BankCardListItem>> cardsSource() {
        return Transformations.switchMap(customer, this::cardsFor);
    }

    private LiveData<List<BankDepositsAdapter.DepositItem>> buildItems() {
        final MediatorLiveData<List<BankDepositsAdapter.DepositItem>> result = new MediatorLiveData<>();

        // Each source's callback pairs its new list with the other source's last value. Whichever
        // source arrives first therefore produces a partial list.
        result.addSource(accounts, accounts -> onAccounts(result, accounts));
        result.addSource(cards, cards -> onCards(result, cards));

        return result;
    }

    private void onAccounts(MediatorLiveData result, List accounts) {
        List<BankCardListItem> cards = this.cards.getValue();
        combineItems(accounts, cards, result);
    }

    private void onCards(MediatorLiveData result, List cards) {
        List<BankAccountListItem> accounts = this.accounts.getValue();
        combineItems(accounts, cards, result);
    }

    private void combineItems(List<BankAccountListItem> accounts,
                              List<BankCardListItem> cards,
                              MediatorLiveData<List<BankDepositsAdapter.DepositItem>> result) {
        // Example: two accounts and no card value yet give a list of 2 account items. When three
        // cards arrive, the list is rebuilt as 2 accounts followed by 3 cards.
        List<BankDepositsAdapter.DepositItem> items = new ArrayList<>();

        if (accounts != null) {
            for (BankAccountListItem account : accounts)
                items.add(new BankDepositsAdapter.DepositItem(account));
        }

        if (cards != null) {
            for (BankCardListItem card : cards)
                items.add(new BankDepositsAdapter.DepositItem(card));
        }

        // setValue requires the main thread, which is where MediatorLiveData delivers its source
        // callbacks.
        result.setValue(items);
    }

    private LiveData accountsFor(BankCustomer customer) {
        // A missing or inactive customer still runs the query, using id -1.
        long userId = (customer != null && customer.isActive()) ? customer.getId() : -1;
        return depositRepository.observeAccountListItems(userId);
    }

    private LiveData cardsFor(BankCustomer customer) {
        // Likewise, a missing or inactive customer passes a null CIF to the card query.
        String cif = (customer != null && customer.isActive()) ? customer.getCif() : null;
        return cardRepository.getCardsByCif(cif);
    }
}
