/*
 * Shows one shortcut as a checkbox labelled with the widget title, checked when the item's visible
 * flag is 1. Ticking or unticking writes 1 or 0 back into that same WidgetListItem, so the
 * adapter's items hold the user's choice until they are saved.
 */
package co.dalvevel.izmb.ui.more.settings.shortcuts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.WidgetListItem;

public class ShortcutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.shortcut_check)
    CheckBox visibilityBox;

    Context context;

    public ShortcutViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shortcut, parent, false));
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
    }

    /**
     * The button argument is not used; only the new checked state matters.
     */
    private static void updateVisible(WidgetListItem item, CompoundButton buttonView, boolean isChecked) {
        item.setVisible(isChecked ? 1 : 0);
    }

    public void bind(WidgetListItem item) {
        visibilityBox.setTypeface(ResourcesCompat.getFont(context, R.font.iranyekanwebmobile_light));

        // The old listener is removed first; otherwise setChecked would fire it and write this
        // item's state into the item the recycled holder showed before.
        visibilityBox.setOnCheckedChangeListener(null);
        visibilityBox.setChecked(item.getVisible() == 1);
        visibilityBox.setText(item.getWidget().getTitle());

        visibilityBox.setOnCheckedChangeListener( (CompoundButton v, boolean visible) -> updateVisible(item, v, visible ));
    }

}
