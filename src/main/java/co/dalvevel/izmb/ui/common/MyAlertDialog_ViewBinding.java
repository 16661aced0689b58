/*
 * Connects MyAlertDialog's four view fields to views in an inflated layout by id, and later clears
 * them. The constructor looks up each view with findRequiredViewAsType, which fails if the id is
 * missing or the view has another type; unbind nulls the fields and works once per binding.
 */
package co.dalvevel.izmb.ui.common;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

public class MyAlertDialog_ViewBinding implements Unbinder {
    private MyAlertDialog target;

    public MyAlertDialog_ViewBinding(MyAlertDialog target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'titleText'", TextView.class);
        target.messageText = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'messageText'", TextView.class);
        target.positiveButton = Utils.findRequiredViewAsType(source, android.R.id.button1, "field 'positiveButton'", Button.class);
        target.negativeButton = Utils.findRequiredViewAsType(source, android.R.id.button2, "field 'negativeButton'", Button.class);
    }

    @Override
    public void unbind() {
        MyAlertDialog target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.messageText = null;
        target.positiveButton = null;
        target.negativeButton = null;
    }
}
