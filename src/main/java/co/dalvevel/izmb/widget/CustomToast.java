/*
 * Toast that displays itself as soon as it is constructed. The message goes into the
 * android.R.id.message text of the inflated widget_toast layout, anchored at the bottom centre of
 * the screen.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import co.dalvevel.izmb.R;

public class CustomToast extends Toast {

    public CustomToast(Context context, String message) {
        this(context, message, Toast.LENGTH_SHORT);
    }

    public CustomToast(Context context, String message, int duration) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_toast, null);
        TextView textView = view.findViewById(android.R.id.message);
        textView.setText(message);
        setDuration(duration);
        // The y offset of 200 is in pixels, so the visible gap above the bottom edge changes with
        // screen density.
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        setView(view);
        // Construction alone shows the toast, so callers get a visible toast without calling
        // show().
        show();
    }

}
