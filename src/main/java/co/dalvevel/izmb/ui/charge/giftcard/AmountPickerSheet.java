/*
 * Shows a bottom sheet listing fifteen fixed amounts with thousands grouping, reports the tapped
 * amount to a listener, then dismisses itself. setupDialog builds the list once the dialog exists:
 * it inflates the content layout, attaches a vertical layout manager and a snap helper, and
 * installs the adapter. Each row's click handler maps its adapter position back into
 * AMOUNT_OPTIONS, so row order and array order must stay the same.
 */
package co.dalvevel.izmb.ui.charge.giftcard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import co.dalvevel.izmb.R;

import java.text.DecimalFormat;

public class AmountPickerSheet extends BottomSheetDialogFragment {

    /**
     * Amounts are plain ints in ascending order. The adapter's item count and every position
     * lookup read this array directly, so adding or removing an entry changes the list with no
     * other edits.
     */
    public static final int[] AMOUNT_OPTIONS = {200000, 250000, 300000, 400000, 500000, 750000, 1000000, 1500000, 2000000, 2500000, 3000000, 3500000, 4000000, 4500000, 5000000};

    private AmountPickerSheet.AmountSelectedListener listener;
    private AmountPickerSheet.AmountAdapter mAdapter;
    private RecyclerView amountList;

    public static AmountPickerSheet newInstance(AmountPickerSheet.AmountSelectedListener listener) {
        AmountPickerSheet instance = new AmountPickerSheet();
        // The listener is held only in this field. When it is null, as in a recreated sheet, a tap
        // reports to the target fragment if it implements the listener, and then dismisses.
        instance.listener = listener;
        return instance;
    }

    /**
     * Called from setupDialog, so the dialog already exists. findViewById on the dialog only finds
     * the list after setContentView, which is why the inflate comes first.
     */
    private void setupAmountList(final Dialog dialog) {
        mAdapter = new AmountAdapter();
        dialog.setContentView(LayoutInflater.from(requireContext()).inflate(2131558781, null));

        amountList = dialog.findViewById(R.id.amount_list);
        amountList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // When a fling ends, the snap helper brings the row nearest the center into alignment
        // instead of letting the list stop between rows.
        new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(amountList);
        amountList.setAdapter(mAdapter);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        setupAmountList(dialog);
    }

    private class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.AmountViewHolder> {
        private void onAmountClick(int idx, View view) {
            AmountSelectedListener target = listener;
            if (target == null && getTargetFragment() instanceof AmountSelectedListener) {
                target = (AmountSelectedListener) getTargetFragment();
            }
            if (target != null) {
                target.onAmountSelected(AMOUNT_OPTIONS[idx]);
            }
            // Runs even when no listener was found, so a tap always closes the sheet.
            dismiss();
        }

        @Override
        public void onBindViewHolder(AmountViewHolder holder, int position) {
            holder.bind(AMOUNT_OPTIONS[position]);
            holder.itemView.setOnClickListener(v -> onAmountClick(position, v));
        }

        @Override
        public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AmountViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558683, parent, false));
        }

        @Override
        public int getItemCount() {
            return AMOUNT_OPTIONS.length;
        }

        public class AmountViewHolder extends RecyclerView.ViewHolder {
            private final TextView amountView;
            /**
             * The pattern ###,### groups digits by thousands, so 1500000 becomes 1,500,000, using
             * the default locale's grouping separator.
             */
            DecimalFormat formatter = new DecimalFormat("###,###");

            public AmountViewHolder(View itemView) {
                super(itemView);
                amountView = itemView.findViewById(R.id.text_amount);
            }

            public void bind(int amount) {
                String text = formatter.format(amount);
                // The grouped digits are the format argument of a string resource, and that
                // resource supplies the surrounding text.
                amountView.setText(itemView.getContext().getString(2131951694, text));
            }
        }
    }

    /**
     * GiftCardChargeFragment implements this callback and receives the chosen amount in the same
     * units as AMOUNT_OPTIONS.
     */
    interface AmountSelectedListener {
        void onAmountSelected(int amount);
    }
}
