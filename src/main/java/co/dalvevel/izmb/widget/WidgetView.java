/*
 * Clickable card row with an optional icon and label taken from android:src and android:text.
 * Card, icon and text switch together between the accent and disabled theme colours with the
 * enabled state. init inflates widget_action_row, binds the views, resolves both colours, then
 * reads attributes, which ends by applying the current enabled state. Click listeners are routed
 * to the inner card.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

import app.helpers.ViewUtils;

public class WidgetView extends LinearLayout {

    @BindView(R.id.widget)
    CardView widget;
    @BindView(android.R.id.icon)
    ImageView icon;
    @BindView(android.R.id.text1)
    TextView text;

    private int enabledColor;
    private int disabledColor;

    public WidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // During construction getRootView() is this view, so the row layout becomes a child of
        // this view, and ButterKnife.bind(this) then finds the views inside it.
        LayoutInflater.from(context).inflate(R.layout.widget_action_row, (ViewGroup) getRootView(), true);
        ButterKnife.bind(this);
        // Both colours must be resolved before readAttributes, because that method calls
        // setEnabled, which reads them.
        enabledColor = ViewUtils.resolveThemeData(context, R.attr.colorAccent);
        disabledColor = ViewUtils.resolveThemeData(context, R.attr.colorDisabled);
        readAttributes(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // isEnabled() is read after the super call, so it reflects the new state. All three parts
        // receive the same colour.
        text.setTextColor(isEnabled() ? enabledColor : disabledColor);
        icon.setColorFilter(isEnabled() ? enabledColor : disabledColor);
        widget.setCardBackgroundColor(isEnabled() ? enabledColor : disabledColor);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Listeners attach to the inner card rather than to this layout, so taps register on the
        // card view.
        widget.setOnClickListener(onClickListener);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The order of this array fixes the indexes read below: 0 is src and 1 is text.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    new int[]{
                            android.R.attr.src,
                            android.R.attr.text
                    });
            Drawable iconDrawable = typedArray.getDrawable(0);
            CharSequence textValue = typedArray.getText(1);
            // A missing label or icon hides that view. If both are absent, only the coloured card
            // remains.
            if (textValue == null) {
                text.setVisibility(GONE);
            } else text.setText(textValue);
            if (iconDrawable == null) {
                icon.setVisibility(GONE);
            } else icon.setImageDrawable(iconDrawable);
            typedArray.recycle();
        }
        // This runs even when attrs is null, so the enabled or disabled colours are always applied
        // once during construction.
        setEnabled(isEnabled());
    }

}
