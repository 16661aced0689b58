/*
 * Compound view pairing a Spinner with an icon from view_custom_spinner, exposing the Spinner so
 * callers can attach adapters and listeners.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class CustomSpinner extends LinearLayout {

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.ivIcon)
    ImageView icon;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, @Nullable AttributeSet attributeSet) {
        // Before attachment getRootView() returns this view, so the layout is attached directly
        // inside it; ButterKnife then binds the spinner and icon by searching this view's
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_custom_spinner, (ViewGroup) getRootView(), true);

        ButterKnife.bind(this);

        afterInit(context, attributeSet);
    }

    private void afterInit(Context context, @Nullable AttributeSet attributeSet) {

    }

    public Spinner getSpinner() {
        return spinner;
    }
}
