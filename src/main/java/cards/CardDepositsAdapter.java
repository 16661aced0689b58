/*
 * Shows the deposits linked to one card and forwards row actions to the given listener. The first
 * row gets its own view type so its holder can carry the header.
 */
package cards;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.card.CardDepositsResponse;
import co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositViewHolder;

import java.util.ArrayList;
import java.util.List;

/** The deposits linked to one card; the first row carries the card-number header. */
public class CardDepositsAdapter extends RecyclerView.Adapter<CardDepositViewHolder> {
    private final CardDepositListener listener;
    private final List<CardDepositsResponse.CardDeposit> items = new ArrayList<>();

    public CardDepositsAdapter(CardDepositListener listener) {
        this.listener = listener;
    }

    public void setItems(List<CardDepositsResponse.CardDeposit> items) {
        this.items.clear();
        // The rows are copied into the adapter's own list, so later changes to the caller's list
        // do not show until setItems is called again.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<CardDepositsResponse.CardDeposit> getItems() {
        // Returns the internal list itself; changing it without a notify call leaves the view out
        // of step with the data.
        return items;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets a distinct type; every later row shares the other type, and the
        // holder factory receives the type for the layout choice.
        return position == 0 ? 0 : 2;
    }

    @Override
    public CardDepositViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CardDepositViewHolder.create(parent, viewType, listener);
    }

    @Override
    public void onBindViewHolder(CardDepositViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
