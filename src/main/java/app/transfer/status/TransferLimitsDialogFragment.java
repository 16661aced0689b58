/*
 * Shows a dialog with the same-bank and other-bank transfer limits from a TransferLimitsData
 * passed in its arguments. newInstance stores the data under the "data" key. onCreateDialog
 * inflates the dialog_transfer_limits layout and calls populateLimits, which reads the data back,
 * fills two text views from string templates and wires the close button to dismiss.
 */
package app.transfer.status;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.ticket.TransferLimitsResponse;

import app.helpers.TextUtils2;
import androidx.fragment.app.DialogFragment;

public class TransferLimitsDialogFragment extends DialogFragment {

    private void populateLimits(@NonNull View view) {

        // The "data" key must match the one written in newInstance. If the argument is missing,
        // dismiss() is called and no text is filled in.
        TransferLimitsResponse.TransferLimitsData data = (TransferLimitsResponse.TransferLimitsData) getArguments().getSerializable("data");
        if (data == null) {
            dismiss();
            return;
        }

        TextView sameBankLimits = view.findViewById(R.id.sameBankTransLimitsTxt);
        TextView otherBankLimits = view.findViewById(R.id.otherBankTransLimitsTxt);
        // Each template gets three amounts in this order: daily maximum, monthly maximum and
        // single-transfer maximum, each first passed through TextUtils2.formatThousands; the
        // other-bank line below uses the same order.
        sameBankLimits.setText(getString(R.string.sameBankTransferLimitsTemplate, TextUtils2.formatThousands(data.getMaxPriceDailyToOwnDeposit()), TextUtils2.formatThousands(data.getMaxPriceMonthlyToOwnDeposit()), TextUtils2.formatThousands(data.getMaxTransferAmountToOwnDeposit())));
        otherBankLimits.setText(getString(R.string.otherBankTransferLimitsTemplate, TextUtils2.formatThousands(data.getMaxPriceDailyToOtherDeposit()), TextUtils2.formatThousands(data.getMaxPriceMonthlyToOtherDeposit()), TextUtils2.formatThousands(data.getMaxTransferAmountToOtherDeposit())));
        view.findViewById(R.id.closeBtn).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Use this rather than the constructor: populateLimits calls getArguments() and would throw if
     * no arguments bundle were set.
     */
    public static TransferLimitsDialogFragment newInstance(TransferLimitsResponse.TransferLimitsData data) {

        TransferLimitsDialogFragment dialog = new TransferLimitsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View dialogView = inflater.inflate(R.layout.dialog_transfer_limits, null);
        builder.setView(dialogView);
        populateLimits(dialogView);
        return builder.create();
    }
}
