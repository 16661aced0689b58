/*
 * Dialog fragment showing a scrollable error message with a confirm button, built from
 * dialog_error in onCreateDialog(). The message travels in the argument bundle, and any dismissal
 * runs an optional callback.
 */
package co.dalvevel.izmb.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

public class ErrorDialog extends DialogFragment {

    @BindView(R.id.error_text)
    TextView errorText;

    /**
     * Argument key under which the message survives fragment recreation.
     */
    private static final String ARG_MESSAGE = "message";

    private String message;
    private Runnable dismissCallback;

    /**
     * Scrolling movement lets long messages scroll inside the text view; a null message shows as
     * the text null through String.valueOf.
     */
    private void setupText() {
        errorText.setMovementMethod(new ScrollingMovementMethod());
        errorText.setText(String.valueOf(message));
    }

    /**
     * The message is held in a field and also stored in the argument bundle.
     */
    public static ErrorDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        ErrorDialog fragment = new ErrorDialog();
        fragment.message = message;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance() plus a callback run from onDismiss(); the callback lives only in a
     * field, not in the arguments.
     */
    public static ErrorDialog newInstanceWithCallback(String message, Runnable callback) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        ErrorDialog fragment = new ErrorDialog();
        fragment.setDismissCallback(callback);
        fragment.message = message;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reading the arguments restores the message after recreation, when the field set by the
        // factory is empty; with no arguments the field's value is kept.
        Bundle args = getArguments();
        if (args != null)
            message = args.getString(ARG_MESSAGE);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_error, null);

        // Binding must come before setupText(), which writes to errorText.
        ButterKnife.bind(this, view);

        builder.setView(view);

        setupText();

        return builder.create();
    }

    public void setDismissCallback(Runnable dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Dismissing leads to onDismiss(), which runs the callback, so confirming needs no separate
     * call.
     */
    @OnClick
    public void onConfirmClick(View view) {
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissCallback != null)
            dismissCallback.run();
    }
}
