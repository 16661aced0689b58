/*
 * Collects a national code, birth-certificate serial, numeric series and birth date typed by the
 * user, then hands them to the signing step after confirmation. It uses the same activity-scoped
 * KycViewModel and date picker flow as the card variant. It has no inquiry observer, so no field
 * is prefilled and the button's enabled state is left as the layout sets it. On accept, the
 * national code goes through InputValidators, the serial and series are checked by length only,
 * and the date by shape. A dialog then stores the four values and navigates.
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
import javax.inject.Inject
import app.helpers.InputValidators
class FullValidateWithReferenceFragment : Fragment(R.layout.fragment_kyc_enter_info), InjectableFragment {

    /**
     * Used in onViewCreated, so injection has to happen first.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var kycViewModel: KycViewModel

    private fun setupListeners() {
        requireView().findViewById<Button>(ViewIds.acceptButton).setOnClickListener { onAcceptClicked() }

        requireView().findViewById<EditText>(ViewIds.birthDateInput).setOnClickListener {
            // The picker is seeded with the field's current text.
            val editText = requireView().findViewById<EditText>(ViewIds.birthDateInput).text
            DatePickerDialogFragment.newInstance(getString(R.string.birth_date), editText.toString()) { date ->
                // Write the picked date back into the field, part by part
                editText.clear()
                // Needs three parts: "x/y/z" is written back as "x/y/z", and a shorter split would
                // make dateList[2] throw.
                val dateList = date.split("/")
                editText.append(dateList[0])
                    .append('/').append(dateList[1])
                    .append('/').append(dateList[2])
            }.show(requireActivity().supportFragmentManager, "DatePickerDialogFragment")
        }

        kycViewModel.setPageTitle(R.string.kyc_data_confirmation)
    }

    private fun onAcceptClicked() {
        // Fields are read when accept is clicked, so the current text is what gets checked.
        val nationalCode = requireView().findViewById<EditText>(ViewIds.nationalCodeInput)?.text.toString()
        val bookIdSerial =
            requireView().findViewById<EditText>(ViewIds.bookIdSerialInput)?.text.toString()
        val numericSeries =
            requireView().findViewById<EditText>(ViewIds.numericSeriesInput)?.text.toString()
        val birthDate =
            requireView().findViewById<EditText>(ViewIds.birthDateInput)?.text.toString()
        showConfirmation(nationalCode, bookIdSerial, numericSeries, birthDate)
    }

    private fun showConfirmation(
        nationalCode: String,
        bookIdSerial: String,
        numericSeries: String,
        birthDate: String
    ) {
        // Checks stop at the first failure, and each failure shows its own toast.
        if (!InputValidators.isValidNationalCode(nationalCode)) {
            MessageToast(requireContext(), "کدملی وارد شده اشتباه می\u200cباشد.")
            return
        }

        // Only exact lengths pass: "123456" with "12" is accepted, while "12345" or "123" fails.
        // Both cases share one message.
        if (bookIdSerial.length != 6 || numericSeries.length != 2) {
            MessageToast(requireContext(), "سریال شناسنامه وارد شده اشتباه می\u200cباشد.")
            return
        }

        // Only the shape is checked: any text with exactly two "/" passes, including "1/2/3". Here
        // the content is not checked by InputValidators.
        if (birthDate.split("/").size != 3) {
            MessageToast(requireContext(), "تاریخ تولد وارد شده اشتباه می\u200cباشد.")
            return
        }
        MyAlertDialog.create(
            getString(R.string.kyc_data_confirmation),
            getString(R.string.kyc_assurance_data_confirmation),
            getString(R.string.review_again),
            getString(R.string.i_am_sure),
            { it?.dismiss() },
            {
                // The dialog is closed before the values are stored and navigation happens.
                it?.dismiss()
                // All four values go to the shared view model only after confirmation, so the sign
                // screen sees confirmed data.
                kycViewModel.setNationalCode(nationalCode)
                kycViewModel.setBirthDate(birthDate)
                kycViewModel.setNumericSeries(numericSeries)
                kycViewModel.setBookIdSerial(bookIdSerial)
                // This action leaves from the enter-info destination, unlike the card variant's
                // action from the inquiry result.
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_enterInfoFragment_to_clientSignFragment)
            }).show(getChildFragmentManager(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity scope shares this instance with the other fragments of the flow.
        kycViewModel = ViewModelProvider(requireActivity(), factory)[KycViewModel::class.java]
        setupListeners()
    }
}
