/*
 * Shows a mixed list of bank accounts, cards and club entries in a RecyclerView. Each DepositItem
 * wraps one source object and reports a view type (0 account, 1 card, 2 club). onCreateViewHolder
 * turns that type into a holder class, and onBindViewHolder hands the matching wrapped object to
 * that holder. The list only grows through addItems until clearItems swaps in a fresh list.
 * clearItems also drops the cached filter, so the next filter is built over the new list.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.deposits.DepositActionHandler;
import app.deposits.DepositActionListener;

import co.dalvevel.izmb.db.entity.BankAccountListItem;
import co.dalvevel.izmb.db.entity.BankCardListItem;
import co.dalvevel.izmb.db.entity.User;

import java.util.ArrayList;
import java.util.List;

public class BankDepositsAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Passed only to card holders, which receive it when they are created.
     */
    private CardViewHolder.AuthChecker authChecker;
    /**
     * Backing list in display order; RecyclerView positions index straight into it.
     */
    ArrayList<DepositItem> items = new ArrayList<>();
    /**
     * Built lazily by getFilter over whichever list is current at that moment.
     */
    DepositFilter filter;
    private DepositActionListener depositActions;
    private DepositActionHandler clubActions;

    public BankDepositsAdapter(DepositActionListener depositActions, DepositActionHandler clubActions, CardViewHolder.AuthChecker authChecker) {
        super();

        this.depositActions = depositActions;
        this.clubActions = clubActions;
        this.authChecker = authChecker;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each item twice. A null
     * list is ignored and triggers no refresh.
     */
    public void addItems(List<DepositItem> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Assigns a new list instead of clearing the old one. The filter is dropped because it was
     * built over the old list; the next getFilter call builds one over this list.
     */
    public void clearItems() {
        this.filter = null;
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new DepositFilter(this, items);
        }

        return filter;
    }

    /**
     * Decides which holder onCreateViewHolder makes for this position.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DepositItem item = items.get(position);

        // The holder's class, not the item, picks what gets bound. Holders are created from the
        // item's view type, so an account holder receives the account and a card holder receives
        // the card.
        if (holder instanceof AccountViewHolder) {
            ((AccountViewHolder) holder).bind(DepositItem.accountOf(item));
        } else if (holder instanceof CardViewHolder) {
            ((CardViewHolder) holder).bind(DepositItem.cardOf(item));
        } else if (holder instanceof ClubViewHolder) {
            ((ClubViewHolder) holder).bind(DepositItem.userOf(item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other value, including -1 from an item with no field set, ends in the exception
        // below.
        if (viewType == 0) {
            return new AccountViewHolder(parent, depositActions);
        }
        if (viewType == 1) {
            return new CardViewHolder(parent, depositActions, authChecker);
        }
        if (viewType == 2) {
            return new ClubViewHolder(parent, clubActions);
        }

        throw new RuntimeException("There is no viewType that matches the viewType " + viewType + ", make sure your using types correctly.");
    }

    /**
     * Wraps one source object for the list. Each constructor sets one field and leaves the others
     * null.
     */
    static class DepositItem {

        private BankAccountListItem account;
        private BankCardListItem card;
        private User user;

        public DepositItem(BankAccountListItem account) {
            this.account = account;
        }

        public DepositItem(BankCardListItem card) {
            this.card = card;
        }

        static BankAccountListItem accountOf(DepositItem item) {
            return item.account;
        }

        static BankCardListItem cardOf(DepositItem item) {
            return item.card;
        }

        static User userOf(DepositItem item) {
            return item.user;
        }

        public BankAccountListItem getAccount() {
            return account;
        }

        public BankCardListItem getCard() {
            return card;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;

            if (obj == null || getClass() != obj.getClass())
                return false;

            DepositItem other = (DepositItem) obj;

            // A null field only equals a null field. Non-null users and accounts must be equal by
            // their own equals.
            if (user != null ? !user.equals(other.user) : other.user != user)
                return false;

            if (account != null ? !account.equals(other.account) : other.account != null)
                return false;

            // Cards are compared by the PAN of their inner card object, not by the card objects
            // themselves. Two wrappers of different card objects with the same PAN are therefore
            // equal.
            if (card != null ? !(other.card != null && card.card.getPan().equals(other.card.card.getPan())) : other.card != null)
                return false;

            return true;
        }

        public int getViewType() {
            // Checked in the order user, card, account, so the first non-null field wins. An item
            // with all three null gives -1.
            return user != null ? 2 : card != null ? 1 : account != null ? 0 : -1;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination of the three fields, with each null counting as
            // 0.
            int result = account != null ? account.hashCode() : 0;
            result = 31 * result + (card != null ? card.hashCode() : 0);
            result = 31 * result + (user != null ? user.hashCode() : 0);
            return result;
        }
    }
}
