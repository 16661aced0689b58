package co.dalvevel.izmb.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.b_2;
import androidx.fragment.app.d_2;
import androidx.fragment.app.m_2;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TransferTimerAlertDialog extends d_2 {
    @BindView
    TextView message;
    @BindView
    TextView timer;
    @BindView
    Button accept;

    /**
     * Volatile because the countdown callback writes it while G2 reads it.
     */
    private volatile long remainingMillis;
    private CountDownTimer countDownTimer;

    private void onAcceptClicked(View v) {
        B2();
    }

    public static TransferTimerAlertDialog newInstance() {
        Bundle args = new Bundle();

        TransferTimerAlertDialog dialog = new TransferTimerAlertDialog();
        dialog.h2(args);
        return dialog;
    }

    private void startTimer() {
        // The starting value is taken as seconds; every tick stores the remaining milliseconds.
        countDownTimer = new CountDownTimer(remainingMillis * 1000, 1000) {
            @Override
            public void onFinish() {
                // The dialog is closed on finish only when M0() holds.
                if (M0()) {
                    B2();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // Ticks always record the remaining time; the label changes only when timer is
                // bound and E0() holds.
                if (timer != null && E0()) {
                    // Whole seconds by integer division, e.g. 45999 ms shows "45".
                    timer.setText(String.valueOf(remainingMillis / 1000));
                }
            }
        }.start();
    }

    @Override
    public Dialog G2(Bundle savedInstanceState) {
        View v = View.inflate(W(), 2131558585, null);
        ButterKnife.d(this, v);

        b_2.a_2 builder = new b_2.a_2(Y1());

        message.setText(u0(2131953092));
        timer.setText(String.valueOf(remainingMillis / 1000));

        accept.setOnClickListener(this::onAcceptClicked);

        builder.j(v);

        return builder.a();
    }

    public void showWithTimeout(m_2 manager, long remainingMillis) {
        // The value must be set before startTimer, which reads it once for the countdown length.
        this.remainingMillis = remainingMillis;
        O2(manager, null);
        startTimer();
    }

    @Override
    public void d1() {
        super.d1();
        // countDownTimer stays null unless showWithTimeout ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
