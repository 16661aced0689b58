/* Stand-in for the daimajia slider (com.daimajia.slider:library; its classes need the old
 * support-v4, which no registry here serves): only the members the app calls, written from its callers. */
package com.daimajia.slider.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import java.util.ArrayList;
import java.util.List;

/** Pages through slides, moving to the next one every duration milliseconds, with dots below. */
public class SliderLayout extends FrameLayout {
    /**
     * Only two transformers are offered in this stub; the library's enum has many more, such as
     * Fade, ZoomOut and Stack.
     */
    public enum Transformer { Default, Accordion }

    /**
     * The library's enum also has the top placements Center_Top, Right_Top and Left_Top.
     */
    public enum PresetIndicators { Center_Bottom, Right_Bottom, Left_Bottom }

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final ViewPagerEx pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DescriptionAnimation animation;
    private long duration = 4000;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (!slides.isEmpty())
                pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size(), true);
            handler.postDelayed(this, duration);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = slides.get(position).getView();
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    public SliderLayout(Context context) {
        super(context);
        pager = new ViewPagerEx(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                View current = pager.findViewWithTag(position);
                // In this stub the whole slide view fades in, while the library's
                // DescriptionAnimation moves only the slide's description bar.
                if (animation != null && current != null)
                    animation.onNextItemAppear(current);
            }
        });
    }

    public void setPresetTransformer(Transformer transformer) {
        pager.setPageTransformer(false, transformer == Transformer.Accordion ? (page, position) -> {
            page.setPivotX(position < 0 ? 0 : page.getWidth());
            page.setScaleX(position < 0 ? 1f + position : 1f - position);
        } : null);
    }

    public void setPresetIndicator(PresetIndicators preset) {
        int horizontal = preset == PresetIndicators.Center_Bottom ? Gravity.CENTER_HORIZONTAL
                : preset == PresetIndicators.Right_Bottom ? Gravity.RIGHT : Gravity.LEFT;
        indicator.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | horizontal));
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
        this.animation = animation;
    }

    /**
     * In this stub, slides start cycling only once setDuration is called. The library's slider
     * starts cycling by itself when it is built, and its setDuration ignores values under 500 ms.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, duration);
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        adapter.notifyDataSetChanged();
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int selected) {
        indicator.removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < slides.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? Color.WHITE : Color.GRAY);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, params);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
