package co.dalvevel.izmb.ui.transfer;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.dalvevel.izmb.R;

/**
 * Dialog that edits a comment of at most a given number of characters and hands it to the listener
 * it was created with.
 */
public class AddCommentDialogFragment extends DialogFragment {

    private CommentListener listener;

    public interface CommentListener {
        void onCommentSaved(AddCommentDialogFragment fragment, String comment);
    }

    public static AddCommentDialogFragment newInstance(String comment, int charLimit, CommentListener listener) {
        AddCommentDialogFragment fragment = new AddCommentDialogFragment();
        Bundle args = new Bundle();
        args.putString("comment", comment);
        args.putInt("charLimit", charLimit);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.alert_description, null);
        EditText etDescription = view.findViewById(R.id.etDescription);
        etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(requireArguments().getInt("charLimit"))});
        if (savedInstanceState == null)
            etDescription.setText(requireArguments().getString("comment"));

        view.findViewById(android.R.id.button1).setOnClickListener(v -> {
            // Without a listener (after recreation) the comment has nowhere to go; the dialog closes.
            if (listener != null)
                listener.onCommentSaved(this, etDescription.getText().toString());
            else
                dismiss();
        });
        view.findViewById(android.R.id.button2).setOnClickListener(v -> dismiss());
        return new AlertDialog.Builder(requireActivity()).setView(view).create();
    }
}
