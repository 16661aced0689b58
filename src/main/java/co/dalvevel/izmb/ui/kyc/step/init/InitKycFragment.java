/*
 * Drives the first KYC screen: it greets the user, makes sure camera and microphone permissions
 * are granted, and moves on once the start request settles. On view creation the fragment binds to
 * an activity-scoped view model, observes the user and the start response, and then checks
 * permissions. A denied result opens a dialog whose confirm button either asks again or sends the
 * user to the app settings. The two buttons only toggle the view model's start flag. When the
 * start response settles, the response handler decides whether navigateToNextStep runs, which
 * picks the next destination from the view model's second-match setting.
 */
package co.dalvevel.izmb.ui.kyc.step.init;

import app.common.KycViewModel;
import app.di.InjectableFragment;
import app.binding2.ScrollButtonsBinding;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;
import screen.BaseFragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.sdk.shenas.model.start.Start;

import kotlin.TuplesKt;

import java.util.Map;

public final class InitKycFragment extends BaseFragment implements InjectableFragment {

    /**
     * Must be assigned before onViewCreated runs, because setupViewModel hands it to
     * ViewModelProvider through getFactory.
     */
    public ViewModelProvider.Factory factory;

    /**
     * Must be assigned before a start response settles, because handleStartResponse reads it
     * through getResponseHandler.
     */
    public ResponseHandler responseHandler;

    /**
     * Looked up in the activity's store, so the same instance is shared with other fragments of
     * that activity and outlives this fragment's view.
     */
    private KycViewModel viewModel;

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a later
     * onCreateView call returns the same root view.
     */
    private ScrollButtonsBinding binding;

    /**
     * Registered in the field initializer because the Activity Result API requires registration
     * before the fragment is started; results arrive in onPermissionResult.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onPermissionResult
            );

    /**
     * Both buttons end here: onAllowClick passes true and onDenyClick passes false, and the value
     * goes straight to the view model's start.
     */
    private void setLoading(boolean loading) {
        viewModel.start(loading);
    }

