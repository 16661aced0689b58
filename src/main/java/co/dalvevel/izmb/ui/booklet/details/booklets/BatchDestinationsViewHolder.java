/*
 * Shows a booklet's batch transfer destinations as a nested vertical list inside one section of
 * the booklet details screen. bind builds a fresh DestinationsAdapter on every call and attaches
 * it to the list. When the booklet carries batch transfer detail, bind also hands the adapter its
 * destination list. The adapter inflates one row per destination, and each DestinationsViewHolder
 * fills its three text views from that destination through format string resources.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BatchTransferDetail;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;

import viewholders.BaseSectionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BatchDestinationsViewHolder extends BaseSectionViewHolder {

    @BindView(R.id.list) RecyclerView list;

    private Context context;

    public BatchDestinationsViewHolder(Context context, ViewGroup parent) {
        super(parent, 2131558673);
        this.context = context;
    }

    @Override
    public void bind(BookletDetailsResponse booklet) {
        BatchDestinationsViewHolder.DestinationsAdapter adapter = new BatchDestinationsViewHolder.DestinationsAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        // Holders are recycled and bind may run many times on the same list, so the divider is
        // added only the first time to avoid stacking duplicate decorations.
        if (list.getItemDecorationCount() == 0) {
            list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        // With nested scrolling off, the inner list moves with the outer details list instead of
        // scrolling on its own.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        // With a null booklet or no batch detail, the new adapter stays empty. The list then shows
        // zero rows rather than rows from an earlier bind.
        if (booklet != null && booklet.getBatchTransferDetail() != null) {
            adapter.setDestinations(booklet.getBatchTransferDetail().getDestinations());
        }
    }

    static class DestinationsAdapter extends RecyclerView.Adapter<BatchDestinationsViewHolder.DestinationsViewHolder> {

        private Context context;
        private List<BatchTransferDetail.Destination> destinations = new ArrayList<>();

        public DestinationsAdapter(Context context) {
            this.context = context;
        }

        /**
         * Appends rather than replaces. Because bind builds a new adapter each time, this runs at
         * most once per adapter. A null list adds nothing but still triggers a refresh.
         */
        public void setDestinations(List<BatchTransferDetail.Destination> destinations) {
            if (destinations != null)
                this.destinations.addAll(destinations);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(BatchDestinationsViewHolder.DestinationsViewHolder holder, int position) {
            holder.bindDestination(destinations.get(position));
        }

        @Override
        public BatchDestinationsViewHolder.DestinationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The row layout is inflated with attachToRoot false, because RecyclerView attaches
            // the row itself.
            View view = inflater.inflate(2131558670, parent, false);
            return new BatchDestinationsViewHolder.DestinationsViewHolder(context, view);
        }

        @Override
        public int getItemCount() {
            return destinations.size();
        }

    }

    static class DestinationsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.number) TextView number;
        @BindView(R.id.amount) TextView amount;
        @BindView(R.id.description) TextView description;

        private Context context;

        public DestinationsViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            ButterKnife.bind(this, view);
        }

        void bindDestination(BatchTransferDetail.Destination destination) {
            // Each text comes from a format string resource, with one destination value as its
            // single argument.
            number.setText(context.getString(2131951773, destination.getDestinationDepositNumber()));
            amount.setText(context.getString(2131951764, destination.getBalance()));
            // A null description is shown as a dash, while number and balance are passed through
            // unchanged.
            description.setText(context.getString(2131951770, destination.getDescription() != null ? destination.getDescription() : "-"));
        }

    }

}
