/*
 * Binds CardDetailsActivity's view fields to views found by id in the source view, and clears them
 * again. The base binding runs first, then each field is assigned. Butterknife's findRequiredView
 * throws IllegalStateException naming the field when an id is absent, and the AsType variant also
 * fails when the view has a different type, for example if card_details_background were not a
 * CardView. unbind nulls the target, then every field it set, then releases the base bindings; a
 * second call throws because the target is already null.
 */
package co.dalvevel.izmb.ui.bank.deposits.details;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;

public class CardDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private CardDetailsActivity target;

    public CardDetailsActivity_ViewBinding(CardDetailsActivity target, View source) {
        super(target, source);
        this.target = target;
        target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field " +
                        "'discreteSlider'",
                CustomSlider.class);
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'",
                RecyclerView.class);
        target.cardBackground = Utils.findRequiredViewAsType(source, R.id.card_details_background, "field " +
                "'cardBackground'", CardView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'",
                ImageView.class);
        target.panText = Utils.findRequiredViewAsType(source, R.id.pan, "field 'panText'",
                TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'",
                TextView.class);
        target.expirationDateText = Utils.findRequiredViewAsType(source, R.id.expiration_date_text,
                "field 'expirationDateText'", TextView.class);
        target.cvv2Text = Utils.findRequiredViewAsType(source, R.id.cvv2_text, "field " +
                        "'cvv2Text'",
                TextView.class);
        target.balanceText = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balanceText'",
                TextView.class);
        target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field " +
                        "'tvAvailableBalance'",
                TextView.class);
        // refreshBalanceButton, shareButton and moreButton stay plain Views, because the activity
        // only sets their visibility and click listeners.
        target.refreshBalanceButton = Utils.findRequiredView(source, R.id.refresh_button, "field " +
                "'refreshBalanceButton'");
        target.shareButton = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton'");
        target.moreButton = Utils.findRequiredView(source, R.id.more_button, "field 'moreButton'");
        target.btnDefault = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'btnDefault'",
                ImageButton.class);
    }

    @Override
    public void unbind() {
        CardDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any repeat call fails the check above.
        this.target = null;

        target.discreteSlider = null;
        target.list = null;
        target.cardBackground = null;
        target.icon = null;
        target.panText = null;
        target.titleText = null;
        target.expirationDateText = null;
        target.cvv2Text = null;
        target.balanceText = null;
        target.tvAvailableBalance = null;
        target.refreshBalanceButton = null;
        target.shareButton = null;
        target.moreButton = null;
        target.btnDefault = null;

        super.unbind();
    }
}
