/*
 * Step indicator of five icons inflated from widget_stepper. initView binds the icons and then
 * records them in order. setSelected highlights one step by first restoring every step to the
 * inactive look and then painting the chosen step white on the active background.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

import app.helpers.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class StepperView extends LinearLayout {

    private int selectedPosition;

    /**
     * Ordered step icons: index 0 is departing and index 4 is tickets. The list is filled once
     * during construction, so step positions are 0 to 4.
     */
    private List<ImageView> stepViews = new ArrayList<>();

    private View rootView;
    @BindView(R.id.departing)
    ImageView departing;
    @BindView(R.id.returning)
    ImageView returning;
    @BindView(R.id.passengers)
    ImageView passengers;
    @BindView(R.id.receipt)
    ImageView receipt;
    @BindView(R.id.tickets)
    ImageView tickets;

    public StepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * add(index, …) with ascending indexes 0 to 4 on an empty list simply appends, so list order
     * matches step order.
     */
    private void markStepViews() {
        stepViews.add(0, departing);
        stepViews.add(1, returning);
        stepViews.add(2, passengers);
        stepViews.add(3, receipt);
        stepViews.add(4, tickets);
    }

    private void initView(Context context) {
        rootView = inflate(context, R.layout.widget_stepper, this);
        // Binding must happen before markStepViews; otherwise the list would be filled with null
        // fields.
        ButterKnife.bind(this, rootView);
        markStepViews();
    }

    private void applyDefaultStyle() {
        // The inactive style is the accent tint on the icon plus the inactive point background.
        for (ImageView stepView : stepViews) {
            ImageViewCompat.setImageTintList(stepView, ColorStateList.valueOf(ViewUtils.resolveThemeData(getContext(), R.attr.colorAccent)));
            stepView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_step_point_inactive));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelected(int position) {
        // Negative positions are ignored and the previous selection stays. A position of 5 or more
        // reaches stepViews.get, which throws IndexOutOfBoundsException.
        if (position < 0) return;
        this.selectedPosition = position;
        // Resetting every step first leaves exactly one active step. For example, calling
        // setSelected(2) after setSelected(0) returns departing to inactive before passengers
        // turns white.
        applyDefaultStyle();
        ImageView stepView = stepViews.get(position);
        ImageViewCompat.setImageTintList(stepView, ColorStateList.valueOf(Color.WHITE));
        stepView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_step_point_active));
    }

}
