/*
 * Non-cancelable dialog fragment that shows an error message in a scrolling text view and offers
 * confirm and retry actions. newInstance stores the message in the arguments and the two listeners
 * in fields. onCreateDialog inflates the layout, binds it with ButterKnife, reads the message back
 * and shows it. Each click dismisses the dialog and then calls its listener if one was given.
 */
package co.dalvevel.izmb.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

public class RetryDialog extends DialogFragment {


    @BindView(R.id.errorText)
    TextView errorText;
    private String message;
    private View.OnClickListener retryListener;
    private View.OnClickListener confirmListener;

    private void showErrorText() {
        errorText.setMovementMethod(new ScrollingMovementMethod());
        // String.valueOf turns a missing message into the text "null" instead of failing.
        String text = String.valueOf(message);
        errorText.setText(text);
    }

    public static RetryDialog newInstance(String message, View.OnClickListener retry, View.OnClickListener confirm) {

        // The message travels in the arguments bundle, so a recreated dialog shows it again. The
        // listeners are held only in instance fields.
        Bundle args = new Bundle();
        args.putString("message", message);

        RetryDialog fragment = new RetryDialog();
        fragment.retryListener = retry;
        fragment.confirmListener = confirm;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.retry_dialog, null);
        // Binding must come before showErrorText, which uses errorText.
        ButterKnife.bind(this, view);
        message = requireArguments().getString("message");
        builder.setView(view);
        // Back presses and outside touches cannot cancel the dialog.
        setCancelable(false);

        showErrorText();
        return builder.create();
    }

    @OnClick
    public void onConfirmClick(View view) {
        dismiss();
        // The listener runs after dismiss and receives the clicked view.
        if (confirmListener != null)
            confirmListener.onClick(view);
    }

    @OnClick
    public void onRetryClick(View view) {
        dismiss();
        if (retryListener != null)
            retryListener.onClick(view);
    }
}
