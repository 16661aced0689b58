package co.dalvevel.izmb.ui.mpg;

import co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivity;

/** Shows the payment gateway page given in the "Url" extra, under the "Title" extra. */
public class PaymentGatewayActivity extends GatewayActivity {

    @Override
    protected String urlExtra() {
        return "Url";
    }

    @Override
    protected String titleExtra() {
        return "Title";
    }
}
