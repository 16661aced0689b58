/*
 * Feeds a RecyclerView from one Serializable list that can mix InternetPackageType, DurationType
 * and InternetPackage items, and shows a placeholder row when the list is empty. getItemCount
 * records whether the list is empty and getItemViewType relies on that flag, so it depends on
 * RecyclerView asking for the count first. Type and duration items share a plain text row, while
 * packages get a row with description, duration and price. Tapping a row passes its item to the
 * registered listener.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.internetpackage.fetch.DurationType;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackage;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackageType;

import app.helpers.TextUtils2;

import lombok.Setter;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PackageOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view types are final ints with constant initializers, which makes them compile-time
     * constants and so usable as switch case labels in onCreateViewHolder.
     */
    private final int simTypeViewType = 0;
    private final int periodTypeViewType = 1;
    private final int internetPackageViewType = 2;
    private final int emptyViewType = 3;
    private List<Serializable> items = new ArrayList<>();
    private OnOptionSelectedListener listener;
    /**
     * Written only by getItemCount and read by getItemViewType, so it reflects the list size at
     * the last count.
     */
    private boolean isEmpty = false;
    @Setter
    private DurationType durationType;

    public void addItem(Serializable item) {
        items.add(item);
        // Each add triggers a full data-set refresh, so adding n items posts n refreshes.
        notifyDataSetChanged();
    }

    public void setDurationType(DurationType durationType) {
        this.durationType = durationType;
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int size = items.size();
        if (size == 0) {
            isEmpty = true;
            // An empty list still reports one row, so the placeholder layout is shown instead of a
            // blank list.
            return 1;
        } else {
            isEmpty = false;
            return size;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty) {
            return emptyViewType;
        } else {
            Serializable serializable = items.get(position);
            if (serializable instanceof InternetPackageType) {
                return simTypeViewType;
            } else if (serializable instanceof DurationType) {
                return periodTypeViewType;
            } else if (serializable instanceof InternetPackage) {
                return internetPackageViewType;
            } else {
                // Any item that is not one of the three model types is rejected here with
                // ClassCastException.
                throw new ClassCastException();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // Type and duration rows share one holder and layout; SimTypeViewHolder.bind chooses
            // the title by the item's runtime class.
            case simTypeViewType:
            case periodTypeViewType:
                return new SimTypeViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(2131558724,
                                parent,
                                false));
            case internetPackageViewType:
                return new InternetPackageViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(2131558707,
                                parent,
                                false));
            case emptyViewType:
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass for the
                // placeholder row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(2131558712,
                                parent,
                                false)) {
                };
            default:
                throw new ClassCastException();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder matches neither branch and stays as inflated.
        if (holder instanceof InternetPackageViewHolder) {
            ((InternetPackageViewHolder) holder).bind();
        } else if (holder instanceof SimTypeViewHolder) {
            ((SimTypeViewHolder) holder).bind();
        }
    }

    interface OnOptionSelectedListener {

        void onOptionSelected(Serializable item);
    }

    class SimTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(android.R.id.text1)
        TextView text;

        private SimTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void bind() {
            // The item is read by getAdapterPosition rather than by a passed position; an item of
            // neither type leaves the text empty.
            Serializable data = items.get(getAdapterPosition());
            String text = "";
            if (data instanceof InternetPackageType) {
                text = ((InternetPackageType) data).getPersianTitle();
            }
            if (data instanceof DurationType) {
                text = ((DurationType) data).getPersianTitle();
            }
            this.text.setText(text);
        }

        /**
         * Without a listener, the tap is ignored.
         */
        private void onItemClick(View view) {
            if (listener != null) {
                listener.onOptionSelected(items.get(getAdapterPosition()));
            }
        }
    }

    class InternetPackageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.description)
        TextView descriptionTextView;
        @BindView(R.id.duration)
        TextView durationTextView;
        @BindView(R.id.price)
        TextView priceTextView;

        InternetPackageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void bind() {
            // The cast holds because getItemViewType gives this holder only to InternetPackage
            // items.
            InternetPackage data = (InternetPackage) items.get(getAdapterPosition());
            descriptionTextView.setText(data.getDescription());
            // TextView needs the selected state for marquee scrolling when its layout enables
            // marquee.
            descriptionTextView.setSelected(true);
            durationTextView.setText(durationType.getPersianTitle());
            priceTextView.setText(formatPrice(this.itemView.getContext(), data.getPrice()));
        }

        private void onItemClick(View view) {
            if (listener != null) {
                listener.onOptionSelected(items.get(getAdapterPosition()));
            }
        }

        /**
         * Shows the price after TextUtils2.roundToMultiple with 1000. If the helper returns the
         * same number (a 25000 price that comes back as 25000), one string "25,000" fills the
         * first resource's single argument. Otherwise the second resource gets the original price
         * first and the rounded value second. The comparison widens price to double, which is
         * exact for prices below 2^53.
         */
        private String formatPrice(Context context, long price) {
            Long roundedPrice = TextUtils2.roundToMultiple(price, 1000);
            double value = roundedPrice.longValue();
            if (value == price) {
                String roundedPriceString = new DecimalFormat("###,###").format(value);
                return String.format(new Locale("fa"), context.getString(2131952397), roundedPriceString);
            } else {
                String roundedPriceString = new DecimalFormat("###,###").format(value);
                String priceString = new DecimalFormat("###,###").format(price);
                return String.format(new Locale("fa"), context.getString(2131952400), priceString, roundedPriceString);
            }
        }
    }
}
