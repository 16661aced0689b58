/*
 * Plays back the recorded video and lets the user upload it or leave. setupPlayer runs once
 * because the binding is cached. It loads the capture file from the activity-scoped KycViewModel
 * into a VideoView with media controls and starts playback when the player is prepared. The action
 * button navigates to the capture destination and then calls uploadVideo, while tapping the title
 * navigates up.
 */
package co.dalvevel.izmb.ui.kyc.step.video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.binding2.VideoCardBinding;
import app.common.KycViewModel;
import app.di.InjectableFragment;

import co.dalvevel.izmb.R;

import screen.BaseFragment;

public final class VideoReviewFragment extends BaseFragment implements InjectableFragment {
    private KycViewModel viewModel;
    private VideoCardBinding binding;

    public VideoReviewFragment() {
        super(R.layout.fragment_video_review);
    }

    private final void setupPlayer() {
        viewModel = new ViewModelProvider(requireActivity()).get(KycViewModel.class);
        binding.videoView.setMediaController(new MediaController(requireContext()));
        // This is the same capture file that VideoCaptureFragment passed to takeVideo, read by its
        // absolute path.
        binding.videoView.setVideoPath(viewModel.getCaptureFile().getAbsolutePath());
        binding.videoView.setOnPreparedListener(this::startPlayback);
        binding.actionButton.setOnClickListener(this::onRetakeClicked);
        binding.titleText.setOnClickListener(this::onCloseClicked);
    }

    private void startPlayback(MediaPlayer mediaPlayer) {
        binding.videoView.start();
    }

    private void onRetakeClicked(View view) {
        // Navigation happens before the upload is requested; the upload lives in the
        // activity-scoped view model, so it does not depend on this fragment's view.
        Navigation.findNavController(requireActivity(), R.id.nav_host)
                .navigate(R.id.action_videoReviewFragment_to_cardCaptureFragment);
        // The result arrives through getVideoUploadResponse, which UploadVideoFragment observes.
        viewModel.uploadVideo();
    }

    private void onCloseClicked(View view) {
        Navigation.findNavController(requireActivity(), R.id.nav_host)
                .navigateUp();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = VideoCardBinding.inflate(inflater, container, false);
            setupPlayer();
        }
        return binding.getRoot();
    }
}
