/*
 * Bottom sheet that lists deposit numbers and collects the ones the user ticks. newInstance stores
 * the numbers on the field and in the arguments. setupDialog inflates list_layout, binds the views
 * and fills a DepositDialogAdapter, whose holders report each tick through onSelectionChanged.
 * Accept hands the collected list to the OnDepositsSelectedListener taken from the host context in
 * onAttach, then dismisses; cancel only dismisses.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.otc.assessment.depositsdialog.DepositDialogAdapter;
import co.dalvevel.izmb.ui.otc.assessment.depositsdialog.DepositViewHolder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DepositsDialog extends BottomSheetDialogFragment implements DepositViewHolder.SelectionListener {

    private static final String ARG_DEPOSIT_NUMBERS = "deposit_numbers";
    private OnDepositsSelectedListener listener;
    /**
     * Only selectedDeposits starts as an empty list; depositNumbers stays null until newInstance
     * or setupList sets it.
     */
    private List<String> depositNumbers, selectedDeposits = new ArrayList<>();
    @BindView(R.id.list)
    RecyclerView list;

    interface OnDepositsSelectedListener {
        void onDepositsSelected(List<String> deposits);
    }

    private void setupList() {
        DepositDialogAdapter adapter = new DepositDialogAdapter(requireActivity(), this);
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.addItemDecoration(new DividerItemDecoration(requireActivity(), RecyclerView.VERTICAL));
        list.setAdapter(adapter);
        // After re-creation the field is gone but the arguments remain, so the numbers are read
        // back from the Bundle copy.
        if (depositNumbers == null && getArguments() != null)
            depositNumbers = getArguments().getStringArrayList(ARG_DEPOSIT_NUMBERS);
        adapter.addDeposits(depositNumbers);
    }

    /**
     * The list is held by reference on the field and copied into the arguments Bundle so it
     * survives re-creation.
     */
    public static DepositsDialog newInstance(List<String> depositNumbers) {
        DepositsDialog fragment = new DepositsDialog();
        Bundle args = new Bundle();
        fragment.depositNumbers = depositNumbers;
        args.putStringArrayList(ARG_DEPOSIT_NUMBERS,
                depositNumbers == null ? null : new ArrayList<>(depositNumbers));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The content must be set before ButterKnife.bind, which looks the views up in the dialog.
        // bind must come before setupList, which uses list.
        dialog.setContentView(View.inflate(getContext(), R.layout.list_layout, null));
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, dialog);
        setupList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity acts as the listener; if it does not implement the interface, the
            // cast fails, the trace is printed and listener stays null.
            listener = (OnDepositsSelectedListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectionChanged(String depositNumber, boolean selected) {
        // Ticks are recorded in arrival order; a deselection removes the first matching number.
        if (selected)
            selectedDeposits.add(depositNumber);
        else
            selectedDeposits.remove(depositNumber);
    }

    @OnClick(R.id.accept)
    protected void onAcceptClick(View v) {
        // The same selectedDeposits instance is handed over, not a copy.
        listener.onDepositsSelected(selectedDeposits);
        dismiss();
    }

    @OnClick(R.id.cancel)
    protected void onCancelClick(View v) {
        dismiss();
    }
}
