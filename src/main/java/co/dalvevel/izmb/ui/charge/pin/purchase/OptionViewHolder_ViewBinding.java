/*
 * Assigns OptionViewHolder's four view fields from the row by id and reads the currency string
 * from the row context's resources. unbind nulls the view fields and throws if it is called again,
 * while the string field stays set.
 */
package co.dalvevel.izmb.ui.charge.pin.purchase;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class OptionViewHolder_ViewBinding implements Unbinder {
    private OptionViewHolder target;

    public OptionViewHolder_ViewBinding(OptionViewHolder target, View source) {
        this.target = target;

        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", CardView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amountText'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        // The string comes from the source view's context, so it follows that context's locale and
        // configuration.
        target.rials = source.getContext().getResources().getString(R.string.Rials);
    }

    @Override
    public void unbind() {
        OptionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.background = null;
        target.amountText = null;
        target.icon = null;
        target.titleText = null;
    }
}
