/*
 * Compound view that inflates a title, an info text and an icon into itself. It fills the title
 * and info from styled attributes when constructed and lets callers change both later.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import co.dalvevel.izmb.R;

import app.res.StyleAttrs;

public class ItemInfoView extends FrameLayout {

    private final TextView titleView;
    private final TextView infoView;
    private final ImageView iconView;

    public ItemInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View container = View.inflate(context, R.layout.item_info_view, this);
        titleView = container.findViewById(R.id.titleView);
        infoView = container.findViewById(R.id.infoView);
        iconView = container.findViewById(R.id.iconView);

        // Index 1 of StyleAttrs.itemInfoView feeds the title and index 0 the info. A missing
        // attribute gives null, which setInfo turns into a hidden icon. The TypedArray is recycled
        // once both are read.
        TypedArray styleAttrs = context.obtainStyledAttributes(attrs, StyleAttrs.itemInfoView);
        setTitle(styleAttrs.getString(1));
        setInfo(styleAttrs.getString(0));
        styleAttrs.recycle();
    }

    /**
     * Sets the infoView text
     */
    public void setInfo(String info) {
        // For null info the icon becomes INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        if (info == null)
            iconView.setVisibility(INVISIBLE);
        else
            iconView.setVisibility(VISIBLE);

        infoView.setText(info);
    }

    /**
     * Sets the infoView text given the resID
     */
    public void setInfo(int resId) {
        // Unlike the String overload, this leaves the icon's visibility unchanged.
        infoView.setText(resId);
    }

    /**
     * Sets the titleView text
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Sets the titleView text given the resID
     */
    public void setTitle(int resID) {
        titleView.setText(resID);
    }
}
