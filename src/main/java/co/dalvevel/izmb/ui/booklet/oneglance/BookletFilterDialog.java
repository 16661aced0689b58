/*
 * Shows a bottom sheet with a number picker for choosing a booklet status, and reports the choice
 * through OnStatusSelectedListener. newInstance puts the status in both a field and the arguments
 * bundle, and keeps the listener in a field. setupDialog inflates the layout, binds the views,
 * restores status and listener when they are missing, then fills the picker. Accept reads the
 * picker index, maps it back with BookletStatus.getType, dismisses and notifies the listener;
 * reject only dismisses.
 */
package co.dalvevel.izmb.ui.booklet.oneglance;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletStatus;
import co.dalvevel.izmb.widget.MyNumberPicker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BookletFilterDialog extends BottomSheetDialogFragment {

    /**
     * The current status, set by newInstance or restored from arguments in setupDialog, and read
     * when the picker is filled.
     */
    private BookletStatus status;

    @BindView(R.id.npStatus)
    MyNumberPicker npStatus;

    public interface OnStatusSelectedListener {
        void onStatusSelected(BookletStatus status);
    }

    private OnStatusSelectedListener listener;

    public BookletFilterDialog() {
    }

    private void setUpStatusPicker() {
        NumberPicker numberPicker = npStatus;
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(6);
        // status must be non-null here; setupDialog restores it from arguments before calling this
        // method.
        npStatus.setValue(status.getValue());
        // Labels are placed by enum ordinal, but the selected value comes from getValue, so the
        // two match only when each status's value equals its ordinal.
        String[] names = new String[BookletStatus.values().length];
        for (int i = 0; i < names.length; i++) {
            names[i] = BookletStatus.values()[i].getName();
        }
        npStatus.setDisplayedValues(names);
    }

    /**
     * The status is kept in the arguments bundle; the listener is held in an instance field, and a
     * recreated dialog falls back to its activity.
     */
    public static BookletFilterDialog newInstance(OnStatusSelectedListener listener, BookletStatus status) {
        Bundle args = new Bundle();
        args.putSerializable("status", status);
        BookletFilterDialog fragment = new BookletFilterDialog();
        fragment.setArguments(args);
        fragment.listener = listener;
        // Setting the field as well means a fresh instance does not have to read its arguments.
        fragment.status = status;
        return fragment;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.booklet_filter_dialog, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // Binding looks up views inside the dialog, so it must come after setContentView.
        ButterKnife.bind(this, dialog);
        // After the system recreates the fragment the field is null, but the arguments bundle
        // survives, so the status is read back from it.
        if (status == null && getArguments() != null) {
            status = (BookletStatus) getArguments().getSerializable("status");
        }
        if (listener == null && getActivity() instanceof OnStatusSelectedListener) {
            listener = (OnStatusSelectedListener) getActivity();
        }
        setUpStatusPicker();
    }

    @OnClick(R.id.btnAccept)
    public void onAcceptClick(View view) {
        // getType turns the picker index back into a status, the reverse of the getValue used to
        // set the picker.
        BookletStatus status = BookletStatus.getType(npStatus.getValue());
        this.dismiss();
        if(listener != null){
            listener.onStatusSelected(status);
        }
    }

    @OnClick(R.id.btnReject)
    public void onCancelClick(View view) {
        this.dismiss();
    }
}
