/*
 * Shows the result of a PIN charge purchase from extras in the starting Intent, and lets the user
 * apply the PIN or share the receipt. onCreate reads a Status flag and fills the detail fields and
 * operator only on success. Both charge buttons dial a USSD code built from the PIN and operator,
 * asking for the call permission first if needed. Request codes 1001 and 1002 tell
 * onRequestPermissionsResult whether to resume a normal or a surprise charge. Sharing captures the
 * receipt view on a temporary white background.
 */
package co.dalvevel.izmb.ui.charge.pin.purchase;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ShareUtils;

import java.text.DecimalFormat;

public class ReceiptActivity extends BaseActivity {

    @BindView(R.id.receipt_background)
    View background;
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.tv_source)
    TextView sourceText;
    @BindView(R.id.pin_code_text)
    TextView pinCodeText;
    @BindView(R.id.charge_serial_text)
    TextView chargeSerialText;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.followup_code_text)
    TextView followupCodeText;
    @BindView(R.id.amount_text)
    TextView amountText;
    /**
     * Set only for a successful receipt, and it selects the format of the dialled code.
     */
    private String operator;

    @OnClick(R.id.charge_button)
    public void onChargeClick() {
        // The PIN is read from the Intent at click time, not from the text view.
        String pinCode = getIntent().getStringExtra("PinCode");
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            dialCharge(pinCode, false);
        } else {
            // Dialling waits here. If the user grants the request, onRequestPermissionsResult with
            // 1001 resumes it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
        }
    }

    /**
     * Builds a tel URI with "#" encoded as "%23", because a raw "#" would start a URI fragment.
     * For example, PIN 1234 without surprise and a non-matching operator gives "tel:*141*1234%23",
     * while the matching operator gives "*140*%231234%23". The surprise flag only changes the
     * number between the first two stars. ACTION_CALL places the call directly, which is why each
     * caller checks CALL_PHONE first.
     */
    @SuppressLint("MissingPermission")
    private void dialCharge(String pinCode, boolean surprise) {
        // MCI and the other operators use different USSD charge codes
        String code = "MCI".equals(operator) ?
                String.format("*%s*%s%s%s", surprise ? "142" : "140", Uri.encode("#"), pinCode, Uri.encode("#")) :
                String.format("*%s*%s%s", surprise ? "144" : "141", pinCode, Uri.encode("#"));
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code));
        startActivity(callIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_charge_receipt);
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);

        Intent intent = getIntent();
        // A missing Status extra counts as failure, and the detail fields are then left unfilled.
        boolean isSuccess = intent.getBooleanExtra("Status", false);

        statusText.setText(getString(isSuccess ? R.string.pin_charge_success : R.string.pin_charge_failure));

        if (isSuccess) {
            sourceText.setText(intent.getStringExtra("Source"));
            pinCodeText.setText(intent.getStringExtra("PinCode"));
            chargeSerialText.setText(intent.getStringExtra("ChargeSerial"));
            dateText.setText(intent.getStringExtra("Date"));
            followupCodeText.setText(intent.getStringExtra("FollowupCode"));
            // The Amount extra must be a decimal integer string, because parseLong throws
            // otherwise, including when the extra is absent. It is shown with thousands grouping
            // followed by the currency string.
            amountText.setText(
                    String.format("%s %s",
                            new DecimalFormat("###,###").format(Long.parseLong(intent.getStringExtra("Amount"))),
                            getString(R.string.Rials))
            );
            operator = intent.getStringExtra("Operator");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            // The view is made white for the capture so the shared image is not transparent. It is
            // restored to fully transparent afterwards, whether or not a share intent was built.
            background.setBackgroundColor(Color.WHITE);
            Intent i = ShareUtils.createShareIntent(this, background);
            if (i == null) {
                // A null result means no share intent could be created, so a toast is shown
                // instead of the chooser.
                new CustomToast(this, getString(R.string.Share_Unsuccessful));
            } else {
                startActivity(Intent.createChooser(i, getString(R.string.Share_Receipt)));
            }
            background.setBackgroundColor(Color.parseColor("#00000000"));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each code belongs to one button: 1001 resumes a normal charge and 1002 a surprise one. A
        // denied or cancelled request, including an empty result array, dials nothing.
        String pinCode = getIntent().getStringExtra("PinCode");
        switch (requestCode) {
            case 1001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialCharge(pinCode, false);
                }
                break;
            case 1002:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialCharge(pinCode, true);
                }
                break;
        }
    }

    @OnClick(R.id.surprised_charge_button)
    public void onSurpriseChargeClick() {
        String pinCode = getIntent().getStringExtra("PinCode");
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            dialCharge(pinCode, true);
        } else {
            // Same flow as onChargeClick, but with 1002 so that a granted result resumes a
            // surprise charge.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1002);
        }
    }
}
