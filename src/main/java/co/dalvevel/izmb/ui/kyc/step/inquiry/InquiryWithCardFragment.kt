/*
 * A form that collects birth date, national code and card serial for a card inquiry. OCR results
 * from the activity-scoped KycViewModel fill the inputs when they pass the same validators used on
 * submit. On submit the values are checked, the user confirms in a dialog, and only then is the
 * inquiry started. Its progress drives the shared loading flag, and the finished response goes to
 * responseHandler, whose callback navigates to the result screen.
 */
package co.dalvevel.izmb.ui.kyc.step.inquiry

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.binding2.FormBinding
import app.common.KycViewModel
import app.di.InjectableFragment
import app.helpers.InputValidators
import app.helpers.ResponseHandler
import co.dalvevel.izmb.R
import co.dalvevel.izmb.model.LiveResponse
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment
import co.dalvevel.izmb.ui.common.MyAlertDialog
import co.dalvevel.sdk.shenas.model.ocr.BackNationalCardOcr
import co.dalvevel.sdk.shenas.model.ocr.FrontNationalCardOcr
import screen.BaseFragment

/**
 * Inquiry information with card
 */
class InquiryWithCardFragment : BaseFragment(R.layout.form), InjectableFragment {

    /**
     * Must be injected before the first submit, or the finished inquiry throws on access.
     */
    lateinit var responseHandler: ResponseHandler

    private lateinit var binding: FormBinding
    private lateinit var viewModel: KycViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives view recreation, so the same view is returned and click listeners
        // are bound only once.
        if (!::binding.isInitialized) {
            binding = FormBinding.inflate(layoutInflater, container, false)
            bindClickListeners()
        }
        // Runs on every view creation so observers attach to the current viewLifecycleOwner.
        setupViewModel()
        return binding.root
    }

    private fun bindClickListeners() {
        binding.submitButton.setOnClickListener { handleAcceptClick(it) }
        binding.firstInput.setOnClickListener { handleBirthDateClick(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleAcceptClick(view: View?) {
        onAcceptClicked()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleBirthDateClick(view: View?) {
        val editable = binding.firstInput.text

        DatePickerDialogFragment.newInstanceFromString(
            getString(R.string.time10_date),
            editable.toString()
        ) { date ->
            applyPickedDate(editable, date)
        }.show(requireActivity().supportFragmentManager, "DatePickerDialogFragment")
    }

    /**
     * Rebuilds the text from the first three slash-separated parts; a date with fewer parts
     * throws.
     */
    private fun applyPickedDate(editable: Editable, date: String) {
        editable.clear()
        val split = date.split("/")
        editable.append(split[0]).append('/').append(split[1]).append('/').append(split[2])
    }

    private fun setupViewModel() {
        // Activity scope lets this form see OCR results produced by other steps.
        viewModel =
            ViewModelProvider(requireActivity()).get(KycViewModel::class.java)
        viewModel.frontCardOcr.observe(viewLifecycleOwner) { bindFrontCard(it) }
        viewModel.backCardOcr.observe(viewLifecycleOwner) { bindBackCard(it) }
    }

    private fun bindFrontCard(response: LiveResponse<*>) {
        // Only values that pass validation overwrite the inputs, so a bad OCR read leaves the
        // user's text.
        if (InputValidators.isValidNationalCode((response.data as FrontNationalCardOcr).nationalCode)) {
            binding.secondInput.setText((response.data as FrontNationalCardOcr).nationalCode)
        }
        if (InputValidators.isValidDate((response.data as FrontNationalCardOcr).birthDate)) {
            binding.firstInput.setText((response.data as FrontNationalCardOcr).birthDate)
        }
    }

    private fun bindBackCard(response: LiveResponse<*>) {
        // The serial is checked with the account-number validator, both here and on submit.
        if (InputValidators.isValidAccountNumber((response.data as BackNationalCardOcr).serial)) {
            binding.thirdInput.setText((response.data as BackNationalCardOcr).serial)
        }
    }

    /**
     * Checks run national code, then serial, then birth date; the first failure shows its notice
     * and stops. The values are read once here, so edits made while the dialog is open are not
     * sent, and action runs only from the dialog's second callback.
     */
    private fun validateAndConfirm(action: (nationalCode: String, serial: String, birthDate: String) -> Unit) {
        val nationalCode: String = binding.secondInput.text.toString()
        val serial: String = binding.thirdInput.text.toString()
        val birthDate: String = binding.firstInput.text.toString()

        if (!InputValidators.isValidNationalCode(nationalCode)) {
            showNotice(R.string.time10_toast_01)
            return
        }

        if (!InputValidators.isValidAccountNumber(serial)) {
            showNotice(R.string.time10_toast_02)
            return
        }

        if(!InputValidators.isValidDate(birthDate)){
            showNotice(R.string.time10_toast_00)
            return
        }

        MyAlertDialog.create(
            getString(R.string.issuing_confirm),
            getString(R.string.time10_alert),
            getString(R.string.yes_btn),
            getString(R.string.cancel_btn),
            { d -> d?.dismiss() },
            { d ->
                d?.dismiss()
                action(nationalCode, serial, birthDate)
            }
        ).show(parentFragmentManager, null)
    }

    private fun onAcceptClicked() {
        // Each confirmed submit starts a new inquiry and a new observer on its LiveData.
        validateAndConfirm { nationalCode, serial, birthDate ->
            viewModel.inquireNationalCard(
                nationalCode,
                serial,
                birthDate
            )
                .observe(viewLifecycleOwner) { response -> onInquiryResponse(response) }
        }
    }

    private fun onInquiryResponse(response: LiveResponse<*>) {
        // Loading mirrors progress; the handler is called only once the response is no longer in
        // progress.
        viewModel.setLoading(response.isInProgress)
        if (response.isNotInProgress) {
            responseHandler.handleResponse(requireContext(),
                { navigateToResult(response = it) },
                response
            )
        }
    }

    private fun navigateToResult(response: LiveResponse<*>) {
        // Looks up the controller of the activity's nav_host and follows a fixed action to the
        // result screen.
        Navigation.findNavController(requireActivity(), R.id.nav_host)
            .navigate(R.id.action_inquiryWithCardFragment_to_inquiryResultFragment)
    }
}
