/*
 * A bottom-sheet dialog where the user picks an export format on a two-position slider and may
 * enter an amount; it then reports the deposit number, amount and format to an ExportListener.
 * newInstance puts the deposit number in the arguments and the listener in a plain field.
 * onCreateView inflates the binding once and wires the buttons. onAccept checks the amount before
 * it dismisses the dialog and calls back.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding2.SliderFormBinding;

import co.dalvevel.izmb.widget.CustomToast;

import java.math.BigInteger;

public class ExportFormatDialogFragment extends BottomSheetDialogFragment {

    private SliderFormBinding binding;
    private ExportListener listener;

    private enum ExportFormat {
        pdf(2131952820), xls(2131952264);

        final int labelResId;

        ExportFormat(int labelResId) {
            this.labelResId = labelResId;
        }
    }

    public interface ExportListener {
        void onExport(String depositNumber, Integer balance, String format);
    }

    /**
     * Position 0 maps to "pdf" and 1 to "xls", the same order as the labels set in bindViews. Any
     * other position yields null, which reaches the listener unchanged.
     */
    private String getSelectedFormat() {
        final int pos = binding.slider.getPosition();
        if (pos == 0)
            return "pdf";
        else if (pos == 1)
            return "xls";
        else return null;
    }

    private void bindViews() {
        binding.subtitleText.setText(getArguments().getString("deposit"));
        binding.slider.setLabels(
                getString(ExportFormat.pdf.labelResId),
                getString(ExportFormat.xls.labelResId));
        binding.confirmButton.setOnClickListener(this::onAccept);
        binding.cancelButton.setOnClickListener(this::onReject);
    }

    public static ExportFormatDialogFragment newInstance(String depositNumber, ExportListener listener) {
        ExportFormatDialogFragment fragment = new ExportFormatDialogFragment();
        Bundle args = new Bundle();
        args.putString("deposit", depositNumber);
        fragment.setArguments(args);
        // The listener is kept only in this field, not in the arguments. A fragment recreated by
        // the system therefore has a null listener, and onAccept then skips the callback.
        fragment.listener = listener;
        return fragment;
    }

    private void onAccept(View v) {
        final String amount = binding.amountInput.getText().toString();
        // Amounts above 1000 show a toast and keep the dialog open. Example: "1500" is refused and
        // "1000" passes, because compareTo must exceed zero. Text that is not a number makes new
        // BigInteger throw NumberFormatException.
        if (!amount.isEmpty() && new BigInteger(amount).compareTo(BigInteger.valueOf(1000)) > 0) {
            new CustomToast(requireActivity(), getString(2131952234));
            return;
        }

        // The dialog is dismissed before the callback, so the listener runs after the sheet has
        // been asked to close.
        dismiss();

        if (listener != null) {
            // An empty amount is passed as a null Integer.
            listener.onExport(getArguments() != null ?
                            getArguments().getString("deposit") : null,
                    !amount.isEmpty() ? Integer.parseInt(amount) : null,
                    getSelectedFormat());
        }
    }

    private void onReject(View v) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built only on the first call and reused afterwards, so bindViews runs
        // once per fragment instance.
        if (binding == null) {
            binding = SliderFormBinding.inflate(LayoutInflater.from(requireActivity()), container, false);
            bindViews();
        }
        return binding.getRoot();
    }
}
