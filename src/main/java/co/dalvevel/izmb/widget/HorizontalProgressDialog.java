/*
 * AlertDialog whose protected constructor passes theme id 0, so the context's default alert dialog
 * theme applies.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class HorizontalProgressDialog extends AlertDialog {


    protected HorizontalProgressDialog(Context context) {
        super(context, 0);
    }
}