    private void checkPermissions() {
        int cameraPermission =
                ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.CAMERA
                );
        int audioPermission =
                ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.RECORD_AUDIO
                );

        // Asks for both permissions together when either one is missing; if both are already
        // granted nothing happens and the screen waits for a button press.
        if (cameraPermission != PackageManager.PERMISSION_GRANTED ||
                audioPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();
        }
    }

    private void setupClickListeners() {
        binding.firstButton.setOnClickListener(v -> onAllowClick());
        binding.secondButton.setOnClickListener(v -> onDenyClick());
    }

    private void onAllowClick() {
        setLoading(true);
    }

    private void onDenyClick() {
        setLoading(false);
    }

    /**
     * After a denial, a missing rationale means the system will not show the prompt again, so the
     * permission can only be granted from settings. Example: denied with "don't ask again" gives
     * notGranted true and shouldShowRationale false, so this returns true.
     */
    private boolean isPermissionPermanentlyDenied(String permission) {
        boolean notGranted =
                PackageManager.PERMISSION_DENIED ==
                        ContextCompat.checkSelfPermission(
                                requireContext(), permission
                        );

        boolean shouldShowRationale =
                shouldShowRequestPermissionRationale(permission);

        return notGranted && !shouldShowRationale;
    }

    private void handleStartResponse(
            LiveResponse<Start> startResponse
    ) {
        // The progress state is copied into the shared loading flag on every emission, including
        // the final one, so loading clears when the request ends.
        viewModel.setLoading(startResponse.isInProgress());

        // Only a settled response goes to the handler, which runs navigateToNextStep on success
        // and ignores the success value itself.
        if (startResponse.isNotInProgress()) {
            getResponseHandler().handleResponse(
                    requireContext(),
                    __ -> navigateToNextStep(),
                    startResponse
            );
        }
    }

    private void navigateToNextStep() {
        // Example: with second match enabled the flow goes to the second check, otherwise it goes
        // straight to the general KYC form.
        int navigationId = viewModel.isSecondMatchEnabled()
                ? R.id.navigateToSecondCheck
                : R.id.navigateToGeneralKycForm;

        NavController controller =
                Navigation.findNavController(
                        requireActivity(),
                        R.id.nav_host
                );

        controller.navigate(navigationId);
    }

    private void handlePermissionResults(
            Map<String, Boolean> permissions
    ) {
        // An empty map leaves the screen as it is, and so does a map where every value is true.
        for (Map.Entry<String, Boolean> entry :
                permissions.entrySet()) {
            if (!entry.getValue()) {
                showPermissionDialog();
                // one dialog covers every denied permission
                return;
            }
        }
    }

    private void onPermissionResult(Map<String, Boolean> permissions) {
        // A null result map is dropped before anything iterates it.
        if (permissions == null) return;
        handlePermissionResults(permissions);
    }

    private void requestPermissions() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
        permissionLauncher.launch(permissions);
    }

    private void showPermissionDialog() {
        int messageRes;
        int confirmTextRes;
        MyAlertDialog.ButtonListener confirmListener;

        // If either permission can no longer be prompted for, settings is the only way forward, so
        // the confirm button switches from retry to app settings. Example: camera denied with
        // rationale and audio denied without rationale gives true.
        boolean isPermanentlyDenied =
                isPermissionPermanentlyDenied(
                        Manifest.permission.CAMERA
                ) ||
                        isPermissionPermanentlyDenied(
                                Manifest.permission.RECORD_AUDIO
                        );

        if (isPermanentlyDenied) {
            messageRes = R.string.permissionHintMessageDenied;
            confirmTextRes = R.string.appSettings;
            confirmListener = this::onSettingsClick;
        } else {
            messageRes = R.string.permissionHintMessage;
            confirmTextRes = R.string.retry;
            confirmListener = this::onRetryClick;
        }

        MyAlertDialog dialog =
                MyAlertDialog.create(
                        getString(R.string.permissionRequired),
                        getString(messageRes),
                        getString(R.string.close),
                        getString(confirmTextRes),
                        this::onExitClick,
                        confirmListener
                );

        dialog.show(
                getParentFragmentManager(),
                "PermissionHintDialog"
        );
    }

    /**
     * Opens the app settings and finishes the host activity, so coming back from settings does not
     * return to this screen.
     */
    private void onSettingsClick(MyAlertDialog dialog) {
        Intent intent =
                ViewUtils.createAppSettingsIntent(
                        requireContext()
                );
        startActivity(intent);
        dialog.dismiss();
        requireActivity().finish();
    }

    /**
     * Launches the same two-permission request again; its result passes through onPermissionResult
     * once more, so a further denial reopens the dialog.
     */
    private void onRetryClick(MyAlertDialog dialog) {
        requestPermissions();
        dialog.dismiss();
    }

    /**
     * The close button finishes the whole host activity, not just this fragment.
     */
    private void onExitClick(MyAlertDialog dialog) {
        requireActivity().finish();
    }

    private void observeViewModel() {
        // Observers are tied to the view lifecycle, so they are dropped when the view is destroyed
        // and added again on the next onViewCreated.
        viewModel.getUser().observe(
                getViewLifecycleOwner(),
                user -> binding.messageText.setText(
                        getString(
                                R.string.welcomeMessage,
                                user.getUsername()
                        )
                )
        );

        viewModel.getStartResponse().observe(
                getViewLifecycleOwner(),
                this::handleStartResponse
        );

        // Posted so that navigation runs after the view is attached; the intro destination
        // receives the argument first set to true.
        requireView().post(() -> {
            if (viewModel.shouldShowHelp()) {
                Navigation.findNavController(
                        requireActivity(),
                        R.id.nav_host
                ).navigate(
                        R.id.navigateToIntro,
                        BundleKt.bundleOf(
                                TuplesKt.to("first", Boolean.TRUE)
                        )
                );
            }
        });
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(
                requireActivity(),
                getFactory()
        ).get(KycViewModel.class);

        // Has to run after the assignment above, because every observer reads viewModel.
        observeViewModel();
    }

    public ViewModelProvider.Factory getFactory() {
        return factory;
    }

    public ResponseHandler getResponseHandler() {
        return responseHandler;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        if (binding == null) {
            binding = ScrollButtonsBinding.inflate(
                    inflater,
                    container,
                    false
            );
            // Listeners are attached only together with a fresh inflation, so a reused binding
            // does not get them twice.
            setupClickListeners();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        setupViewModel();
        // Runs after setupViewModel, so the observers are already in place when a permission
        // dialog appears.
        checkPermissions();
    }
}
