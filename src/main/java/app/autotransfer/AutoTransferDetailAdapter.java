/*
 * Feeds a RecyclerView with auto-transfer detail rows from a single list. Callers push pages in
 * through setItems, and the RecyclerView reads the row count and the rows themselves through the
 * three adapter overrides.
 */
package app.autotransfer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferDetailViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AutoTransferDetailAdapter extends RecyclerView.Adapter<AutoTransferDetailViewHolder> {
    /**
     * Owned by the adapter. getItemCount and onBindViewHolder only read it, and setItems is the
     * one place that changes it.
     */
    private ArrayList<AutoTransferDetailResponse.AutoTransferDetailItem> items = new ArrayList<>();


    /**
     * Sets the items to be displayed in the RecyclerView.
     * If 'append' is false, the list is cleared first.
     */
    public void setItems(List<AutoTransferDetailResponse.AutoTransferDetailItem> newItems, boolean append) {
        if (!append) {
            // Dropping the old rows first makes a call with append false replace the page; an
            // empty newItems with append false leaves the list empty.
            items.clear();
        }
        // With append true and 10 rows shown, a page of 10 grows the list to 20. A null newItems
        // makes addAll throw after the list may already have been cleared.
        items.addAll(newItems);
        // Rebinds every visible row, not only the ones just added.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AutoTransferDetailViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public AutoTransferDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AutoTransferDetailViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
