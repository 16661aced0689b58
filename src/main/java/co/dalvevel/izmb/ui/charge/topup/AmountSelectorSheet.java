/*
 * Bottom sheet that lets the user pick a top-up amount from the list held by the activity-scoped
 * TopupViewModel. onViewCreated binds the views, fills a NumberPicker whose rows are indices into
 * getAmounts(), and then observes selectedAmount so the wheel moves to the current choice.
 * Pressing button1 writes the amount at the picked index back through setAmount and closes the
 * sheet in every case.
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
import co.dalvevel.izmb.widget.CustomToast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DecimalFormat;
import java.util.List;

public class AmountSelectorSheet extends BottomSheetDialogFragment {

    /**
     * Must be assigned before onCreate runs, because onCreate passes it to ViewModelProvider.
     */
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.numberPicker)
    NumberPicker numberPicker;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private TopupViewModel topupViewModel;

    private void setupPicker() {
        tvTitle.setText(2131951691);
        List<Long> amounts = topupViewModel.getAmounts();
        // The picker stores indices 0 to size-1, and the formatter turns each index into its
        // amount, so the wheel shows values rather than positions.
        numberPicker.setFormatter(value -> formatAmount(amounts, value));
        numberPicker.setWrapSelectorWheel(false);

        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(amounts.size() - 1);
        numberPicker.setValue(0);
        // hide the picker's first child view
        View firstChild = numberPicker.getChildAt(0);
        if (firstChild != null) {
            firstChild.setVisibility(View.INVISIBLE);
        }
    }

    private static String formatAmount(List<Long> values, int index) {
        // Groups digits in threes using the default locale's separator; in an English locale
        // 1500000 becomes "1,500,000".
        return new DecimalFormat("###,###").format(values.get(index));
    }

    private void selectAmount(Long amount) {

        List<Long> amounts = topupViewModel.getAmounts();

        // indexOf returns -1 for a null or unlisted amount, and with wrapping off NumberPicker
        // clamps -1 to its minimum, row 0.
        if ((amount != null) && amounts.contains(amount))
            numberPicker.setValue(amounts.indexOf(amount));
        else
            numberPicker.setValue(amounts.indexOf(amount));
    }

    private void observeAmountSelection() {
        // Registered after setupPicker so the picker range exists when LiveData delivers its
        // current value. Tying it to the view lifecycle drops the observer when the view is
        // destroyed.
        topupViewModel.selectedAmount.observe(getViewLifecycleOwner(), this::selectAmount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity shares one TopupViewModel with the host and the other sheets, so
        // the amount set here stays visible after this sheet closes.
        topupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(TopupViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558584, container, false);
    }

    @OnClick(android.R.id.button1)
    public void onAccept() {
        // A picked index outside the list throws into the catch, which logs the error and shows an
        // error toast. The finally block dismisses the sheet on both paths.
        try {
            topupViewModel.setAmount(
                    topupViewModel.getAmounts().get(
                            numberPicker.getValue())
            );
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
        observeAmountSelection();
    }
}
