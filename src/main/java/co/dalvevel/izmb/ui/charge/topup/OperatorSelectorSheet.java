/*
 * Bottom sheet for choosing an operator from the items in TopupViewModel.topupOptions. Each picker
 * row is a position in that item list and shows the display name of the OperatorType parsed from
 * the item's upper-cased type string. On accept, the item at the picked row is parsed again and
 * stored with setOperator. An observer on selectedOperator moves the wheel when the selection
 * changes. It inflates the same layout ID as AmountSelectorSheet.
 */
package co.dalvevel.izmb.ui.charge.topup;

import viewmodels.TopupViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.topup.TopupOptionResponse;
import co.dalvevel.izmb.model.OperatorType;
import co.dalvevel.izmb.widget.CustomToast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class OperatorSelectorSheet extends BottomSheetDialogFragment {

    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.numberPicker)
    NumberPicker numberPicker;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private TopupViewModel topupViewModel;

    private void setupPicker() {
        tvTitle.setText(2131952745);


        // topupOptions must already hold a response with data when the view is created, because
        // each step of this chain is dereferenced without a check.
        List<TopupOptionResponse.Item> operatorList = topupViewModel.topupOptions.getValue().getData().getItems();
        // The formatter runs for each visible row, so every item's type string must name an
        // OperatorType constant.
        numberPicker.setFormatter(value -> formatOperatorName(operatorList, value));
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(operatorList.size() - 1);
        numberPicker.setValue(0);
        numberPicker.setWrapSelectorWheel(false);
        // hide the picker's first child view
        View firstChild = numberPicker.getChildAt(0);
        if (firstChild != null) {
            firstChild.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Here valueOf gets the upper-cased operator type, matching how onAccept maps the type to an
     * OperatorType constant.
     */
    private static String formatOperatorName(List<TopupOptionResponse.Item> operatorList, int position) {
        OperatorType operatorType = OperatorType.valueOf(operatorList.get(position).getOperatorType().toUpperCase());
        return operatorType.getName();
    }

    private void selectOperator(OperatorType type) {
        // The enum's getValue() is used directly as the row index, so the wheel lands on the right
        // item only when that value equals the item's position in the list. A null type selects
        // row 0.
        numberPicker.setValue((type == null) ? 0 : type.getValue());
    }

    private void observeOperatorSelection() {
        // Registered after setupPicker so the range exists when LiveData replays its current
        // value. The observer is removed together with the view.
        topupViewModel.selectedOperator.observe(getViewLifecycleOwner(), this::selectOperator);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope lets the host read the chosen operator from the same view model after the
        // sheet is dismissed.
        topupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(TopupViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558584, container, false);
    }

    @OnClick(android.R.id.button1)
    public void onAccept() {
        try {
            // An unknown type string makes valueOf throw IllegalArgumentException, and a missing
            // options value throws NullPointerException. Both go to the catch, which logs the
            // error and shows a toast, and finally dismisses the sheet either way.
            topupViewModel.setOperator(OperatorType.valueOf(
                    topupViewModel.topupOptions.getValue().getData().getItems().get(numberPicker.getValue()).getOperatorType().toUpperCase()));
        } catch (Exception e) {
            e.printStackTrace();
            new CustomToast(requireContext(), getString(2131952191)).show();
        } finally {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        setupPicker();
        observeOperatorSelection();
    }
}
