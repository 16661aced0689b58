/*
 * Non-cancelable dialog fragment showing a scrollable message from dialog_info, with a confirm
 * button that runs an optional callback and then dismisses. Message and callback are held only in
 * fields; the argument bundle is set but left empty.
 */
package co.dalvevel.izmb.widget;

import android.annotation.SuppressLint;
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

public class InfoDialog extends DialogFragment {

    @BindView(R.id.errorText)
    TextView errorText;

    private String message;
    private Runnable callback;

    private void setupText() {
        errorText.setMovementMethod(new ScrollingMovementMethod());
        errorText.setText(String.valueOf(message));
        // Back presses and touches outside no longer dismiss the dialog.
        setCancelable(false);
    }

    /**
     * Same as newInstanceWithCallback() with no callback, so confirming only dismisses.
     */
    public static InfoDialog newInstance(String message) {
        return newInstanceWithCallback(message, null);
    }

    public static InfoDialog newInstanceWithCallback(String message, Runnable errorClick) {
        Bundle args = new Bundle();
        InfoDialog fragment = new InfoDialog();
        fragment.callback = errorClick;
        fragment.message = message;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_info, null);

        // Must be bound before setupText(), which writes into errorText.
        ButterKnife.bind(this, view);

        builder.setView(view);

        setupText();

        return builder.create();
    }



    @OnClick
    public void onConfirmClick(View view) {
        // The callback runs before dismiss(), so it executes while the dialog is still showing.
        if(callback != null)
            callback.run();

        dismiss();
    }
}
