/*
 * Holds the transaction history rows for a RecyclerView and merges each loaded batch by id, so
 * newer rows go above the list and older rows below it. It picks each row's view type from that
 * row's transaction type.
 */
package app.history;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.ui.tools.history.HistoryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

    private ArrayList<TransactionHistory> items = new ArrayList<>();

    /**
     * Null or empty batches change nothing, and a batch going into an empty list is added as it
     * is. Example with items [10,9,8]: batch [12,11,10] takes the first branch, walks backwards
     * and inserts 11 then 12 at the top, skipping 10. Batch [7,6] takes the second branch and
     * appends both, because each is below 8.
     */
    public void mergeItems(List<TransactionHistory> transactions) {
        if (transactions != null && !transactions.isEmpty()) {
            if (!items.isEmpty()) {
                TransactionHistory firstItem = items.get(0);
                TransactionHistory lastItem = getLastItem();

                TransactionHistory batchFirst = transactions.get(0);

                // Newer entries go on top, older ones are appended at the bottom
                if (lastItem.getId() < batchFirst.getId()) {
                    for (int i = transactions.size() - 1; i >= 0; i--)
                        if (transactions.get(i).getId() > firstItem.getId())
                            items.add(0, transactions.get(i));
                } else {
                    for (int i = 0; i < transactions.size(); i++)
                        if (transactions.get(i).getId() < lastItem.getId())
                            items.add(transactions.get(i));
                }
            } else
                items.addAll(transactions);
            notifyDataSetChanged();
        }
    }

    public TransactionHistory getLastItem() {
        if (items != null && !items.isEmpty())
            return items.get(items.size() - 1);
        return null;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return HistoryViewHolder.create(parent, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the enum ordinal, so reordering TransactionType's constants changes the view type
        // numbers passed to onCreateViewHolder.
        return items.get(position).getTransactionType().ordinal();
    }
}
