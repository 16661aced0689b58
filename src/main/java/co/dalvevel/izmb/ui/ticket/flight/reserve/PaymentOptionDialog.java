/*
 * Shows a cancelable alert with a card button and a deposit button, and reports the chosen payment
 * option to the listener given to newInstance. onCreateDialog inflates the layout and binds it,
 * which attaches the click handlers. Each handler reports its option and then dismisses the
 * dialog.
 */
package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import co.dalvevel.izmb.R;

public class PaymentOptionDialog extends DialogFragment {

    /**
     * Kept only in memory, not in the arguments bundle, so a framework-recreated dialog has none.
     */
    private PaymentOptionListener listener;

    public static PaymentOptionDialog newInstance(PaymentOptionListener listener) {
        PaymentOptionDialog dialog = new PaymentOptionDialog();
        // The bundle stays empty; the listener travels by field only.
        Bundle args = new Bundle();
        dialog.listener = listener;
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Card reports 1 and deposit reports 0. Receivers of onOptionSelected rely on these values. A
     * dialog recreated by the framework has no listener, and then the tap only dismisses it.
     */
    @OnClick
    protected void onCardClick(View view) {
        if (listener != null)
            listener.onOptionSelected(1);
        dismiss();
    }

    @OnClick
    protected void onDepositClick(View view) {
        if (listener != null)
            listener.onOptionSelected(0);
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final View payLayout = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_payment_option, null);
        // Binding attaches PaymentOptionDialog_ViewBinding's button handlers to the inflated
        // layout before it becomes the dialog's view.
        ButterKnife.bind(this, payLayout);

        builder.setView(payLayout);
        setCancelable(true);
        return builder.create();
    }


    public interface PaymentOptionListener {
        void onOptionSelected(int position);
    }
}
