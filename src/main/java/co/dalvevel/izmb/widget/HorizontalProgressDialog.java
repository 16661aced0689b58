package co.dalvevel.izmb.widget;

import androidx.appcompat.app.AlertDialog;

public class HorizontalProgressDialog extends AlertDialog {


    /**
     * Protected, so only subclasses or this package can create instances.
     */
    protected HorizontalProgressDialog() {
        super(null, 0);
    }
}
