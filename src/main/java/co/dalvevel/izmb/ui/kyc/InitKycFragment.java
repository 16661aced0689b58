/*
 * Starting screen of the eKYC flow. When the view is created it checks the camera and microphone
 * permissions and requests both together if either is missing. It then binds to the
 * activity-scoped KycViewModel that the later capture screens share, and wires two buttons that
 * each call startKyc with a different EkycType and show a progress dialog. An observer on the view
 * model's init result hides the dialog and, on success, navigates to card capture or face capture;
 * on failure it shows the error message. A denied permission result opens a dialog that either
 * asks again or sends the user to app settings.
 */
package co.dalvevel.izmb.ui.kyc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import co.dalvevel.faraznative.R;
import co.dalvevel.izmb.ViewIds;
import app.di.InjectableFragment;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.util.DialogUtils;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.sdk.ekyc.io.network.model.NetworkResponse;
import co.dalvevel.sdk.ekyc.model.EkycType;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public final class InitKycFragment extends Fragment implements InjectableFragment {
    /**
     * Passed straight to ViewModelProvider through getFactory in onViewCreated, so it is read once
     * per view creation.
     */
    public ViewModelProvider.Factory factory;

    public final ViewModelProvider.Factory getFactory() {
        return factory;
    }

    private KycViewModel viewModel;
    /**
     * Created in setupViews, which runs after observeResponse registers its observer; this order
     * works because LiveData delivers nothing until the view lifecycle is started, which is after
     * onViewCreated returns.
     */
    private ProgressDialog progressDialog;

    public InitKycFragment() {
        super(R.layout.fragment_init_kyc);
    }

    private void checkPermissions() {
        // Both permissions are requested together even if only one is missing, so the result
        // handler can always read camera at index 0 and audio at index 1.
        int cameraPermissionState = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA);
        int audioPermissionState = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO);
        if (cameraPermissionState != PackageManager.PERMISSION_GRANTED ||
                audioPermissionState != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();
        }
    }

    private void setupViews() {
        viewModel.setTitle(R.string.e_kyc);
        progressDialog = DialogUtils.getProgressDialog(requireContext(), false, getString(R.string.please_wait));
        // getCachedView returns null when the layout lacks the id, so each button is wired only if
        // present.
        View withCardButton = getCachedView(ViewIds.btnWithCard);
        if (withCardButton != null) {
            withCardButton.setOnClickListener(v -> {
                viewModel.startKyc(EkycType.WithCard);
                progressDialog.show();
            });
        }
        View withReferenceCodeButton = getCachedView(ViewIds.btnWithReferenceCode);
        if (withReferenceCodeButton != null) {
            withReferenceCodeButton.setOnClickListener(v -> {
                viewModel.startKyc(EkycType.WithReferenceCode);
                progressDialog.show();
            });
        }
        AppCompatTextView guideInitKyc = (AppCompatTextView) getCachedView(ViewIds.tvGuide);
        if (guideInitKyc != null) {
            // The guide text is a format string whose single argument comes from the view model.
            guideInitKyc.setText(getString(R.string.kyc_guide_init, viewModel.getGuideArgument()));
        }
    }

    /**
     * A permission counts as permanently denied when it is not granted and the system no longer
     * offers a rationale, as after the user chooses not to be asked again. Before any request the
     * rationale is also false, but this method is only reached from a permission result.
     */
    private boolean isPermissionPermanentlyDenied(final String permission) {
        final boolean denied = ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_DENIED;
        final boolean rationale = shouldShowRequestPermissionRationale(permission);

        return denied && !rationale;
    }

    private void requestPermissions() {
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, TASK_CODE_CAMERA_AUDIO);
    }

    /**
     * Request code that onRequestPermissionsResult matches to recognise its own camera-and-audio
     * request.
     */
    private static final int TASK_CODE_CAMERA_AUDIO = 10001;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == TASK_CODE_CAMERA_AUDIO) {
            // Indexes follow the order in requestPermissions. A result with fewer than two
            // entries, such as the empty array of a cancelled request, shows no dialog.
            if (grantResults.length >= 2 && (grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                    grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                showPermissionDeniedDialog();
            }
        }
    }

    private void showPermissionDeniedDialog() {
        int messageRes;
        int positiveBtnRes;
        MyAlertDialog.ButtonListener positiveListener;

        // If either permission is permanently denied, the dialog offers settings instead of asking
        // again, since a new request would not show the system prompt.
        final boolean permanentlyDenied =
                isPermissionPermanentlyDenied(Manifest.permission.CAMERA) ||
                        isPermissionPermanentlyDenied(Manifest.permission.RECORD_AUDIO);

        if (permanentlyDenied) {
            messageRes = R.string.kyc_permission_denied_permanently;
            positiveBtnRes = R.string.kyc_dialog_btn_positive_permission_denied_permanently;
            positiveListener = dialog -> {
                // The settings screen opens first, then the activity finishes, so the user comes
                // back to a fresh start of the flow.
                startActivity(DialogUtils.getAppSettingsIntent(requireContext()));
                dialog.dismiss();

                requireActivity().finish();
            };
        } else {
            messageRes = R.string.kyc_dialog_message_permission_denied;
            positiveBtnRes = R.string.kyc_dialog_btn_positive_permission_denied;
            positiveListener = dialog -> {
                // Asking again sends the result back through onRequestPermissionsResult, so this
                // dialog can reappear on each refusal.
                requestPermissions();
                dialog.dismiss();
            };

        }

        MyAlertDialog dialog = MyAlertDialog.create(
                getString(R.string.kyc_dialog_title_permission_denied),
                getString(messageRes),
                getString(R.string.cancel),
                getString(positiveBtnRes),
                d -> {
                    // Cancelling ends the whole activity, since the flow cannot continue without
                    // both permissions.
                    requireActivity().finish();
                },
                positiveListener
        );

        dialog.show(getChildFragmentManager(), "PermissionHintDialog");
    }

    private void observeResponse() {
        viewModel.getInitResult().observe(getViewLifecycleOwner(), resp -> {
            // Waiting keeps the dialog up and skips navigation, so only a final result moves the
            // screen on.
            if (resp.isWaiting()) {
                progressDialog.show();
                return;
            } else if (resp.isSuccessful()) {
                progressDialog.dismiss();
                // The destination depends on the type chosen by the button that started the flow:
                // WithCard goes to card capture, and anything else goes to face capture.
                int directId = viewModel.getEkycType() == EkycType.WithCard ? R.id.action_initKycFragment_to_cardCaptureFragment :
                        R.id.action_initKycFragment_to_faceCaptchaFragmentBase;
                Navigation.findNavController(requireActivity(), R.id.navHost).navigate(directId);
            } else {
                progressDialog.dismiss();
                if (resp.isFailed()) {
                    NetworkResponse.Error error = resp.getError();
                    error.getStatus();
                    ErrorDialog.newInstance(error.getMessage()).show(getChildFragmentManager(), null);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkPermissions();
        // Scoped to the activity, so the capture and preview fragments get this same instance and
        // its results.
        viewModel = new ViewModelProvider(requireActivity(), getFactory())
                .get(KycViewModel.class);
        observeResponse();
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public Map<Integer, View> viewsById = new LinkedHashMap<>();

    // Caches looked-up views by id until the view cache is cleared.
    public View getCachedView(int viewId) {
        View r = viewsById.get(viewId);
        if (r == null) {
            final View v = getView();
            if (v != null) {
                r = v.findViewById(viewId);
                if (r != null) viewsById.put(viewId, r);
            }
        }
        return r;
    }

    /**
     * Called from onDestroyView so that views from a destroyed hierarchy are not handed out after
     * the view is recreated.
     */
    public void clearViewCache() {
        viewsById.clear();
    }
}
