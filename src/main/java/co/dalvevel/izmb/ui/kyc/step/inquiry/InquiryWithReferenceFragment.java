/*
 * Collects identity details (national code, birth date, certificate serial and series), checks
 * them locally, and sends them through the shared KYC view model after the user confirms. The view
 * binding calls onSubmitClicked. validateInputs stops at the first bad field with a notice;
 * otherwise a confirm dialog leads to submitInquiry, whose returned live response is observed
 * until it settles. A settled response goes to responseHandler, which navigates to the inquiry
 * result screen on success. Tapping the birth date field opens a date picker that writes its
 * choice back into the field.
 */
package co.dalvevel.izmb.ui.kyc.step.inquiry;

import app.common.KycViewModel;
import app.di.InjectableFragment;
import app.helpers.InputValidators;
import app.helpers.ResponseHandler;
import screen.BaseFragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.ui.common.MyAlertDialog;

public class InquiryWithReferenceFragment extends BaseFragment implements InjectableFragment {

    @BindView(R.id.etSerial)
    EditText etNationalCode, etBirthDate, etSeries, etSerial;

    /**
     * Looked up in the activity's store, so it is shared with other fragments of that activity.
     */
    private KycViewModel viewModel;

    /**
     * Package-private so that InquiryFragmentInjector can assign it; it must be set before a
     * response settles.
     */
    ResponseHandler responseHandler;

    public InquiryWithReferenceFragment() {
        super(R.layout.fg_inquery);
    }

    /**
     * Click handler for the submit button, wired by the view binding.
     */
    @OnClick
    public void onSubmitClicked(View view) {
        String nationalCode = etNationalCode.getText().toString();
        String birthDate = etBirthDate.getText().toString();
        String serial = etSerial.getText().toString();
        String series = etSeries.getText().toString();

        validateInputs(nationalCode, birthDate, serial, series);
    }

    /**
     * The checks run in a fixed order and only the first failure is shown. Example: with a valid
     * code and date, a five-character serial shows the serial notice and the series is never
     * checked.
     */
    private void validateInputs(String nationalCode, String birthDate, String serial, String series) {
        if (!InputValidators.isValidNationalCode(nationalCode)) {
            showNotice(R.string.invalidNationalCode);
            return;
        }
        if (!InputValidators.isValidDate(birthDate)) {
            showNotice(R.string.invalidDate);
            return;
        }
        // Only the lengths are checked here: any six characters are accepted for the serial and
        // any two for the series.
        if (serial == null || serial.length() != 6) {
            showNotice(R.string.invalidCertSeriNo);
            return;
        }
        if (series == null || series.length() != 2) {
            showNotice(R.string.invalidSeries);
            return;
        }

        // Cancel only dismisses the dialog; OK dismisses it and submits the values captured when
        // submit was clicked.
        MyAlertDialog.create(
                getString(R.string.dataSubmission),
                getString(R.string.confirmSendingInquiryData),
                getString(R.string.ok),
                getString(R.string.cancel),
                DialogFragment::dismiss,
                (dialogNow) -> onConfirmSubmit(nationalCode, birthDate, serial, series, dialogNow)
        ).show(getParentFragmentManager(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(KycViewModel.class);
        // Binding has to happen before setupDatePicker, which reads etBirthDate.
        ButterKnife.bind(this, view);
        setupDatePicker();
    }

    private void setupDatePicker() {
        etBirthDate.setOnClickListener(this::showDatePicker);
    }

    /**
     * In-progress emissions are ignored, and loading is cleared only once the response settles.
     */
    private void onInquiryResponse(LiveResponse response) {
        if (response.isNotInProgress()) {
            viewModel.setLoading(false);
            responseHandler.handleResponse(
                    requireContext(),
                    (ignore) -> onInquiryResult(response),
                    response
            );
        }
    }

    /**
     * Each confirmed submit calls submitIdentityDetails again and observes the live data it
     * returns with the view lifecycle, so observation ends when the view is destroyed.
     */
    private void submitInquiry(String nationalCode, String birthDate, String serial, String series) {
        viewModel.setLoading(true);
        viewModel.submitIdentityDetails(
                nationalCode,
                birthDate,
                serial,
                series
        ).observe(getViewLifecycleOwner(), this::onInquiryResponse);
    }

    private void onConfirmSubmit(
            String nationalCode, String birthDate, String serial, String series,
            MyAlertDialog dialog
    ) {
        dialog.dismiss();
        submitInquiry(nationalCode, birthDate, serial, series);
    }

    /**
     * Rebuilds the value from its first three slash-separated parts, so it needs at least two
     * slashes. Example: "a/b/c/d" becomes "a/b/c".
     */
    private static void setFormattedDate(Editable text, String value) {
        text.clear();
        String[] date = value.split("/");
        text.append(date[0]).append('/').append(date[1]).append('/').append(date[2]);
    }

    /**
     * The current field text becomes the picker's starting value, and the callback writes into the
     * same Editable captured here.
     */
    private void showDatePicker(View ignored) {
        Editable text = etBirthDate.getText();
        DatePickerDialogFragment.newInstanceFromString(
                getString(R.string.inquiry),
                text.toString(),
                (value) -> setFormattedDate(text, value)
        ).show(getParentFragmentManager(), null);
    }

    /**
     * On success the destination is fixed, whatever the response holds.
     */
    private void onInquiryResult(LiveResponse response) {
        NavController controller = Navigation.findNavController(requireActivity(), R.id.nav_host);
        controller.navigate(R.id.navigateToInquiryResult);
    }
}
