/*
 * Compound view that shows an image carousel of Widget entries, or a "no data" message when the
 * list is empty. The constructor inflates widget_slider, binds the progress bar and message,
 * styles the message from XML attributes, then calls showContent. With entries present, showSlider
 * builds a SliderLayout with one WidgetSlide per entry. While the message fades out, the slider
 * swaps into the layout. Tapping a slide parses that entry's link into an Intent and starts it.
 * The busy flag is cleared when either fade ends.
 */
package co.dalvevel.izmb.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Widget;

import app.res.StyleAttrs;

import java.util.ArrayList;
import java.util.List;

public class WidgetSlider extends LinearLayout implements ViewPagerEx.OnPageChangeListener,
        BaseSliderView.OnSliderClickListener {

    /**
     * Non-static slide type, so instances exist only through a WidgetSlider, as in showSlider.
     * Each getView call inflates a fresh widget_slide with no parent and hands the view and its
     * image to the base class's bindEventAndShow.
     */
    public class WidgetSlide extends BaseSliderView {

        public WidgetSlide(Context context) {
            super(context);
        }

        @Override
        public View getView() {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_slide, null);
            ImageView target = view.findViewById(R.id.image);
            bindEventAndShow(view, target);
            return view;
        }
    }

    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.no_data_message)
    TextView noDataMessage;

    private List<Widget> widgets = new ArrayList<>();
    /**
     * Set back to false at the end of each fade animation in showSlider and showContent.
     */
    private boolean busy = false;

    public WidgetSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // While the constructor runs, the view has no parent, so getRootView() returns this view
        // itself. The layout therefore attaches as this view's child, and the returned view is
        // this view.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_slider, (ViewGroup) getRootView(), true);
        ButterKnife.bind(this, view);
        readAttributes(context, attrs);
        // widgets starts as an empty list, so at construction this always takes the no-data
        // branch.
        showContent();
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            // The indexes below are positions in StyleAttrs.widgetSlider: 0 is the background, 1
            // the text, 2 the text colour and 3 the text size.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                    StyleAttrs.widgetSlider);
            CharSequence noDataText = typedArray.getText(1);
            if (noDataText != null) noDataMessage.setText(noDataText);
            Drawable background = typedArray.getDrawable(0);
            // This runs even when index 0 is undefined, in which case getDrawable returns null and
            // the message's background is cleared.
            noDataMessage.setBackground(background);
            int textColor = typedArray.getColor(2, context.getResources().getColor(R.color.white));
            noDataMessage.setTextColor(textColor);
            // The default is 13 sp converted to pixels: at a scale factor of 2.0 that is 26 px.
            // setTextSize then uses PX units so the value is not scaled a second time.
            float textSize = typedArray.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                    context.getResources().getDisplayMetrics()));
            noDataMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            typedArray.recycle();
        }
    }

    private void openWidgetLink(Widget widget, BaseSliderView slide) {
        try {
            Intent intent = Intent.parseUri(widget.getLink(), 0);
            // Adding CATEGORY_BROWSABLE, clearing the component and selector, and removing the
            // URI-grant flags restrict the parsed Intent to what a browsable link can launch. A
            // link string therefore cannot target an explicit component or pass read and write
            // grants.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            getContext().startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Each slide gets its own click lambda in showSlider, and this class-level click callback has
     * an empty body.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    /**
     * This view registers as the page-change listener in showSlider, but the three page callbacks
     * do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    private void showSlider() {
        // A new SliderLayout is created on each call. It fills its parent, uses the accordion
        // transition and a bottom-centred indicator, and its duration is set to 5000 ms.
        SliderLayout sliderLayout = new SliderLayout(getContext());
        sliderLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(5000);
        sliderLayout.addOnPageChangeListener(this);

        for (Widget widget : widgets) {
            // The lambda captures this iteration's widget, so each slide opens its own link.
            // default_slide is set as the slide's empty image.
            BaseSliderView slide = new WidgetSlide(getContext());
            slide.empty(R.drawable.default_slide)
                    .image(widget.getCover())
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(clickedSlide -> openWidgetLink(widget, clickedSlide));
            sliderLayout.addSlider(slide);
        }
        // The message fades to transparent over 2000 ms. When the fade ends, the message becomes
        // GONE and busy is cleared.
        noDataMessage.animate().alpha(0).setDuration(2000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                noDataMessage.setVisibility(View.GONE);
                busy = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // After the base call, the child at index 0 of this view's first child is removed
                // and the slider is inserted at that index, taking that view's slot as the fade
                // begins.
                super.onAnimationStart(animation);
                ((ViewGroup) getChildAt(0)).removeViewAt(0);
                ((ViewGroup) getChildAt(0)).addView(sliderLayout, 0);
            }
        });
    }

    /**
     * Show the relevant data or display a "No data" message
     */
    private void showContent() {
        // A null list is treated the same as an empty one and shows the message.
        if (widgets != null && !widgets.isEmpty()) {
            showSlider();
        } else {
            // The message fades back only if an earlier slider display left it GONE. Because a
            // GONE view is not drawn, it stays hidden during the 2000 ms fade and appears only
            // when onAnimationEnd sets it VISIBLE.
            if (noDataMessage.getVisibility() == View.GONE)
                noDataMessage.animate().alpha(1).setDuration(2000).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        busy = false;
                        noDataMessage.setVisibility(View.VISIBLE);
                    }
                });
        }
    }
}
