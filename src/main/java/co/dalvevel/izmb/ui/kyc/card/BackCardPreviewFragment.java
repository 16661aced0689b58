/*
 * Shows the captured back-card image held in the shared KycViewModel's back-card result and lets
 * the user confirm or retake. Confirming moves on to face capture. Retaking deletes the captured
 * file, clears the result to null and navigates back to the capture screen, whose observer ignores
 * null. Views are looked up through a cache that is cleared when the view is destroyed.
 */
package co.dalvevel.izmb.ui.kyc.card;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import co.dalvevel.faraznative.R;
import co.dalvevel.izmb.ViewIds;
import app.di.InjectableFragment;
import co.dalvevel.izmb.ui.kyc.KycViewModel;
import co.dalvevel.sdk.ekyc.io.network.model.NetworkResponse;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public final class BackCardPreviewFragment extends Fragment implements InjectableFragment {

    @Inject
    public ViewModelProvider.Factory factory;

    public BackCardPreviewFragment() {
        super(R.layout.fragment_card_preview);
    }

    public final ViewModelProvider.Factory getFactory() {
        return factory;
    }

    private KycViewModel kycViewModel;

    private void setupViews() {
        kycViewModel.setTitle(R.string.kyc_title_confirm_card);

        getCachedView(ViewIds.btnConfirm).setOnClickListener(v -> {
            NavHostFragment.findNavController(this).navigate(R.id.action_backCardPreviewFragment_to_faceCaptchaFragmentBase);
        });
        getCachedView(ViewIds.btnRetake).setOnClickListener(v -> {
            // Unchecked cast of the current value; it is null after a retake or before any
            // capture.
            NetworkResponse<File> resp = (NetworkResponse<File>) kycViewModel.getBackCardResult().getValue();
            if (resp != null) {
                File f = resp.getData();
                if (f != null) {
                    // The captured image file is removed so a retake does not leave the old
                    // picture behind.
                    f.delete();
                }

            }
            // Clearing the result stops the capture screen's observer from receiving the old
            // success again and navigating straight back here.
            kycViewModel.getBackCardResult().postValue(null);
            NavHostFragment.findNavController(this).navigateUp();
        });

        // LiveData delivers the current value when observing starts, so the image is shown on
        // entry without a separate read.
        kycViewModel.getBackCardResult().observe(getViewLifecycleOwner(), resp -> {
            if (resp != null) {
                File f = resp.getData();
                if (f != null)
                    ((AppCompatImageView) getCachedView(ViewIds.ivCard)).setImageURI(Uri.fromFile(f));
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        super.onViewCreated(view, b);
        // Activity scope gives this screen the same view model instance, and therefore the same
        // back-card result, as the capture screen.
        kycViewModel = new ViewModelProvider(requireActivity(), getFactory()).get(KycViewModel.class);

        setupViews();
    }

    /**
     * Called from onDestroyView so cached views from a destroyed hierarchy are dropped.
     */
    public void clearViewCache() {
        viewsById.clear();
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
}
