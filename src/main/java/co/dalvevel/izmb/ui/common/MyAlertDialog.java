/*
 * Shows a confirm dialog built from a custom inflated view, with a title, a message and up to two
 * buttons. The four texts travel through the arguments Bundle and the saved state under the same
 * keys. The two click listeners live only on the instance made by the factory methods.
 * onCreateDialog binds the views, fills them and wires the clicks; a button with no listener just
 * dismisses, and a button with a listener leaves closing to that listener.
 */
package co.dalvevel.izmb.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MyAlertDialog extends DialogFragment {
    @BindView(android.R.id.title)
    TextView titleText;
    @BindView(android.R.id.text1)
    TextView messageText;
    @BindView(android.R.id.button1)
    Button positiveButton;
    @BindView(android.R.id.button2)
    Button negativeButton;

    private String title;
    private String message;
    private String negativeText;
    private String positiveText;

    /**
     * Either may be null, and null makes the matching button close the dialog; only
     * createWithCancelable sets them.
     */
    private ButtonListener negativeListener, positiveListener;

    private void onPositiveClicked(View v) {
        // The listeners are not kept in the saved state, so a recreated dialog only closes.
        if (positiveListener == null) {
            dismiss();
            return;
        }
        // With a listener set, the dialog stays open unless the listener calls dismiss on the
        // instance it is given.
        positiveListener.onClick(this);
    }

    private void onNegativeClicked(View v) {
        if (negativeListener == null) {
            dismiss();
            return;
        }
        negativeListener.onClick(this);
    }

    public static MyAlertDialog create(
            String title, String msg, String negativeText, String positiveText, ButtonListener negativeListener, ButtonListener positiveListener
    ) {
        // Always cancelable, so the back key and outside taps close the dialog without calling
        // either listener.
        return createWithCancelable(title, msg, negativeText, positiveText, negativeListener, positiveListener, true);
    }

    public static MyAlertDialog createWithCancelable(
            String title, String msg, String negativeText, String positiveText, ButtonListener negativeListener, ButtonListener positiveListener, boolean cancelable
    ) {
        Bundle args = new Bundle();
        args.putString("Title", title);
        args.putString("Message", msg);
        args.putString("NegativeText", negativeText);
        args.putString("PositiveText", positiveText);

        MyAlertDialog dialog = new MyAlertDialog();
        dialog.setCancelable(cancelable);
        dialog.setArguments(args);
        // The listeners are set on the instance directly and are absent from args, so only this
        // instance has them.
        dialog.negativeListener = negativeListener;
        dialog.positiveListener = positiveListener;

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Saved values are read first, but any arguments Bundle overwrites all four, so saved
        // state only fills in when getArguments() returns null.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("Title");
            message = savedInstanceState.getString("Message");
            negativeText = savedInstanceState.getString("NegativeText");
            positiveText = savedInstanceState.getString("PositiveText");
        }

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("Title");
            message = args.getString("Message");
            negativeText = args.getString("NegativeText");
            positiveText = args.getString("PositiveText");
        }

        View v = View.inflate(getContext(), 2131558568, null);
        // Binding must follow inflation and come before the setText calls, or the four view fields
        // are still null.
        ButterKnife.bind(this, v);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // The title and buttons come from the custom view, not from the builder's own title or
        // button setters.
        builder.setView(v);

        titleText.setText(title);
        messageText.setText(message);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);

        // The positive button is wired even when its text is null or empty.
        positiveButton.setOnClickListener(this::onPositiveClicked);

        // TextUtils.isEmpty is true for both null and "", so either hides the negative button; for
        // example, negativeText "" gives a one-button dialog.
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setOnClickListener(this::onNegativeClicked);
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match those read in onCreateDialog and written by createWithCancelable.
        outState.putString("Title", title);
        outState.putString("Message", message);
        outState.putString("NegativeText", negativeText);
        outState.putString("PositiveText", positiveText);
    }

    public interface ButtonListener {
        /**
         * Receives the dialog itself so the handler can dismiss it.
         */
        void onClick(MyAlertDialog dialog);
    }
}
