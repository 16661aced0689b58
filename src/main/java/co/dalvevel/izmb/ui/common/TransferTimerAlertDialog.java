/*
 * Shows a fixed message with a countdown and an accept button that closes the dialog.
 * showWithTimeout stores the start value, shows the dialog and starts a CountDownTimer. The
 * timer's ticks update the countdown text, and its finish dismisses the dialog. The timer is
 * cancelled when the dialog's view is destroyed.
 */
package co.dalvevel.izmb.ui.common;

import co.dalvevel.izmb.R;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TransferTimerAlertDialog extends DialogFragment {
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.accept)
    Button accept;

    /**
     * Holds the start value given to showWithTimeout, then the milliseconds left once ticks begin;
     * the shown text is this value divided by 1000.
     */
    private volatile long remainingMillis;
    private CountDownTimer countDownTimer;

    private void onAcceptClicked(View v) {
        dismiss();
    }

    public static TransferTimerAlertDialog newInstance() {
        Bundle args = new Bundle();

        TransferTimerAlertDialog dialog = new TransferTimerAlertDialog();
        dialog.setArguments(args);
        return dialog;
    }

    private void startTimer() {
        // The starting value is taken as seconds; every tick stores the remaining milliseconds.
        countDownTimer = new CountDownTimer(remainingMillis * 1000, 1000) {
            @Override
            public void onFinish() {
                // dismiss is skipped when the fragment is not resumed, where committing its
                // removal could fail after state has been saved.
                if (isResumed()) {
                    dismiss();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // A tick can arrive before onCreateDialog has bound timer, or after the fragment
                // is detached, so both are checked.
                if (timer != null && isAdded()) {
                    // Example: 30000 ms left shows "30", and 29500 ms also shows "29" only once it
                    // drops below 30000, since integer division rounds down.
                    timer.setText(String.valueOf(remainingMillis / 1000));
                }
            }
        }.start();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = View.inflate(getContext(), 2131558585, null);
        ButterKnife.bind(this, v);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        message.setText(getString(2131953092));
        timer.setText(String.valueOf(remainingMillis / 1000));

        accept.setOnClickListener(this::onAcceptClicked);

        builder.setView(v);

        return builder.create();
    }

    public void showWithTimeout(FragmentManager manager, long remainingMillis) {
        // Must be set before startTimer, which reads it to size the countdown; for example, 30
        // gives a 30000 ms timer with 1000 ms ticks.
        this.remainingMillis = remainingMillis;
        show(manager, null);
        startTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            // Stops further ticks and the finish callback once the view is gone.
            countDownTimer.cancel();
        }
    }
}
