/*
 * RecyclerView adapter that lists Peyvand cards, binding each one to a PeyvandCardViewHolder
 * together with one shared BankLookup. Callers add cards one at a time with insertCard() or reset
 * the list with clearCards(). Every view type gets the same holder class.
 */
package co.dalvevel.izmb.ui.tools.peyvand;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.peyvand.InquiryResponse;

import java.util.ArrayList;

public class PeyvandCardAdapter extends RecyclerView.Adapter {
    private ArrayList<InquiryResponse.PeyvandCard> cards = new ArrayList<>();
    /**
     * Passed unchanged to every bind so the holder can resolve a bank for each card number.
     */
    private PeyvandCardViewHolder.BankLookup bankLookup;

    public PeyvandCardAdapter(PeyvandCardViewHolder.BankLookup bankLookup) {
        this.bankLookup = bankLookup;
    }

    /**
     * index must lie in 0..size. For example, with three cards index 3 appends, while 4 makes
     * ArrayList throw IndexOutOfBoundsException.
     */
    public void insertCard(int index, InquiryResponse.PeyvandCard card) {
        cards.add(index, card);
        // notify the adapter of the inserted position
        notifyItemInserted(index);
    }

    public void clearCards() {
        // A fresh list is assigned. notifyDataSetChanged is required because no per-item removals
        // are reported.
        cards = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns PeyvandCardViewHolder, so this check only guards against
        // holders from elsewhere.
        if (holder instanceof PeyvandCardViewHolder) {
            InquiryResponse.PeyvandCard card = cards.get(position);
            ((PeyvandCardViewHolder) holder).bind(card, bankLookup);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PeyvandCardViewHolder(parent);
    }

}
