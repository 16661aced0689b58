/*
 * View model that mostly forwards calls to injected repositories and preference storage. It
 * returns LiveData for asynchronous results and plain values for direct lookups. Its own logic
 * sits in three places: loadDeposits merges the customer, account and card streams into one list
 * of Deposit items, collectCards decides which cards join that list and in what order, and
 * filterDestinations appends those deposits to saved transfer destinations through getDeposits.
 * Each loadDeposits or filterDestinations call builds a fresh MediatorLiveData, so callers share
 * only the repositories.
 */
package app.deposits;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.card.CardBalanceResponse;
import co.dalvevel.izmb.api.model.deposit.DepositBalanceResponse;
import co.dalvevel.izmb.api.model.transfer.ReasonResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.BankOperation;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.Operation;

import app.helpers.PreferenceStore;

import app.repository.BankStore;
import app.repository.CardRepository;
import app.repository.ClubRepository;
import app.repository.DepositPriorityManager;
import app.repository.DepositRepository;
import app.repository.SecurityViewModel;
import app.repository.TransferService;

import dates.DateFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DepositsViewModel extends ViewModel {
    private final SecurityViewModel securityRepository;
    private final BankStore bankRepository;
    private final DepositRepository depositRepository;
    private final CardRepository cardRepository;
    private final DepositPriorityManager depositPriorityManager;
    private final ClubRepository clubRepository;
    private final PreferenceStore preferenceStorage;
    private final TransferService transferRepository;

    public DepositsViewModel(BankStore bankRepository, SecurityViewModel securityRepository, DepositRepository depositRepository,
                             CardRepository cardRepository, ClubRepository clubRepository,
                             PreferenceStore preferenceStorage, TransferService transferRepository,
                             DepositPriorityManager depositPriorityManager) {
        this.bankRepository = bankRepository;
        this.securityRepository = securityRepository;
        this.depositRepository = depositRepository;
        this.cardRepository = cardRepository;
        this.clubRepository = clubRepository;
        this.preferenceStorage = preferenceStorage;
        this.transferRepository = transferRepository;
        this.depositPriorityManager = depositPriorityManager;
    }

    public LiveData<List<Destination>> getAllDestinations() {
        return clubRepository.observeDestinations();
    }

    public LiveData<List<Destination>> getDestinationsByType(int type) {
        return clubRepository.observeDestinationsByType(type);
    }

    public LiveData<LiveResponse<ReasonResponse>> getTransferReasons() {
        return transferRepository.getTransferReasons();
    }

    public boolean isLoggedIn() {
        return securityRepository.hasCustomer();
    }

    public void saveDestination(Destination destination) {
        clubRepository.insertDestination(destination);
    }

    public boolean isCardUpdated() {
        // Passes true as the fallback, so without a stored CardUpdated flag this reports true.
        return preferenceStorage.getBooleanOrDefault("CardUpdated", true);
    }

    public boolean isOperationAllowed(Deposit deposit, Operation operation) {
        return cardRepository.isDepositAllowed(deposit, operation);
    }

    public boolean setDepositStatus(Deposit deposit, boolean enabled) {
        return depositPriorityManager.trySetPriority(deposit, enabled);
    }

    public LiveData<LiveResponse<DepositBalanceResponse>> getDepositBalance(String depositNumber) {
        return depositRepository.getBalance(depositNumber);
    }

    public void updateCard(BankCard card) {

        cardRepository.updateCardRecord(card);
    }

    public LiveData<LiveResponse<CardBalanceResponse>> fetchCardBalance(String pan, String expiry, String cvv2, String pin) {
        return cardRepository.getCardBalance(pan, expiry, cvv2, pin);
    }

    public LiveData<LiveResponse<BasicResponse>> submitCardAction(String correlation, String card, String action, String challenge) {
        return cardRepository.blockCard(correlation, card, action, challenge);
    }

    public LiveData<LiveResponse<BasicResponse>> submitCardTransfer(String correlation, String sourceCard, String destinationCard, String payAmount, String challenge) {
        return cardRepository.changeCardPin(correlation, sourceCard, destinationCard, payAmount, challenge);
    }

    public void deleteCard(BankCard card) {
        cardRepository.deleteCard(card);
    }

    public void applyDepositOperation(List<Deposit> deposits, Operation operation) {
        cardRepository.removeUnsupportedDeposits(deposits, operation);
    }

    public BankAccount getBankAccount(long accountId) {
        return depositRepository.getAccountById(accountId);
    }

    public List<BankAccount> getBankAccounts() {
        return depositRepository.getAllAccounts();
    }

    /**
     * Lists every account, because onlyVisibleAccounts is passed as false.
     */
    public LiveData<List<Deposit>> getDeposits(boolean showAccounts, boolean showCards) {
        return loadDeposits(showAccounts, showCards, false);
    }

    /**
     * Builds one live list of accounts and/or cards. Accounts come first, and only when
     * showAccounts is set and a customer exists. Cards follow them. With no customer, or with
     * accounts off, the list holds only cards. Each new customer value replaces the sources
     * added for the previous one.
     */
    public LiveData<List<Deposit>> loadDeposits(boolean showAccounts, boolean showCards, boolean onlyVisibleAccounts) {
        // Created per call, so every caller gets its own merged stream and its own source
        // bookkeeping.
        MediatorLiveData<List<Deposit>> result = new MediatorLiveData<>();
        // Holds the account and card sources added for the current customer, so the next customer
        // value can detach them all; without it, sources from an earlier customer would keep
        // writing into result.
        List<LiveData<?>> customerSources = new ArrayList<>();
        // Each customer value, null included, rebuilds the account and card sources from scratch.
        result.addSource(depositRepository.observeCustomer(), loggedInUser -> {
            for (LiveData<?> source : customerSources) result.removeSource(source);
            customerSources.clear();
            if (showAccounts && loggedInUser != null) {
                // Accounts are observed by the customer's id, so a different customer yields a
                // different account source.
                LiveData<List<BankAccount>> accountsEvent = depositRepository.observeAccounts(loggedInUser.getId());
                customerSources.add(accountsEvent);
                result.addSource(accountsEvent, allAccounts -> {
                    if (allAccounts != null) {
                        // A fresh list for each accounts emission; cards are appended to it before
                        // it is published.
                        List<Deposit> visibleAccounts = new ArrayList<>();

                        // An account is kept only if canWithdrawAlone or isBookletInitEnabled
                        // returns true. For example, of three accounts where only one passes
                        // either check, one stays.
                        if (onlyVisibleAccounts) {
                            for (BankAccount account : allAccounts)
                                if (account.canWithdrawAlone() || account.isBookletInitEnabled())
                                    visibleAccounts.add(account);
                        } else visibleAccounts.addAll(allAccounts);

                        // Every accounts emission fetches the card stream again and waits for its
                        // next value before publishing, so accounts and cards reach the observer
                        // together in one list.
                        if (showCards) {
                            LiveData<List<BankCard>> cardEvent = cardRepository.getCardsLive();
                            customerSources.add(cardEvent);
                            result.addSource(cardEvent, cards -> {
                                // Detaches after the first card value, making this a one-shot
                                // read; later card changes only show up when accounts or the
                                // customer emit again.
                                result.removeSource(cardEvent);
                                collectCards(loggedInUser, cards, visibleAccounts);
                                result.setValue(visibleAccounts);
                            });
                        } else result.setValue(visibleAccounts);
                    }
                });
            }

            // Without a customer and with cards off there is nothing to list.
            if (loggedInUser == null && !showCards) result.setValue(new ArrayList<>());

            // Covers the two cases the accounts branch leaves out: no customer, or accounts turned
            // off. With a customer and accounts on, cards arrive through the accounts branch
            // instead.
            if (showCards && (loggedInUser == null || !showAccounts)) {
                LiveData<List<BankCard>> cardEvent = cardRepository.getCardsLive();
                customerSources.add(cardEvent);
                result.addSource(cardEvent, cards -> {
                    // Also one-shot. A null card value publishes nothing, so the previous list
                    // stays in place.
                    result.removeSource(cardEvent);
                    if (cards != null) {
                        ArrayList<Deposit> deposits = new ArrayList<>();
                        // With a null customer, collectCards keeps only cards that have no CIF.
                        collectCards(loggedInUser, cards, deposits);
                        result.setValue(deposits);
                    }
                });
            }
        });

        return result;
    }

    public Bank getBank(String bankCode) {
        return bankRepository.findBankByCode(bankCode);
    }

    public List<BankOperation> getOperations(Operation operation) {
        return cardRepository.getOperations(operation);
    }

    public BankCard getBankCard(long bankCardId) {
        return cardRepository.getCardById(bankCardId);
    }

    public Deposit getDepositByType(long depositId, int depositType) {
        // Type 0 selects a bank account, and every other value is looked up as a card; types 1 and
        // 5 both return a card.
        if (depositType == 0)
            return depositRepository.getAccountById(depositId);

        return cardRepository.getCardById(depositId);
    }

    public String getLastUpdatedText() {
        long lastUpdated = preferenceStorage.getLong("DepositsLastUpdate");
        // A stored -1 shows as a dash. Any other value is read as epoch milliseconds and formatted
        // through DateFormatter.
        if (lastUpdated == -1) return "-";
        final Calendar lastUpdateDate = Calendar.getInstance();
        lastUpdateDate.setTimeInMillis(lastUpdated);
        return DateFormatter.fromCalendar(lastUpdateDate).format();
    }

    public LiveData<List<Destination>> filterDestinations(final int _destinationType) {
        final MediatorLiveData<List<Destination>> result = new MediatorLiveData<>();
        final LiveData<List<Destination>> destinationLiveData = getDestinationsByType(_destinationType);
        result.addSource(destinationLiveData, _destinations -> {
            // Saved destinations are read once. Removing the source keeps later database changes
            // from re-running this block and stacking extra deposit sources on result.
            result.removeSource(destinationLiveData);
            final List<Destination> destinations = new ArrayList<>();
            if (_destinations != null) destinations.addAll(_destinations);

            if (DestinationType.ACCOUNT.getValue() == _destinationType || DestinationType.CARD.getValue() == _destinationType) {
                // Only the account and card types append the user's own deposits: ACCOUNT asks
                // getDeposits for accounts only, CARD for cards only.
                LiveData<List<Deposit>> depositsEvent = getDeposits(DestinationType.ACCOUNT.getValue() == _destinationType, DestinationType.CARD.getValue() == _destinationType);
                result.addSource(depositsEvent, deposits -> {
                    // Copies the saved destinations on each deposits emission, so repeated
                    // emissions do not pile up entries from earlier ones.
                    final List<Destination> withDeposits = new ArrayList<>(destinations);
                    for (Deposit deposit : deposits)
                        withDeposits.add(new Destination(deposit.getDepositNumber(), deposit.getDepositTitle(), deposit.getType()));

                    result.setValue(withDeposits);
                });
            } else
                result.setValue(destinations);
        });

        return result;
    }

    /**
     * Appends matching cards to deposits in place. It adds cards whose CIF equals the customer's
     * first, then cards with no CIF that are not deleted and whose PAN was not already added.
     * Cards with a different non-null CIF are dropped. firstCard marks where cards begin, after
     * any accounts already present. Example: two accounts and cards [A no CIF, B customer's, C no
     * CIF] give [acc1, acc2, A, B, C], because A sits at index 0 of cards and is inserted at
     * position 2.
     */
    private void collectCards(BankCustomer lastLoggedIn, List<BankCard> cards, List<Deposit> deposits) {
        if (cards != null) {
            int firstCard = deposits.size();
            // PANs of the customer's cards, so a no-CIF card with the same PAN is not listed a
            // second time.
            List<String> added = new ArrayList<>();
            for (BankCard card : cards) {
                // Compares CIF strings with equals; a null customer or a card without a CIF never
                // matches here.
                if (lastLoggedIn != null && card.getCif() != null && card.getCif().equals(lastLoggedIn.getCif())) {
                    deposits.add(card);
                    added.add(card.getPan());
                }
            }

            for (BankCard card : cards) {
                if (card.getCif() == null && !added.contains(card.getPan())) {
                    // A no-CIF card found at index 0 of the input by indexOf goes to the front
                    // of the cards, ahead of the customer's cards.
                    if (card.isDeleted()) {
                        // deleted cards are skipped
                    } else if (cards.indexOf(card) == 0) deposits.add(firstCard, card);
                    else deposits.add(card);
                }
            }
        }
    }
}
