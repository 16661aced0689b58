/*
 * Shows the KYC help layout with a single button that closes the activity; its label changes to
 * the exit text unless the launching intent carries a true "first" extra.
 */
package co.dalvevel.izmb.ui.kyc;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.faraznative.R;
import co.dalvevel.izmb.ui.common.BaseActivity;

public class KYCHelpActivity extends BaseActivity {

    @BindView(R.id.btn)
    AppCompatButton button;

    private void finishActivity(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_kyc);

        ButterKnife.bind(this);

        // A missing extra reads as false, so the label switches to exit in that case too.
        boolean isFirstTime = getIntent().getBooleanExtra("first", false);
        if (!isFirstTime) {
            button.setText(R.string.exit);
        }
        button.setOnClickListener(v -> finishActivity(v));
    }
}
