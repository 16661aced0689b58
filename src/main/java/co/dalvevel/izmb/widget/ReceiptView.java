/*
 * Receipt display that hosts a vertical RecyclerView. It builds the row list from the caller's
 * items plus optional amount, date and follow-up code rows. ReceiptItem carries a kind code (0
 * plain, 1 action, 2 divider); the adapter returns it as the view type to choose a row layout, and
 * the view holder checks it to skip binding dividers. Each showReceipt call replaces the whole
 * list.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;

import app.helpers.TextUtils2;

import java.util.ArrayList;
import java.util.List;

public class ReceiptView extends FrameLayout {

    /**
     * Created with the field, so showReceipt can submit rows at any time after construction.
     */
    private final ReceiptAdapter adapter = new ReceiptAdapter();

    public ReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.receipt_view, this);

        RecyclerView receiptList = findViewById(R.id.receiptList);
        receiptList.setLayoutManager(new LinearLayoutManager(context));
        receiptList.setAdapter(adapter);
    }

    /**
     * Row order: divider, caller's items, divider, then an amount row and divider if amount is
     * nonzero, then the date and the follow-up code under their labels, each only if non-empty,
     * and a closing divider.
     */
    public void showReceipt(List<ReceiptItem> receiptItems, long amount, String followupCode, String date) {
        List<ReceiptItem> items = new ArrayList<>();
        items.add(ReceiptItem.createDividerItem());
        items.addAll(receiptItems);
        items.add(ReceiptItem.createDividerItem());

        Context context = getContext();
        // Zero means no amount row, but negative values still get one. The amount is formatted
        // with thousands separators inside the transfer_amount_formatted string.
        if (amount != 0) {

            items.add(ReceiptItem.createActionItem(context.getString(R.string.notif_detail_key_transfer_amount), context.getString(R.string.transfer_amount_formatted, TextUtils2.formatThousands(amount)), R.drawable.ic_transfer));
            items.add(ReceiptItem.createDividerItem());
        }

        if (date != null && !date.isEmpty())
            items.add(ReceiptItem.createItem(context.getString(R.string.notif_detail_key_transfer_date), date, R.drawable.ic_account_balance));

        if (followupCode != null && !followupCode.isEmpty())
            items.add(ReceiptItem.createItem(context.getString(R.string.notif_detail_key_transfer_followup), followupCode, R.drawable.ic_credit_card));


        items.add(ReceiptItem.createDividerItem());

        // With two caller items, amount 5000, a date and no code, the list is divider, two items,
        // divider, amount, divider, date, divider: eight rows.
        adapter.submitItems(items);
    }

    public static class ReceiptItem {

        public final String title;
        public final String value;
        public final int iconResId;
        /**
         * Used directly as the adapter's view type.
         */
        public final int kind;

        /**
         * Private, so rows come only from the three factories and kind stays within 0 to 2.
         */
        private ReceiptItem(String title, String value, int iconResId, int kind) {
            this.title = title;
            this.value = value;
            this.iconResId = iconResId;
            this.kind = kind;
        }

        public static ReceiptItem createItem(String title, String value, int iconResId) {
            return new ReceiptItem(title, value, iconResId, 0);
        }

        public static ReceiptItem createActionItem(String title, String value, int iconResId) {
            return new ReceiptItem(title, value, iconResId, 1);
        }

        public static ReceiptItem createDividerItem() {
            return new ReceiptItem(null, null, 0, 2);
        }
    }

    private static class ReceiptAdapter extends RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder> {

        private final ArrayList<ReceiptItem> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(ReceiptViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // Any view type other than 0 or 1 falls through to the divider layout.
            switch (viewType) {
                case 0:
                    return new ReceiptViewHolder(inflater.inflate(R.layout.item_receipt, parent, false));
                case 1:
                    return new ReceiptViewHolder(inflater.inflate(R.layout.item_receipt_action, parent, false));
            }
            return new ReceiptViewHolder(inflater.inflate(R.layout.receipt_divider, parent, false));
        }

        public void submitItems(List<ReceiptItem> receiptItems) {
            this.items.clear();
            this.items.addAll(receiptItems);
            // The whole list is reported as changed, so every visible row is rebound.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).kind;
        }

        private static class ReceiptViewHolder extends RecyclerView.ViewHolder {

            private final TextView titleView;
            private final TextView valueView;
            private final ImageView iconView;

            public ReceiptViewHolder(View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.titleView);
                valueView = itemView.findViewById(R.id.receiptValue);
                iconView = itemView.findViewById(R.id.receiptIcon);
            }

            public void bind(ReceiptItem receiptItem) {
                // Divider holders skip binding, so none of the three looked-up views is used for
                // them.
                if (receiptItem.kind == 2)
                    return;

                titleView.setText(receiptItem.title);
                valueView.setText(receiptItem.value);
                // An icon of 0 leaves whatever image the recycled holder already shows.
                if (receiptItem.iconResId != 0)
                    iconView.setImageResource(receiptItem.iconResId);
            }
        }
    }
}
