/*
 * Narrows or reorders the adapter's deposit list according to a selector number passed as the
 * filter text: 0 orders every entry by view type, 1 keeps only accounts, 2 keeps only cards and 3
 * yields an empty list. performFiltering builds a new list from the shared items list.
 * publishResults then swaps that list into the adapter's items field and tells the adapter to
 * redraw. Android's Filter runs the first step off the main thread and the second on it, so the
 * adapter only ever sees a finished list.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.widget.Filter;

import co.dalvevel.izmb.ui.bank.deposits.BankDepositsAdapter.DepositItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Filters the deposit list by a numeric selector passed as the constraint text. Case 0 hands back
 * a sorted copy of the caller's list.
 */
public class DepositFilter extends Filter {

    /**
     * Receives each result list in publishResults; the filter writes the adapter's items field
     * directly.
     */
    private final BankDepositsAdapter adapter;
    /**
     * Held by reference. The "all" filter returns a sorted copy of this list.
     */
    private final ArrayList<DepositItem> items;
    private String constraint;

    public DepositFilter(BankDepositsAdapter adapter, ArrayList<DepositItem> items) {
        this.adapter = adapter;
        this.items = items;
    }

    /**
     * Orders entries by ascending view type and treats equal types as equal, so the stable
     * Collections.sort keeps the original order within each type; view types 1, 0, 1 come out as
     * 0, 1, 1.
     */
    private static int compareItems(BankDepositsAdapter.DepositItem o1, BankDepositsAdapter.DepositItem o2) {
        if (o1.getViewType() == o2.getViewType())
            return 0;
        else if (new Integer(o1.getViewType()).compareTo(new Integer(o2.getViewType())) < 0)
            return -1;
        else
            return 1;
    }

    @Override
    protected FilterResults performFiltering(CharSequence key) {
        FilterResults filterResults = new FilterResults();
        constraint = key.toString();
        // The constraint must be decimal text; anything else makes parseInt throw
        // NumberFormatException before any list is built.
        int sel = Integer.parseInt(key.toString());
        ArrayList<DepositItem> temp = new ArrayList<>();
        switch (sel) {

            case 0: // all deposits
                temp.addAll(items);
                Collections.sort(temp, DepositFilter::compareItems);
                filterResults.count = temp.size();
                filterResults.values = temp;
                break;

            case 1: //only Account
                // Each account is rewrapped in a fresh DepositItem built from it, and entries
                // without one are skipped; the source order is kept, with no sort.
                for (BankDepositsAdapter.DepositItem item : items)
                    if (item.getAccount() != null)
                        temp.add(new DepositItem(item.getAccount()));
                filterResults.count = temp.size();
                filterResults.values = temp;
                break;

            case 2: //only Card
                // Same as the account case but for cards: entries without a card are dropped and
                // the rest keep their order.
                for (BankDepositsAdapter.DepositItem item : items)
                    if (item.getCard() != null)
                        temp.add(new DepositItem(item.getCard()));
                filterResults.count = temp.size();
                filterResults.values = temp;
                break;

            case 3: //none
                filterResults.count = temp.size();
                filterResults.values = temp;
                break;

            default:
                break;
        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults filterResults) {
        // The result list replaces the adapter's list outright, so later filtering still draws
        // from the unchanged items list held here.
        this.adapter.items = (ArrayList<BankDepositsAdapter.DepositItem>) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
