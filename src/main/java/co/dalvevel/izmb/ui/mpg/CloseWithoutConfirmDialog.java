/*
 * Asks the user to either leave or finish a purchase, in a dialog they cannot cancel. The caller's
 * two click listeners are stored in fields rather than in the arguments bundle, which newInstance
 * creates empty. Each button runs its listener when one is set and then dismisses the dialog. The
 * note text view is made scrollable when the dialog is built.
 */
package co.dalvevel.izmb.ui.mpg;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

public class CloseWithoutConfirmDialog extends DialogFragment {

    @BindView(R.id.tv_cryptoCashOutNote)
    TextView errorText;

    private View.OnClickListener finishPurchaseListener;
    private View.OnClickListener exitListener;

    private void setupErrorText() {
        // Lets the note scroll inside its own view when its text is longer than the space it is
        // given.
        errorText.setMovementMethod(new ScrollingMovementMethod());
    }

    public static CloseWithoutConfirmDialog newInstance(View.OnClickListener exitListener, View.OnClickListener finishPurchaseListener) {
        Bundle args = new Bundle();

        CloseWithoutConfirmDialog fragment = new CloseWithoutConfirmDialog();
        fragment.exitListener = exitListener;
        fragment.finishPurchaseListener = finishPurchaseListener;

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_close_without_confirm, null);

        ButterKnife.bind(this, view);
        builder.setView(view);

        // Turning off cancel means back presses and outside touches do not close it, so the two
        // buttons are the only way out.
        setCancelable(false);
        setupErrorText();

        return builder.create();
    }

    @OnClick(R.id.btn_finishPurchase)
    public void onFinishPurchaseClick(View view) {
        // Either listener may be null; the dialog closes in both cases, after the callback has
        // run.
        if (finishPurchaseListener != null)  finishPurchaseListener.onClick(view);

        dismiss();
    }

    @OnClick(R.id.btn_exit)
    public void onExitClick(View view) {
        if (exitListener != null) exitListener.onClick(view);

        dismiss();
    }
}
