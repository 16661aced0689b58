/*
 * Shows a bottom sheet with a number picker for choosing how available flights are sorted, by
 * price, airline or flight time, and reports the choice to a SortListener. newInstance stores the
 * listener and the current SortType in fields, and also puts the SortType in the arguments.
 * setupDialog inflates the layout, binds the views, refills any null field from the arguments or
 * the parent fragment, and then sets up the picker. Accept reads the picker, dismisses and calls
 * the listener; cancel only dismisses.
 */
package co.dalvevel.izmb.ui.ticket.flight.available;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

public class SortFlightDialog extends BottomSheetDialogFragment {
    public interface SortListener {
        void onSortSelected(SortType sortType);
    }

    public enum SortType {
        PRICE(0) {
            @Override
            public String getTitle() {
                return "قیمت";
            }
        },
        AIRLINE(1) {
            @Override
            public String getTitle() {
                return "ایرلاین";
            }
        },
        TIME(2) {
            @Override
            public String getTitle() {
                return "زمان پرواز";
            }
        };

        /**
         * Numeric key shared with the picker: PRICE 0, AIRLINE 1, TIME 2, in the same order as the
         * declarations.
         */
        private int value;

        /**
         * Linear search over the three constants; any value outside 0 to 2 yields null.
         */
        public static SortType fromValue(int value) {
            for (SortType sortType : values()) {
                if (sortType.value == value) {
                    return sortType;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }

        SortType(int value) {
            this.value = value;
        }

        public abstract String getTitle();
    }

    @BindView(R.id.np_status)
    MyNumberPicker npStatus;

    private SortListener listener;
    private SortType sortType;

    /**
     * The range 0 to 2 matches the three SortType values, and titles are placed in values() order,
     * so picker index i shows the title of the type whose value is i. sortType must be set before
     * this runs.
     */
    private void setupPicker() {
        npStatus.setMinValue(0);
        npStatus.setMaxValue(2);
        npStatus.setValue(sortType.getValue());
        String[] displayedValues = new String[SortType.values().length];
        for (int i = 0; i < displayedValues.length; i++) {
            displayedValues[i] = SortType.values()[i].getTitle();
        }
        npStatus.setDisplayedValues(displayedValues);
    }

    public static SortFlightDialog newInstance(SortListener listener, SortType sortType) {
        Bundle args = new Bundle();
        args.putSerializable("sort_type", sortType);
        SortFlightDialog fragment = new SortFlightDialog();
        fragment.setArguments(args);
        // listener is stored only in a field; a recreated dialog takes its parent fragment.
        // sortType is also kept in the args bundle.
        fragment.listener = listener;
        fragment.sortType = sortType;
        return fragment;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_sort_flight, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // Binding against the dialog finds views in the content just set, so it has to follow
        // setContentView.
        ButterKnife.bind(this, dialog);

        if (sortType == null && getArguments() != null) {
            sortType = (SortType) getArguments().getSerializable("sort_type");
        }
        if (listener == null && getParentFragment() instanceof SortListener) {
            listener = (SortListener) getParentFragment();
        }

        setupPicker();
    }

    @OnClick(R.id.accept)
    public void onAcceptClick(View view) {
        // The selection is read before dismiss() runs.
        SortType sort = SortType.fromValue(npStatus.getValue());
        dismiss();
        if (listener != null) {
            listener.onSortSelected(sort);
        }
    }

    @OnClick(R.id.cancel)
    public void onCancelClick(View view) {
        dismiss();
    }
}
