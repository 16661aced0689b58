/*
 * Runs the transfer-password screen: it lists the security conditions for the
 * ChangeTransferPassword service, checks the current, new and repeated password on submit, and
 * calls changeSecondPassword on the activity-scoped SecurityViewModel. A finished response goes
 * through resultHandler with onPasswordChanged as the follow-up, which clears inputs and finishes
 * the activity from an info dialog. The binding and its listener are created once per fragment
 * instance, while observers are attached again for every new view lifecycle.
 */
package co.dalvevel.izmb.ui.more.customer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding2.TextInputRecyclerBinding;
import app.di.InjectableFragment;
import app.helpers.ResponseHandler;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;

import co.dalvevel.izmb.api.model.customer.ChangePasswordResponse;
import co.dalvevel.izmb.api.model.customer.SecurityConditionService;
import co.dalvevel.izmb.api.model.customer.SecurityConditionsResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.izmb.widget.InfoDialog;

import app.repository.SecurityViewModel;
import screen.BaseFragment;

import java.util.ArrayList;

public class ChangeTransferPasswordFragment extends BaseFragment implements InjectableFragment {
    /**
     * Package-private so ChangeTransferPasswordFragmentInjector can assign both injected fields;
     * viewModelFactory is needed by the first onCreateView.
     */
    ResponseHandler resultHandler;

    ViewModelProvider.Factory viewModelFactory;

    private final SecurityConditionsAdapter conditionsAdapter = new SecurityConditionsAdapter();
    private SecurityViewModel viewModel;
    private ProgressDialog progressDialog;
    private TextInputRecyclerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the kept binding on a re-created view means no second progress dialog or click
        // listener is created.
        if (binding == null) {
            binding = TextInputRecyclerBinding.inflate(inflater, container, false);
            initViews();
        }

        setupViewModel();
        return binding.getRoot();
    }

    /**
     * The activity scope makes this screen share one SecurityViewModel with other fragments of the
     * same activity.
     */
    private void setupViewModel() {
        //init view models
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SecurityViewModel.class);
        // The LiveData returned for this service reports a failure through showError, whose dialog
        // then navigates up.
        viewModel.setService(SecurityConditionService.ChangeTransferPassword).observe(getViewLifecycleOwner(), this::showError);
        viewModel.conditions.observe(getViewLifecycleOwner(), this::updateConditions);
    }

    private void initViews() {
        progressDialog = ViewUtils.createProgressDialog(requireActivity(), false, getString(2131952837));

        //ui
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list.setAdapter(conditionsAdapter);

        //action listeners
        binding.submitButton.setOnClickListener(this::onAcceptClick);
    }

    private void showError(LiveResponse response) {
        if (response != null && response.isFailed()) {
            ErrorDialog
                    .newInstanceWithCallback(response.getMessage(), this::navigateUp)
                    .show(getChildFragmentManager(), null);
        }
    }

    private void updateConditions(SecurityConditionsResponse response) {
        // A null response maps to an empty list, which empties the condition list.
        conditionsAdapter.setConditions(response == null ? new ArrayList<>() : response.getItems());
    }

    private void navigateUp() {
        Navigation.findNavController(requireView()).navigateUp();
    }

    public void onAcceptClick(View v) {
        // The inputs do not follow field order: thirdInput holds the current password, firstInput
        // the new one and secondInput its repetition.
        Editable currentPassword = binding.thirdInput.getText();
        CharSequence newPassword = binding.firstInput.getText();
        Editable reNewPassword = binding.secondInput.getText();

        // The first failing check is the only one reported, so an empty current password is shown
        // even when the new passwords also differ.
        if (TextUtils2.isEmpty(currentPassword)) {
            showErrorDialog(2131952249);
        } else if (viewModel.isInvalid(newPassword)) {
            showErrorDialog(2131952223);
        } else if (reNewPassword == null || CharSequence.compare(reNewPassword, newPassword) != 0) {
            showErrorDialog(2131952250);
        } else {
            ViewUtils.hideKeyboard(requireContext(), requireView());
            progressDialog.show();

            LiveData<LiveResponse<ChangePasswordResponse>> submitResponse =
                    viewModel.changeSecondPassword(currentPassword.toString(), newPassword.toString());
            submitResponse.observe(getViewLifecycleOwner(), this::handleSubmitResponse);
        }
    }

    private void handleSubmitResponse(LiveResponse response) {
        // Null and in-progress emissions are skipped, so the progress dialog stays until a
        // finished response arrives.
        if (response != null && response.isNotInProgress()) {
            progressDialog.dismiss();
            resultHandler.handleResponse(requireContext(), this::onPasswordChanged, response);
        }
    }

    private void onPasswordChanged(LiveResponse<ChangePasswordResponse> response) {
        // Unlike the change-password screen, this path neither resets the view model's results nor
        // sets an activity result before finishing.
        viewModel.clearInputs();

        InfoDialog.
                newInstanceWithCallback(getString(2131952804), requireActivity()::finish)
                .show(getChildFragmentManager(), null);
    }

}
