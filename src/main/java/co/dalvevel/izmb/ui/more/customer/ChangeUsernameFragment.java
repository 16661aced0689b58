/*
 * Runs the change-username screen: it lists the security conditions for the ChangeUsername
 * service, checks a new username and the password, and calls changeUsername on the activity-scoped
 * SecurityViewModel. A submit goes from onAcceptClick through submitChange to
 * handleSubmitResponse, and resultHandler passes a finished response on to onUsernameChanged. On
 * success the activity result becomes RESULT_OK and the activity finishes, at once when it was
 * started with a data URI, otherwise after an info dialog. The binding and listener are made once
 * per fragment instance, and observers are attached again for each view.
 */
package co.dalvevel.izmb.ui.more.customer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding2.EditListBinding;
import app.di.InjectableFragment;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import co.dalvevel.izmb.api.model.customer.ChangeUsernameResponse;
import co.dalvevel.izmb.api.model.customer.SecurityConditionService;
import co.dalvevel.izmb.api.model.customer.SecurityConditionsResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.izmb.widget.InfoDialog;

import app.repository.SecurityViewModel;
import screen.BaseFragment;

import java.util.ArrayList;

public class ChangeUsernameFragment extends BaseFragment implements InjectableFragment {

    /**
     * Package-private so ChangeUsernameFragmentInjector can assign both injected fields before the
     * first onCreateView.
     */
    ResponseHandler resultHandler;

    ViewModelProvider.Factory viewModelFactory;

    private final SecurityConditionsAdapter conditionsAdapter = new SecurityConditionsAdapter();
    private ProgressDialog progressDialog;
    private EditListBinding binding;
    private SecurityViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only once keeps the progress dialog and the click listener tied to one layout
        // across view re-creation.
        if (binding == null) {
            binding = EditListBinding.inflate(inflater, container, false);
            initViews();
        }

        setupViewModel();
        return binding.getRoot();
    }

    /**
     * Shared with other fragments of the same activity through the activity-scoped provider.
     */
    private void setupViewModel() {
        //init view models
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SecurityViewModel.class);
        viewModel.setService(SecurityConditionService.ChangeUsername).observe(getViewLifecycleOwner(), this::showError);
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

    private void updateConditions(SecurityConditionsResponse response) {
        // Null becomes an empty list, so the adapter is cleared rather than given null.
        conditionsAdapter.setConditions(response == null ? new ArrayList<>() : response.getItems());
    }

    private void showError(LiveResponse response) {
        // Only failed responses open the dialog, and its callback navigates up.
        if (response != null && response.isFailed()) {
            ErrorDialog
                    .newInstanceWithCallback(response.getMessage(), this::navigateUp)
                    .show(getChildFragmentManager(), null);
        }
    }

    private void onAcceptClick(View v) {
        // The username is checked inline for null or zero length; the password is read only after
        // that check passes.
        CharSequence username = binding.secondInput.getText();
        if (username == null || username.length() == 0) {
            showErrorDialog(2131952217);
        } else {
            CharSequence password = binding.firstInput.getText();
            // The view model's isInvalid rules decide the password check, and only the first
            // failing check is reported.
            if (viewModel.isInvalid(password)) {
                showErrorDialog(2131952210);
            } else {
                ViewUtils.hideKeyboard(requireContext(), requireView());
                submitChange(username.toString(), password.toString());
            }
        }
    }

    private void navigateUp() {
        Navigation.findNavController(requireView()).navigateUp();
    }

    private void submitChange(String username, String password) {
        // The progress dialog is shown before the request and dismissed in handleSubmitResponse
        // once a finished response arrives.
        progressDialog.show();
        // changeUsername takes the password first and the username second, the reverse of this
        // method's parameters.
        LiveData<LiveResponse<ChangeUsernameResponse>> submitResponse =
                viewModel.changeUsername(password, username);
        submitResponse.observe(getViewLifecycleOwner(), this::handleSubmitResponse);
    }

    private void handleSubmitResponse(LiveResponse response) {
        // Null and in-progress emissions are skipped so the dialog stays up while the request
        // runs.
        if (response != null && response.isNotInProgress()) {
            progressDialog.dismiss();
            resultHandler.handleResponse(requireContext(), this::onUsernameChanged, response);
        }
    }

    private void onUsernameChanged(LiveResponse<ChangeUsernameResponse> response) {
        // Results are reset before either exit path below.
        viewModel.resetResults();

        FragmentActivity activity = requireActivity();
        activity.setResult(Activity.RESULT_OK);

        // RESULT_OK is set first, so both paths return it. Started with a data URI, the activity
        // finishes at once, with no dialog and no clearing of inputs; otherwise inputs are cleared
        // and the dialog's callback finishes it.
        if (activity.getIntent().getData() != null) {
            activity.finish();
        } else {
            viewModel.clearInputs();

            InfoDialog.
                    newInstanceWithCallback(getString(2131953156), activity::finish)
                    .show(getChildFragmentManager(), null);
        }
    }

}
