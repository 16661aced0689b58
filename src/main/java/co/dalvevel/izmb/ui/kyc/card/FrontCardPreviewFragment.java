/*
 * Shows the captured front-card image held in the activity-scoped KycViewModel and lets the user
 * accept it or retry. Accept navigates on to the back-card capture. Retry deletes the image file,
 * posts null into the card-file LiveData and returns to the capture screen. Views are looked up
 * through findCachedView, whose cache is cleared in onDestroyView so no view from an old hierarchy
 * is returned. kycViewModel is set in onViewCreated before setupListeners runs, because the
 * listeners and the observer use it.
 */
package co.dalvevel.izmb.ui.kyc.card;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import javax.inject.Inject;

import co.dalvevel.faraznative.R;
import app.di.InjectableFragment;
import co.dalvevel.izmb.ViewIds;
import co.dalvevel.izmb.ui.kyc.KycViewModel;
import co.dalvevel.sdk.ekyc.io.network.model.NetworkResponse;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FrontCardPreviewFragment extends Fragment implements InjectableFragment {

    @Inject
    public ViewModelProvider.Factory factory;

    /**
     * Assigned in onViewCreated; it is null before the view exists.
     */
    private KycViewModel kycViewModel;

    public FrontCardPreviewFragment() {
        super(R.layout.fragment_card_preview);
    }

    /**
     * Must run after the view exists, since findCachedView returns null without a view and the
     * casts would then fail on setOnClickListener.
     */
    private final void setupListeners() {
        ((Button) findCachedView(ViewIds.btnAccept)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onNextClicked(FrontCardPreviewFragment.this, it);
            }
        });
        ((Button) findCachedView(ViewIds.btnRetry)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onRetryClicked(FrontCardPreviewFragment.this, it);
            }
        });
        // Each new card-file value refreshes the preview image; null values and responses without
        // data leave the image as it is.
        kycViewModel.getCardFile().observe(getViewLifecycleOwner(), response -> showImage(FrontCardPreviewFragment.this, response));
        kycViewModel.setTitle(R.string.kyc_title_confirm_card);


    }

    private static final void onNextClicked(FrontCardPreviewFragment this$0, View it) {
        NavHostFragment.findNavController(this$0).navigate(R.id.action_frontCardPreviewFragment_to_backCardCaptureFragment);
    }

    private static final void onRetryClicked(FrontCardPreviewFragment this$0, View it) {
        // The file is deleted before the LiveData is cleared, because afterwards its reference can
        // no longer be read from the model.
        NetworkResponse<File> response = (NetworkResponse<File>) this$0.kycViewModel.getCardFile().getValue();
        if (response != null) {
            File data = response.getData();
            if (data != null) {
                data.delete();
            }
        }

        // postValue delivers null later on the main thread. The capture screen's onCardResponse
        // ignores null, so going back does not navigate forward again.
        this$0.kycViewModel.getCardFile().postValue(null);
        NavHostFragment.findNavController(this$0).navigateUp();
    }

    private static final void showImage(FrontCardPreviewFragment this$0, NetworkResponse response) {
        if (response != null) {
            File file = (File) response.getData();
            if (file != null) {
                AppCompatImageView imageView = (AppCompatImageView) this$0.findCachedView(ViewIds.ivCardPreview);
                imageView.setImageURI(Uri.fromFile((File) response.getData()));
            }
        }
    }


    /**
     * Keyed by view id, and valid only for the current view hierarchy.
     */
    private final Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }


    public void clearCache() {
        viewCache.clear();
    }

    public View findCachedView(int id) {
        View resultView = viewCache.get(id);
        // Misses are not cached, so an id looked up before the view exists is searched again on
        // the next call.
        if (resultView == null) {
            View view = getView();
            resultView = view != null ? view.findViewById(id) : null;
            if (resultView != null) viewCache.put(id, resultView);
        }
        return resultView;
    }

    public final ViewModelProvider.Factory getFactory() {
        return factory;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Obtained at activity scope, so this is the same instance the capture fragment filled.
        ViewModel kycViewModel = new ViewModelProvider(requireActivity(), getFactory()).get(KycViewModel.class);
        this.kycViewModel = (KycViewModel) kycViewModel;
        setupListeners();
    }


}
