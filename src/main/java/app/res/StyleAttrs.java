package app.res;

import co.dalvevel.izmb.R;

/**
 * The attribute arrays the custom widgets pass to obtainStyledAttributes. The widgets read them
 * by position, so each declare-styleable must keep its attributes in the order of those reads.
 */
public final class StyleAttrs {

    public static final int[] itemInfoView = R.styleable.itemInfoView;

    public static final int[] recipientWidget = R.styleable.recipientWidget;

    public static final int[] DiscreteSlider = R.styleable.DiscreteSlider;

    public static final int[] CustomSlider = R.styleable.CustomSlider;

    public static final int[] widgetSlider = R.styleable.widgetSlider;

    private StyleAttrs() {
    }
}
