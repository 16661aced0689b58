/*
 * Wraps a DiscreteSlider with a row of text labels under its tick marks, inflating
 * view_custom_line_slider into itself. Construction inflates and binds the inner views, copies XML
 * attributes onto the slider, then waits for the first layout pass to measure the label row and
 * place one label per tick. Position changes, from the user or setPosition(), recolor the labels
 * so only the active one uses the theme's primaryDarkColor and are forwarded to an optional
 * listener.
 */
package co.dalvevel.izmb.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.helpers.ViewUtils;
import app.res.StyleAttrs;
import display.DisplayUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;

public class CustomSlider extends LinearLayout{

    @BindView(R.id.labels_layout)
    protected RelativeLayout labelsLayout;

    @BindView(R.id.slider)
    protected DiscreteSlider slider;

    /**
     * Texts shown under the ticks in order; when shorter than the tick count, the remaining labels
     * stay blank.
     */
    private String[] labels;
    private int selectedColor;
    /**
     * Label geometry in pixels, read only by layoutLabels(), so changes apply at the next label
     * layout.
     */
    private float labelEndMargin;
    private float labelStartMargin;
    private float labelWidth;
    DiscreteSlider.OnDiscreteSliderChangeListener sliderListener;

    public CustomSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }


    /**
     * Spreads labels evenly over the track: usable width is the row's measured width minus both
     * margins and one tick diameter, each gap is that width over tickMarkCount - 1, and each label
     * shifts back by half its width to center on its tick. Example: width 1000, margins 64, radius
     * 8, 5 ticks give 856 and gaps of 214; a 160-wide third label starts at 64 + 8 + 428 - 80 =
     * 420, centered at 500.
     */
    private void layoutLabels() {
        final int tickMarkCount = slider.getTickMarkCount();
        final float tickMarkRadius = slider.getTickMarkRadius();
        final int labelLayoutWidth = labelsLayout.getMeasuredWidth();
        final int desiredWidth = labelLayoutWidth - ((int) labelEndMargin + (int) labelStartMargin) - (int) (tickMarkRadius + tickMarkRadius);
        // Integer division; tickMarkCount must be at least 2, since 1 makes the divisor zero and
        // throws ArithmeticException.
        final int labelSpacing = desiredWidth / (tickMarkCount - 1);
        final int width = (int) labelWidth;

        final int labelStartMargin_i = (int) this.labelStartMargin;
        final int tickMarkRadius_i = (int) tickMarkRadius;

        // Old labels are removed first, so repeated layouts replace rather than add.
        labelsLayout.removeAllViews();
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.vazir);
        for (int i = 0; i < tickMarkCount; i++) {
            TextView labelView = new TextView(getContext());

            RelativeLayout.LayoutParams labelViewParams = new RelativeLayout.LayoutParams(
                    width,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            labelView.setTypeface(typeface);

            if (labels != null && i < labels.length) {
                labelView.setText(labels[i]);
            }

            labelView.setGravity(Gravity.CENTER);
            labelView.setTextSize(12f);
            // The first label starts highlighted; highlightLabel() later recolors by the actual
            // position.
            labelView.setTextColor(i == 0 ? selectedColor: ContextCompat.getColor(getContext(), R.color.greyDarker));

            labelViewParams.setMarginStart((labelStartMargin_i + tickMarkRadius_i) + (i * labelSpacing) - (width / 2));


            labelView.setLayoutParams(labelViewParams);
            labelsLayout.addView(labelView);
        }
    }

    /**
     * Defaults are set first in pixels from dp, so they hold when no attribute set is given.
     * Slider attributes are read by index and passed to setters that write through to the bound
     * slider, so binding must already be done. Each TypedArray is recycled in finally even if a
     * setter throws.
     */
    private void readAttributes(Context context,
                                @Nullable AttributeSet attributeSet) {

        labelEndMargin = DisplayUtils.dpToPx(getContext(), 32);
        labelStartMargin = DisplayUtils.dpToPx(getContext(), 32);
        labelWidth = DisplayUtils.dpToPx(getContext(), 80);

        if (attributeSet != null) {
            TypedArray a = context.obtainStyledAttributes(attributeSet, StyleAttrs.DiscreteSlider);

            try {
                setTickMarkCount(a.getInteger(7, 5));
                setTickMarkRadius(a.getDimension(8, 8));
                // setPosition() also runs onPositionChanged(); here no labels exist and no
                // listener is set yet, so only the slider changes.
                setPosition(a.getInteger(4, 0));

                setHorizontalBarThickness(a.getDimension(3, 4f));
                setBackdropFillColor(a.getColor(0, Color.GRAY));
                setBackdropStrokeColor(a.getColor(1, Color.GRAY));
                setBackdropStrokeWidth(a.getDimension(2, 1f));

                setThumb(a.getDrawable(6));
                setProgressDrawable(a.getDrawable(5));

            } finally {
                a.recycle();
            }

            TypedArray a2 = context.obtainStyledAttributes(attributeSet, StyleAttrs.CustomSlider);

            try {
                // These fallbacks keep the dp-based defaults above, so an attribute set without
                // them yields 32dp and 80dp.
                setLabelEndMargin(a2.getDimension(0, labelEndMargin));
                setLabelStartMargin(a2.getDimension(1, labelStartMargin));
                setLabelWidth(a2.getDimension(2, labelWidth));
            } finally {
                a2.recycle();
            }
        }

    }

    /**
     * Casts every child to TextView, relying on layoutLabels() being the only code that adds
     * children to labelsLayout. An index outside the labels leaves every label grey.
     */
    private void highlightLabel(int activeIndex) {
        final int childCount = labelsLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView labelView = (TextView) labelsLayout.getChildAt(i);

            if(i == activeIndex)
            labelView.setTextColor(selectedColor);
            else
                labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.greyDarker));
        }
    }

    /**
     * Both user moves, through the listener set in init(), and setPosition() end up here.
     */
    private void onPositionChanged(int activeIndex) {

        highlightLabel(activeIndex);

        if(sliderListener != null)
            sliderListener.onPositionChanged(activeIndex);
    }

    public void init(Context context, @Nullable AttributeSet attributeSet) {
        // Before attachment, getRootView() is this view itself, so the layout is inflated into
        // this slider. Its views are looked up in the inflated content, not from this slider,
        // which may carry the same id as the inner slider. Binding must precede readAttributes()
        // because its setters delegate to slider.
        ViewGroup content = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_custom_line_slider, (ViewGroup) getRootView(), false);
        addView(content);
        ButterKnife.bind(this, content);
        readAttributes(context, attributeSet);

        selectedColor = ViewUtils.resolveThemeData(getContext(), R.attr.primaryDarkColor);

        slider.setOnDiscreteSliderChangeListener(this :: onPositionChanged);

        // Labels need the measured row width, which is 0 before layout; this listener removes
        // itself first so layoutLabels() runs once after the first pass, not on every later one.
        labelsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                labelsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                layoutLabels();
            }
        });

        // Forcing LTR makes the margins computed in layoutLabels() count from the left even under
        // a right-to-left locale.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        // Re-applies the current position so label colors and the listener reflect it at the end
        // of setup.
        setPosition(slider.getPosition());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While disabled, events never reach the slider and false is returned so touches pass on;
        // while enabled every event is reported consumed, whatever the children did.
        if(isEnabled()) {
            super.dispatchTouchEvent(ev);
        }
        return isEnabled();
    }

    ///////////////Getters
    public float getLabelEndMargin() {
        return labelEndMargin;
    }

    public float getLabelStartMargin() {
        return labelStartMargin;
    }

    public float getLabelWidth() {
        return labelWidth;
    }

    public int getPosition() {
        return slider.getPosition();
    }

    public int getSelectedIndex() {
        return slider.getPosition();
    }

    ///////////////Setters
    public void setBackdropFillColor(int backdropFillColor) {
        slider.setBackdropFillColor(backdropFillColor);
    }

    public void setBackdropStrokeColor(int backdropStrokeColor) {
        slider.setBackdropStrokeColor(backdropStrokeColor);
    }

    public void setBackdropStrokeWidth(float backdropStrokeWidth) {
        slider.setBackdropStrokeWidth(backdropStrokeWidth);
    }

    public void setHorizontalBarThickness(float horizontalBarThickness) {
        slider.setHorizontalBarThickness(horizontalBarThickness);
    }

    /**
     * Only stores the value; it takes effect when layoutLabels() next runs, such as from
     * setLabels().
     */
    public void setLabelEndMargin(float labelEndMargin) {
        this.labelEndMargin = labelEndMargin;
    }

    public void setLabelStartMargin(float labelStartMargin) {
        this.labelStartMargin = labelStartMargin;
    }

    public void setLabelWidth(float labelWidth) {
        this.labelWidth = labelWidth;
    }

    /**
     * Sets the tick count to the number of labels, so at least two are needed. Lays out at once
     * with the current measured width; if called before the first layout pass, the pending
     * one-shot listener lays them out again with the real width.
     */
    public void setLabels(String... labels) {
        this.labels = labels;
        setTickMarkCount(this.labels.length);
        layoutLabels();
    }

    public void setOnDiscreteSliderChangeListener(DiscreteSlider.OnDiscreteSliderChangeListener onDiscreteSliderChangeListener) {
        this.sliderListener = onDiscreteSliderChangeListener;

    }

    /**
     * Calls onPositionChanged() directly, so programmatic moves are highlighted and reported like
     * user ones.
     */
    public void setPosition(int position) {
        slider.setPosition(position);
        onPositionChanged(position);
    }

    public void setProgressDrawable(Drawable progressDrawable) {
        slider.setProgressDrawable(progressDrawable);
    }

    public void setThumb(Drawable thumb) {
        slider.setThumb(thumb);
    }

    public void setTickMarkCount(int tickMarkCount) {
        slider.setTickMarkCount(tickMarkCount);
    }

    public void setTickMarkRadius(float tickMarkRadius) {
        slider.setTickMarkRadius(tickMarkRadius);
    }
}
