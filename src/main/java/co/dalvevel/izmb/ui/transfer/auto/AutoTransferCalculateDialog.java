/*
 * Bottom sheet that collects the inputs for an automatic transfer calculation: a start date, an
 * end date or a number of repetitions, a frequency number and a daily, weekly or monthly unit
 * chosen on a slider. It checks them and hands them to the activity-scoped TransferViewModel
 * through calculateAutoAch, then closes. setupDialog inflates the layout, binds the views, fetches
 * the view model and links the slider to the unit label. Both date fields open one date picker,
 * and its result is written back to whichever field was tapped. viewModelFactory is used inside
 * setupDialog, so it must be injected by then.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import app.autotransfer.TransferViewModel;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ViewUtils;

import dates.DateFormatter;
import app.di.InjectableFragment;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class AutoTransferCalculateDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements InjectableFragment {

    @BindView(R.id.fromDate)
    TextView fromDate;
    @BindView(R.id.slider)
    CustomSlider frequencyTypeSlider;
    @BindView(R.id.frequency)
    EditText frequency;
    @BindView(R.id.frequencylable)
    TextView frequencyLabel;
    @BindView(R.id.times)
    EditText times;
    @BindView(R.id.toDate)
    TextView toDate;
    @BindView(R.id.btn_accept)
    TextView btnAccept;
    @BindView(R.id.btn_reject)
    TextView btnReject;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Scoped to the activity, so fragments of the same activity that ask for TransferViewModel
     * with that owner get this same instance.
     */
    private TransferViewModel viewModel;

    public static AutoTransferCalculateDialog newInstance() {
        AutoTransferCalculateDialog calculateDialog = new AutoTransferCalculateDialog();
        // Arguments are an empty Bundle; the dialog reads nothing from them.
        calculateDialog.setArguments(new Bundle());
        return calculateDialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_auto_transfer_calculate, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        // Must follow setContentView, because binding looks the ids up in the dialog's content.
        ButterKnife.bind(this, dialog);

        this.viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(TransferViewModel.class);

        frequencyTypeSlider.setLabels(getString(R.string.daily), getString(R.string.weekly), getString(R.string.monthly));
        frequencyTypeSlider.setOnDiscreteSliderChangeListener(this::updateFrequencyLabel);
    }

    /**
     * Wired to btn_accept by AutoTransferCalculateDialog_ViewBinding. The checks run in a fixed
     * order and stop at the first failure with a toast: start date present, start not before
     * tomorrow, frequency present, exactly one of end date and times.
     */
    @OnClick
    protected void onAccept(View v) {
        ViewUtils.hideKeyboard(requireActivity(), requireActivity().getCurrentFocus());

        String fromDateText = this.fromDate.getText().toString();
        String toDateText = this.toDate.getText().toString();
        String frequencyValue = frequency.getText().toString();
        String timesValue = times.getText().toString();

        if (fromDateText.isEmpty()) {
            new CustomToast(requireActivity(), getString(R.string.choose_src_card));
            return;
        }

        // Builds midnight at the start of tomorrow. At 15:30 on day D it becomes 00:00:00.000 on
        // D+1. A start date parsed to that exact instant passes, because after() is strict.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date tomorrow = calendar.getTime();

        // the start date may not lie before tomorrow
        if (tomorrow.after(DateFormatter.parseDate(fromDateText))) {
            new CustomToast(requireActivity(), getString(R.string.auto_transfer_badFromDate));
            return;
        }

        if (frequencyValue.isEmpty()) {
            new CustomToast(requireActivity(), getString(R.string.amount_invalid));
            return;
        }

        // exactly one of end date and number of times has to be given
        if (timesValue.isEmpty() && toDateText.isEmpty() ||
                !timesValue.isEmpty() && !toDateText.isEmpty()) {
            new CustomToast(requireActivity(), getString(R.string.auto_transfer_choose_one));
            return;
        }

        // Slider position 0 sends DAILY, 1 sends WEEKLY, and any other position sends MONTHLY, the
        // same mapping updateFrequencyLabel uses. An empty times field is sent as null.
        viewModel.calculateAutoAch(
                DateFormatter.parseDate(fromDateText),
                DateFormatter.parseDate(toDateText),
                Integer.parseInt(frequencyValue),
                frequencyTypeSlider.getPosition() == 0 ?
                        "DAILY" :
                        frequencyTypeSlider.getPosition() == 1 ?
                                "WEEKLY" :
                                "MONTHLY",
                TextUtils.isEmpty(timesValue) ? null : Integer.parseInt(timesValue)
        );

        dismiss();
    }

    /**
     * Shared by the fromDate and toDate fields. The picker opens on tomorrow, with the current
     * time of day kept. The lambda captures the tapped view so that updateDateText can route the
     * chosen date back to it.
     */
    @OnClick
    protected void onDateSelectClick(View dateSelectView) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        DatePickerDialogFragment dialogFragment = DatePickerDialogFragment.newInstanceWithJavaCalendar(
                getString(R.string.select_auto_transfer_date),
                calendar,
                (date) -> updateDateText(dateSelectView, date)
        );
        dialogFragment.show(getChildFragmentManager(), "date");
    }

    /**
     * Hides the keyboard and closes without calling the view model.
     */
    @OnClick
    protected void onReject(View v) {
        ViewUtils.hideKeyboard(requireActivity(), requireActivity().getCurrentFocus());
        dismiss();
    }

    /**
     * Keeps the unit text beside the frequency input in step with the slider: 0 shows day, 1 shows
     * week, and any other position shows month.
     */
    private void updateFrequencyLabel(int position) {
        frequencyLabel.setText(getString(
                position == 0 ? R.string.day :
                        position == 1 ? R.string.week :
                                R.string.month
        ));
    }

    /**
     * Any view other than fromDate is treated as toDate. The text set here is what onAccept later
     * reads back with DateFormatter.parseDate.
     */
    private void updateDateText(View dateSelectView, Date date) {
        if (dateSelectView.getId() == R.id.fromDate) {
            fromDate.setText(DateFormatter.toDisplayDate(date).toString());
        } else {
            toDate.setText(DateFormatter.toDisplayDate(date).toString());
        }
    }

    /**
     * Adds nothing beyond the superclass state, so typed values are not put into outState here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
