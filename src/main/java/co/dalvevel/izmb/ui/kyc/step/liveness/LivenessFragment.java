/*
 * Runs a motion-captcha liveness check. onViewCreated places the liveness controller's captcha
 * fragment in a child container and registers this fragment as the controller's callback. The
 * accept button starts the captcha, and each MotionCaptchaResult then updates the loading flag,
 * the direction arrows, the message and the countdown. A failed result enables the button again.
 * Navigation to the next step happens only after a Successful result has been seen and a later
 * Synced one arrives. The callback is removed in onDestroyView, so results reach the fragment only
 * while it has a view.
 */
package co.dalvevel.izmb.ui.kyc.step.liveness;

import screen.BaseFragment;

import app.common.KycViewModel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.sdk.shenas.model.liveness.FaceEvent;
import co.dalvevel.sdk.shenas.model.liveness.FaceEventType;
import co.dalvevel.sdk.shenas.model.liveness.MotionCaptchaCallback;
import co.dalvevel.sdk.shenas.model.liveness.MotionCaptchaResult;

import app.di.InjectableFragment;

@SuppressLint("NonConstantResourceId")
public class LivenessFragment extends BaseFragment implements InjectableFragment,
        MotionCaptchaCallback {
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.ivBottom)
    ImageView ivBottom;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivAction)
    ImageView ivAction;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.btnAccept)
    TextView btnAccept;
    private KycViewModel viewModel;
    /**
     * Set to true by the first Successful result and not reset here; while it is set, the next
     * Synced result triggers navigation.
     */
    private Boolean captchaSucceeded = false;

    public LivenessFragment() {
        super(2131558627);
    }

    /**
     * Hides all six indicators first, so only the cue for the current event stays visible. A
     * Pending event with a direction shows one arrow plus text; a failed or successful event shows
     * ivAction with its own image; any other event leaves everything hidden.
     */
    private void showFaceEvent(FaceEvent event) {
        ivRight.setVisibility(View.INVISIBLE);
        ivLeft.setVisibility(View.INVISIBLE);
        ivTop.setVisibility(View.INVISIBLE);
        ivBottom.setVisibility(View.INVISIBLE);
        ivAction.setVisibility(View.INVISIBLE);
        tvMessage.setVisibility(View.INVISIBLE);

        if (event.getStatus() == FaceEvent.FaceEventStatus.Pending) {
            FaceEventType type = event.getType();
            // A Pending event with no type returns here with every indicator already hidden.
            if (type == null) {
                return;
            }
            int textResource;
            switch (type) {
                case ROTATE_DOWN:
                    ivBottom.setVisibility(View.VISIBLE);
                    textResource = 2131952465;
                    break;
                case ROTATE_LEFT:
                    ivLeft.setVisibility(View.VISIBLE);
                    textResource = 2131952466;
                    break;
                case ROTATE_RIGHT:
                    ivRight.setVisibility(View.VISIBLE);
                    textResource = 2131952467;
                    break;
                case ROTATE_UP:
                    ivTop.setVisibility(View.VISIBLE);
                    textResource = 2131952468;
                    break;
                // Any type other than the four rotations gets no arrow, only this message.
                default:
                    textResource = 2131952469;

            }
            tvMessage.setText(textResource);
            tvMessage.setVisibility(View.VISIBLE);
        } else if (event.isFailed()) {
            ivAction.setVisibility(View.VISIBLE);
            ivAction.setImageResource(2131231034);
        } else if (event.isSuccessful()) {
            ivAction.setVisibility(View.VISIBLE);
            ivAction.setImageResource(2131230990);
        }
    }

    @OnClick(R.id.btnAccept)
    public void onAccept(View v) {
        // Disabled so that repeated taps cannot start another captcha; onError and a Failed result
        // are the only places that enable it again.
        v.setEnabled(false);
        viewModel.getLivenessController().startMotionCaptcha();
    }

    @Override
    public void onError(co.dalvevel.sdk.shenas.model.Error error) {
        // Enabled again so that the user can retry after an error.
        btnAccept.setEnabled(true);
        new CustomToast(requireContext(), error.getMessage());
    }

    @Override
    public void onMotionCaptchaEvent(MotionCaptchaResult motionCaptchaResult) {
        // Loading shows only while the status is Syncing; every other status, including Synced,
        // clears it.
        viewModel.setLoading(motionCaptchaResult.getStatus() == MotionCaptchaResult.ResultStatus.Syncing);
        if (motionCaptchaResult.getStatus() == MotionCaptchaResult.ResultStatus.Successful) {
            captchaSucceeded = true;
        }

        if (motionCaptchaResult.getStatus() == MotionCaptchaResult.ResultStatus.Failed) {
            new CustomToast(requireContext(), getString(2131952457));
            btnAccept.setEnabled(true);
        }

        // move on only once a successful captcha has been synced
        if (captchaSucceeded && motionCaptchaResult.getStatus() == MotionCaptchaResult.ResultStatus.Synced) {
            Navigation.findNavController(requireActivity(), R.id.nav_host).navigate(R.id.action_livenessFragment_to_placeFragment);
        }

        // Runs for every result, including the one that navigates, so the indicators always match
        // the latest event.
        showFaceEvent(motionCaptchaResult.getEvent());

        int timer = motionCaptchaResult.getNextCommandTimeRemaining();
        // Zero clears the countdown instead of showing "0"; for example, a remaining value of 3 is
        // shown as "3".
        if (timer == 0) {
            tvTimer.setText("");
        } else {
            tvTimer.setText(String.valueOf(timer));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so every step that asks the activity for KycViewModel gets this same
        // instance.
        viewModel = new ViewModelProvider(requireActivity()).get(KycViewModel.class);
        ButterKnife.bind(this, view);

        // The hosted captcha fragment comes from the shared controller rather than being created
        // by this fragment.
        Fragment mcFragment = viewModel.getLivenessController().getMotionCaptchaFragment();

        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of the change possibly being lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.mc_fragment_container, mcFragment)
                .commitAllowingStateLoss();

        // Registered only after the views are bound, because every callback writes to the bound
        // views.
        viewModel.getLivenessController().setCallback(this);
    }

    @Override
    public void onDestroyView() {
        // Results and errors stop coming to this fragment once its view is gone.
        viewModel.getLivenessController().removeCallback();
        super.onDestroyView();
    }
}
