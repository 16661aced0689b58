/*
 * Collects a national code, card serial and birth date, prefilled from an inquiry result, and
 * hands them to the signing step once the user confirms. onViewCreated gets the activity-scoped
 * KycViewModel through the injected factory, then setupListeners wires the accept button, the
 * birth-date picker and an observer on the inquiry response. Each response fills the three fields
 * and enables the accept button. Accepting reads the fields, checks them in turn, and after a
 * confirmation dialog stores them in the shared view model and navigates on.
 */
package co.dalvevel.izmb.ui.kyc.result

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import co.dalvevel.faraznative.R
import co.dalvevel.izmb.ViewIds
import app.di.InjectableFragment
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment
import co.dalvevel.izmb.ui.common.MyAlertDialog
import co.dalvevel.izmb.ui.kyc.KycViewModel
import co.dalvevel.izmb.widget.MessageToast
import co.dalvevel.sdk.ekyc.io.network.model.NetworkResponse
import co.dalvevel.sdk.ekyc.model.Inquiry
import javax.inject.Inject
import app.helpers.InputValidators
class FullValidateWithCardFragment : Fragment(R.layout.fragment_kyc_inquiry_response), InjectableFragment {

    /**
     * Read in onViewCreated, so it must be injected before the view is created or the lateinit
     * access throws.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so later screens in the flow see the values set here.
     */
    private lateinit var kycViewModel: KycViewModel

    private fun setupListeners() {
        requireView().findViewById<Button>(ViewIds.acceptButton).setOnClickListener { onAcceptClicked() }

        // The picker is seeded with the field's current text.
        requireView().findViewById<EditText>(ViewIds.birthDateInput).setOnClickListener {
            val editText = requireView().findViewById<EditText>(ViewIds.birthDateInput).text
            DatePickerDialogFragment.newInstance(getString(R.string.birth_date), editText.toString()) { date ->
                // Write the picked date back into the field, part by part
                editText.clear()
                // Expects three slash-separated parts: "x/y/z" is rebuilt as "x/y/z", and fewer
                // parts would make dateList[2] throw.
                val dateList = date.split("/")
                editText.append(dateList[0])
                    .append('/').append(dateList[1])
                    .append('/').append(dateList[2])
            }.show(requireActivity().supportFragmentManager, "DatePickerDialogFragment")
        }

        // Bound to the view lifecycle, so the observer stops when the view is destroyed and is
        // added again on the next onViewCreated.
        kycViewModel.inquiryResponse().observe(viewLifecycleOwner) { result ->
            fillCustomerInfo(result)
        }

        kycViewModel.setPageTitle(R.string.kyc_data_confirmation)
    }

    private fun onAcceptClicked() {
        // Values are read at click time, so edits the user made after prefilling are the ones
        // validated.
        val nationalCode = requireView().findViewById<EditText>(ViewIds.nationalCodeInput)?.text.toString()
        val serial =
            requireView().findViewById<EditText>(ViewIds.cardSerialInput)?.text.toString()
        val birthDate =
            requireView().findViewById<EditText>(ViewIds.birthDateInput)?.text.toString()
        showConfirmation(nationalCode, serial, birthDate)
    }

    private fun fillCustomerInfo(result: NetworkResponse<out Inquiry>) {
        // With no data or no customerInfo the fields keep their current text.
        val customerInfo = result.data?.customerInfo
        customerInfo?.let {
            requireView().findViewById<EditText>(ViewIds.cardSerialInput).setText(it.serial)
            requireView().findViewById<EditText>(ViewIds.nationalCodeInput).setText(it.nationalCode)
            requireView().findViewById<EditText>(ViewIds.birthDateInput).setText(it.birthDate)
        }

        // Runs for every response, including ones without customer info, so the button is enabled
        // either way.
        requireView().findViewById<Button>(ViewIds.acceptButton).isEnabled = true
    }

    /**
     * The checks run in order, and only the first failing one shows a toast. Nothing is stored
     * unless all three pass.
     */
    private fun showConfirmation(nationalCode: String, serial: String, birthDate: String) {
        if (!InputValidators.isValidNationalCode(nationalCode)) {
            MessageToast(requireContext(), "کدملی اشتباه می\u200cباشد.")
            return
        }

        if (!InputValidators.isValidCardSerial(serial)) {
            MessageToast(requireContext(), "سریال کارت ملی اشتباه می\u200cباشد.")
            return
        }

        if (!InputValidators.isValidDate(birthDate)) {
            MessageToast(requireContext(), "تاریخ تولد اشتباه می\u200cباشد.")
            return
        }
        // The first callback, for reviewing again, only dismisses. The second stores and
        // navigates.
        MyAlertDialog.create(
            getString(R.string.kyc_data_confirmation),
            getString(R.string.kyc_assurance_data_confirmation),
            getString(R.string.review_again),
            getString(R.string.i_am_sure),
            { it?.dismiss() },
            {
                it?.dismiss()
                // Stored only after confirmation and before navigating, so the sign screen reads
                // confirmed values.
                kycViewModel.setNationalCode(nationalCode)
                kycViewModel.setCardSerial(serial)
                kycViewModel.setBirthDate(birthDate)
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_inquiryResultFragment_to_clientSignFragment)
            }).show(getChildFragmentManager(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        kycViewModel = ViewModelProvider(requireActivity(), factory)[KycViewModel::class.java]
        setupListeners()
    }
}
