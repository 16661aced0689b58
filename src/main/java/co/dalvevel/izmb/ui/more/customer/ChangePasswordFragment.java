/*
 * Runs the change-password screen: it lists the security conditions for the ChangePassword
 * service, checks three text inputs on submit, and sends the change through the activity-scoped
 * SecurityViewModel. Input goes from onAcceptClick to viewModel.changePassword. That LiveData
 * feeds handleSubmitResponse, which gives a finished response to resultHandler with
 * onPasswordChanged as the follow-up. The binding, progress dialog and click listener are built
 * once per fragment instance, while the view model observers are attached again for every new
 * view. The injected factory must be present before the first onCreateView.
 */
package co.dalvevel.izmb.ui.more.customer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding2.TextInputListBinding;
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

public class ChangePasswordFragment extends BaseFragment implements InjectableFragment {

    /**
     * Package-private so ChangePasswordFragmentInjector can assign it, like viewModelFactory
     * below; it is read only when a submit response has finished.
     */
    ResponseHandler resultHandler;

    ViewModelProvider.Factory viewModelFactory;

    private final SecurityConditionsAdapter conditionsAdapter = new SecurityConditionsAdapter();
    private ProgressDialog progressDialog;
    private TextInputListBinding binding;
    private SecurityViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives the view, so a re-created view reuses the same inflated layout, and
        // initViews with its progress dialog and listener runs just once.
        if (binding == null) {
            binding = TextInputListBinding.inflate(inflater, container, false);
            initViews();
        }

        // Runs on every view creation because both observers are tied to getViewLifecycleOwner,
        // which ends with each view.
        setupViewModel();
        return binding.getRoot();
    }

    /**
     * Scoped to the activity, so any fragment of the same activity asking for SecurityViewModel
     * gets this same instance and its state.
     */
    private void setupViewModel() {
        //init view models
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SecurityViewModel.class);
        viewModel.setService(SecurityConditionService.ChangePassword).observe(getViewLifecycleOwner(), this::showError);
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

    /**
     * Null and non-failed responses are ignored; on failure the error dialog is given navigateUp
     * as its callback.
     */
    private void showError(LiveResponse response) {
        if (response != null && response.isFailed()) {
            ErrorDialog
                    .newInstanceWithCallback(response.getMessage(), this::navigateUp)
                    .show(getChildFragmentManager(), null);
        }
    }

    private void updateConditions(SecurityConditionsResponse response) {
        // A null response becomes an empty list, so the adapter is cleared instead of being handed
        // null.
        conditionsAdapter.setConditions(response == null ? new ArrayList<>() : response.getItems());
    }

    private void navigateUp() {
        Navigation.findNavController(requireView()).navigateUp();
    }

    public void onAcceptClick(View v) {
        Editable username = binding.firstInput.getText();
        CharSequence newPassword = binding.secondInput.getText();
        Editable reNewPassword = binding.thirdInput.getText();

        // Checks run in order and stop at the first failure: an empty username, then a new
        // password the view model rejects, then a missing or different re-entry.
        // CharSequence.compare returns 0 only for equal character sequences, so "abc1" against
        // "abc" gives a non-zero result and the mismatch dialog.
        if (TextUtils2.isEmpty(username)) {
            showErrorDialog(2131952145);
        } else if (viewModel.isInvalid(newPassword)) {
            showErrorDialog(2131952222);
        } else if (reNewPassword == null || CharSequence.compare(reNewPassword, newPassword) != 0) {
            showErrorDialog(2131952231);
        } else {
            ViewUtils.hideKeyboard(requireContext(), requireView());
            progressDialog.show();

            LiveData<LiveResponse<ChangePasswordResponse>> submitResponse = viewModel.changePassword(username.toString(), newPassword.toString());
            submitResponse.observe(getViewLifecycleOwner(), this::handleSubmitResponse);
        }
    }

    private void handleSubmitResponse(LiveResponse response) {
        // In-progress emissions keep the progress dialog showing; a finished one dismisses it
        // before resultHandler handles the response.
        if (response != null && response.isNotInProgress()) {
            progressDialog.dismiss();
            resultHandler.handleResponse(requireContext(), this::onPasswordChanged, response);
        }
    }

    private void onPasswordChanged(LiveResponse<ChangePasswordResponse> response) {
        // Clears results and inputs on the activity-scoped view model, which outlives this
        // fragment.
        viewModel.resetResults();
        viewModel.clearInputs();

        FragmentActivity activity = requireActivity();
        // The result is set before the dialog, so RESULT_OK is already in place when the dialog's
        // callback calls finish.
        activity.setResult(Activity.RESULT_OK);

        InfoDialog.
                newInstanceWithCallback(getString(2131952804), activity::finish)
                .show(getChildFragmentManager(), null);
    }
}
