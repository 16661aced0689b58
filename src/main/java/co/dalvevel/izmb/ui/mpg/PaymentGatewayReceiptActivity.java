/*
 * Shows a receipt screen titled by the Merchant extra. A ReceiptFragment receives all of the
 * launching intent's extras as its arguments.
 */
package co.dalvevel.izmb.ui.mpg;

import android.os.Bundle;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.ReceiptFragment;

/** Receipt of a merchant purchase: ReceiptFragment shows the extras PaymentActivity passes, under the merchant's name. */
public class PaymentGatewayReceiptActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway_receipt);
        setTitle(getIntent().getStringExtra("Merchant"));

        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment itself; adding it again would stack a second receipt.
        if (savedInstanceState == null) {
            ReceiptFragment fragment = new ReceiptFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.receiptContainer, fragment).commit();
        }
    }
}
