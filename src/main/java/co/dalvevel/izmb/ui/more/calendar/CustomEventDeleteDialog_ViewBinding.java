/*
 * Links CustomEventDeleteDialog's button field and its two click handlers to views inside the
 * sheet's content. button1 is the bound field and also calls onConfirmClick, and button2 calls
 * onCancelClick. Both clicks go through throttled listeners. unbind clears the field and both
 * listeners, and it works only once.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

public class CustomEventDeleteDialog_ViewBinding implements Unbinder {
    private CustomEventDeleteDialog target;

    public CustomEventDeleteDialog_ViewBinding(CustomEventDeleteDialog target, View source) {
        this.target = target;

        View view;
        // One lookup covers both the button field and the confirm handler, so a missing view
        // causes a single error naming both.
        view = Utils.findRequiredView(source, android.R.id.button1, "field 'button' and method 'onConfirmClick'");

        // castView throws if the view with this id is not a Button.
        target.button = Utils.castView(view, android.R.id.button1, "field 'button'", Button.class);
        this.confirmView = view;

        // The confirm click goes through the throttle before it reaches the dialog.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onConfirmClick();
            }
        });

        // button2 is used only for its click handler, so no field is assigned for it.
        view = Utils.findRequiredView(source, android.R.id.button2, "method 'onCancelClick'");
        this.cancelView = view;

        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onCancelClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomEventDeleteDialog target = this.target;
        // If unbind has already run, target is null here and the call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.button = null;

        // The listeners are detached so that the views stop holding references to the dialog.
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;

        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }

    private View confirmView;
    private View cancelView;
}
