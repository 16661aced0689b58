/*
 * Collects a drawn signature, has the KYC view model validate it, uploads the collected data, and
 * after a successful upload requests a widget token and opens the resulting widget address in a
 * payment gateway screen. The submit button starts either validation or upload, and LiveData
 * observers registered in initViews route the results to handleValidateResult, handleSignResult
 * and then waitForLiveResult. Both view models are fetched in onViewCreated before initViews runs,
 * and the two dialogs are created in initViews, so every later handler depends on that order.
 */
package co.dalvevel.izmb.ui.kyc.result;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import app.di.InjectableFragment;
import co.dalvevel.izmb.ViewIds;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.SharedViewModel;
import co.dalvevel.izmb.ui.kyc.KycViewModel;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayActivity;
import co.dalvevel.izmb.util.DialogUtils;
import co.dalvevel.izmb.util.KycSession;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.izmb.widget.HorizontalProgressDialog;
import co.dalvevel.izmb.widget.MessageToast;
import co.dalvevel.izmb.widget.PaintView;
import co.dalvevel.izmb.widget.RetryDialog;
import co.dalvevel.sdk.ekyc.io.network.model.NetworkResponse;
import co.dalvevel.sdk.ekyc.model.Validate;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ClientSignFragment extends Fragment implements InjectableFragment {

    /**
     * getFactory passes this factory to both ViewModelProvider lookups in onViewCreated.
     */
    public ViewModelProvider.Factory factory;

    /**
     * Receives the widget-token response in waitForLiveResult and calls back into openKycWidget
     * with the result.
     */
    public KycSession responseHandler;

    private KycViewModel kycViewModel;
    private SharedViewModel sharedViewModel;
    private ProgressDialog progressDialog;
    private HorizontalProgressDialog uploadProgressDialog;
    /**
     * Views found by resource id are kept here; onDestroyView clears it so views from a destroyed
     * hierarchy are not returned after the view is recreated.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Shows the determinate dialog that the getUploadProgress observer updates; the outcome of
     * submitData arrives later in handleSignResult through getUploadResult.
     */
    private final void startUpload() {
        HorizontalProgressDialog horizontalProgressDialog = this.uploadProgressDialog;
        horizontalProgressDialog.show();
        KycViewModel kycViewModel = this.kycViewModel;
        kycViewModel.submitData();
    }

    private final void submitSignature() {
        PaintView inputSignature = (PaintView) findViewCached(ViewIds.paintView);

        // If the paint view is missing or returns no bitmap, nothing happens and no dialog is
        // shown.
        final Bitmap bmp = inputSignature != null ? inputSignature.getPaint() : null;
        if (bmp != null) {
            ProgressDialog progressDialog = this.progressDialog;
            progressDialog.show();
            KycViewModel kycViewModel = this.kycViewModel;
            kycViewModel.validateSignature(bmp);
        }
    }

    /**
     * Returns null when the launch intent's data URI has no "target" query parameter. Otherwise it
     * appends auth and kycToken, so a target of "w" with auth A and token T becomes
     * "w?auth=A&kycToken=T".
     */
    private final String buildWidgetUrl(final String auth, final String kycToken) {
        Intent intent = requireActivity().getIntent();

        boolean loginRequired = intent.getBooleanExtra("loginRequired", false);

        Uri targetUri = intent.getData();
        String target = targetUri != null ? targetUri.getQueryParameter("target") : null;

        if (target != null) {
            Uri.Builder builder = Uri.parse(target)
                .buildUpon()
                .appendQueryParameter("auth", auth)
                .appendQueryParameter("kycToken", kycToken);

            // A session parameter is added only when the launch intent's loginRequired extra is
            // true and the shared session is neither null nor blank.
            if (loginRequired) {
                SharedViewModel sharedViewModel = this.sharedViewModel;
                String session = sharedViewModel.getSession();
                if (!(session == null || kotlin.text.StringsKt.isBlank(session))) {
                    builder.appendQueryParameter("session", session);
                }
            }

            return builder.build().toString();
        }

        return null;
    }

    private final void initViews() {
        ProgressDialog dialog = DialogUtils.getProgressDialog(requireContext(), false, getString(co.dalvevel.faraznative.R.string.please_wait));
        progressDialog = dialog;
        // This dialog shows upload progress, not the validation wait.
        HorizontalProgressDialog uploadDialog = HorizontalProgressDialog.instance(requireContext(), "\u0646\u0647\u0627\u06cc\u06cc \u0633\u0627\u0632\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a");
        uploadProgressDialog = uploadDialog;
        Button button = (Button) findViewCached(ViewIds.clearButton);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    PaintView view = (PaintView) ClientSignFragment.this.findViewCached(ViewIds.paintView);
                    if (view != null) {
                        view.resetCanvas();
                    }
                }
            });
        }
        Button button2 = (Button) findViewCached(ViewIds.submitButton);
        if (button2 != null) {
            button2.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // Once the signature has been validated, only the upload is retried
                    KycViewModel kycViewModel = ClientSignFragment.this.kycViewModel;
                    NetworkResponse networkResponse = (NetworkResponse) kycViewModel.getValidateResult().getValue();

                    // All three checks must pass: a successful response, non-null data and a valid
                    // flag. Any other case, including no earlier result, validates the current
                    // drawing again.
                    if (networkResponse != null && networkResponse.isSuccessful() && networkResponse.getData() != null && ((Validate) networkResponse.getData()).getValid()) {
                        ClientSignFragment.this.startUpload();
                    } else {
                        ClientSignFragment.this.submitSignature();
                    }
                }
            });
        }
        KycViewModel kycViewModel = this.kycViewModel;
        kycViewModel.setTitle(co.dalvevel.faraznative.R.string.kyc_sign);
        KycViewModel kycViewModel2 = this.kycViewModel;
        // Bound to the view lifecycle, so observers stop with the view; because the view model is
        // activity-scoped, LiveData also redelivers any result already held when the view is
        // recreated.
        kycViewModel2.getValidateResult().observe(getViewLifecycleOwner(), new Observer<NetworkResponse<? extends Validate>>() {
            public final void onChanged(NetworkResponse<? extends Validate> it) {
                ClientSignFragment clientSignFragment = ClientSignFragment.this;
                clientSignFragment.handleValidateResult(it);
            }
        });
        KycViewModel kycViewModel3 = this.kycViewModel;
        kycViewModel3.getUploadResult().observe(getViewLifecycleOwner(), new Observer<NetworkResponse<Object>>() {
            public final void onChanged(NetworkResponse<Object> it) {
                ClientSignFragment clientSignFragment = ClientSignFragment.this;
                clientSignFragment.handleSignResult(it);
            }
        });
        KycViewModel kycViewModel4 = this.kycViewModel;
        kycViewModel4.getUploadProgress().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            public final void onChanged(Integer it) {
                HorizontalProgressDialog uploadDialog = ClientSignFragment.this.uploadProgressDialog;
                uploadDialog.setProgress(it.intValue());
            }
        });
    }

    /**
     * Waiting states are ignored, so the spinner stays up until a final result. A successful but
     * invalid result shows a toast, and a failed call shows an error dialog whose message may be
     * null.
     */
    private final void handleValidateResult(NetworkResponse<? extends Validate> it) {
        if (!it.isWaiting()) {
            ProgressDialog progressDialog = this.progressDialog;
            progressDialog.dismiss();
            if (it.isSuccessful()) {
                Validate data = it.getData();
                if (data != null && data.getValid()) {
                    startUpload();
                } else {
                    new MessageToast(requireContext(), getString(co.dalvevel.faraznative.R.string.kyc_err_invalid_info)).show();
                }
            } else {
                NetworkResponse.Error error = it.getError();
                ErrorDialog.newInstance(error != null ? error.getMessage() : null).show(getChildFragmentManager(), null);
            }
        }
    }

    /**
     * Handles only final upload states, after dismissing the upload dialog.
     */
    private final void handleSignResult(NetworkResponse<Object> it) {
        if (!it.isWaiting()) {
            Validate data;
            HorizontalProgressDialog horizontalProgressDialog = this.uploadProgressDialog;
            String str = null;
            horizontalProgressDialog.dismiss();
            if (it.isSuccessful()) {
                KycViewModel kycViewModel = this.kycViewModel;
                // The token comes from the earlier validation response, not from the upload
                // response.
                NetworkResponse response = (NetworkResponse) kycViewModel.getValidateResult().getValue();
                if (!(response == null || (data = (Validate) response.getData()) == null)) {
                    str = data.getKycToken();
                }

                waitForLiveResult(String.valueOf(str));
                return;
            }
            NetworkResponse.Error error = it.getError();
            // Retry calls startUpload again without validating again; the other button finishes
            // the activity.
            RetryDialog.newInstance(error != null ? error.getMessage() : null, new View.OnClickListener() {
                public final void onClick(View view) {
                    ClientSignFragment.this.startUpload();
                }
            }, new View.OnClickListener() {
                public final void onClick(View view) {
                    ClientSignFragment.this.requireActivity().finish();
                }
            }).show(getChildFragmentManager(), null);
        }
    }

    /**
     * Shows the spinner and requests a widget token for the "scope" extra of the launch intent;
     * nothing is observed if the view model returns no LiveData.
     */
    private final void waitForLiveResult(String kycToken) {
        ProgressDialog progressDialog = this.progressDialog;
        progressDialog.show();
        String scope = requireActivity().getIntent().getStringExtra("scope");
        KycViewModel kycViewModel = this.kycViewModel;
        LiveData<LiveResponse> responseLiveData = kycViewModel.getWidgetToken(scope);
        if (responseLiveData != null) {
            responseLiveData.observe(getViewLifecycleOwner(), new Observer<LiveResponse>() {
                public final void onChanged(LiveResponse response) {
                    // Acts on any status other than IN_PROGRESS, including a null response, so a
                    // failed request also reaches the session handler.
                    if ((response != null ? response.getLiveStatus() : null) != LiveResponseStatus.IN_PROGRESS) {
                        ProgressDialog dialog = ClientSignFragment.this.progressDialog;
                        dialog.dismiss();
                        ClientSignFragment clientSignFragment = ClientSignFragment.this;
                        KycSession handler = clientSignFragment.getResponseHandler();
                        // The handler gets the activity, a callback that opens the widget with the
                        // kycToken captured here, and the response.
                        handler.handle(clientSignFragment.requireActivity(), result -> clientSignFragment.openKycWidget(kycToken, result), response);
                    }
                }
            });
        }
    }

    /**
     * The auth value is taken from the widget-token response data. In both branches the activity
     * finishes, so the user never comes back to this screen.
     */
    private void openKycWidget(String kycToken, LiveResponse response) {
        WidgetTokenResponse data = response != null ? (WidgetTokenResponse) response.getData() : null;
        String url = buildWidgetUrl(data.getData(), kycToken);
        if (url != null) {
            startActivity(new Intent(requireActivity(), PaymentGatewayActivity.class).putExtra("Url", url).putExtra("Title", getString(co.dalvevel.faraznative.R.string.e_kyc)));
        } else {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(requireContext(), co.dalvevel.faraznative.R.string.err_invalid_kyc_widget, 0).show();
        }
        requireActivity().finish();
    }

    public final ViewModelProvider.Factory getFactory() {
        return this.factory;
    }

    public final KycSession getResponseHandler() {
        return this.responseHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(co.dalvevel.faraznative.R.layout.fragment_kyc_client_sign, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity, so their state is shared with other
        // fragments hosted there. They must be assigned before initViews, which uses them at once.
        ViewModel model = new ViewModelProvider(requireActivity(), getFactory()).get(KycViewModel.class);
        kycViewModel = (KycViewModel) model;
        ViewModel sharedModel = new ViewModelProvider(requireActivity(), getFactory()).get(SharedViewModel.class);
        sharedViewModel = (SharedViewModel) sharedModel;
        initViews();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * A cache hit is returned directly. On a miss the id is looked up in the current root view and
     * cached if found. Null is returned when the view does not exist yet or the id is absent, and
     * nulls are not cached, so later calls try again.
     */
    public View findViewCached(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            View root = getView();
            View found = root != null ? root.findViewById(resId) : null;
            if (found != null) {
                viewCache.put(Integer.valueOf(resId), found);
                return found;
            }
        }
        return view;
    }
}
