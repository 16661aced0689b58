/*
 * Binds AccountDetailsActivity's view fields to views found by id in the source view, and clears
 * them again. The constructor lets the base binding run first and then assigns each field.
 * Butterknife's findRequiredView throws IllegalStateException naming the field when an id is
 * absent, and the AsType variant also fails when the view has a different type. unbind drops the
 * target, nulls every field it set and then releases the base bindings; a second call throws.
 */
package co.dalvevel.izmb.ui.bank.deposits.details;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;

public class AccountDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null once unbind has run, which is how a repeated unbind is detected.
     */
    private AccountDetailsActivity target;

    public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target, View source) {
        super(target, source);
        this.target = target;
        // cardBackground, refreshBalanceButton and shareButton are looked up as plain Views, while
        // the other fields are cast to their declared types.
        target.cardBackground = Utils.findRequiredView(source, R.id.account_details_card_background, "field " +
                "'cardBackground'");
        target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field " +
                        "'discreteSlider'",
                CustomSlider.class);
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'",
                RecyclerView.class);
        target.accountText = Utils.findRequiredViewAsType(source, R.id.account_details_account, "field 'accountText'",
                TextView.class);
        target.numberText = Utils.findRequiredViewAsType(source, R.id.account_details_number, "field 'numberText'",
                TextView.class);
        target.ibanText = Utils.findRequiredViewAsType(source, R.id.account_details_iban, "field 'ibanText'",
                TextView.class);
        target.balanceText = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balanceText'",
                TextView.class);
        target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'",
                TextView.class);
        target.refreshBalanceButton = Utils.findRequiredView(source, R.id.refresh_button,
                "field " +
                        "'refreshBalanceButton'");
        target.shareButton = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton'");
        target.moreButton = Utils.findRequiredViewAsType(source, R.id.more_button, "field 'moreButton'",
                ImageButton.class);
        target.btnDefault = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'btnDefault'",
                ImageButton.class);
    }

    @Override
    public void unbind() {
        AccountDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind fails the check above rather than
        // touching a released activity.
        this.target = null;

        target.cardBackground = null;
        target.discreteSlider = null;
        target.list = null;
        target.accountText = null;
        target.numberText = null;
        target.ibanText = null;
        target.balanceText = null;
        target.tvAvailableBalance = null;
        target.refreshBalanceButton = null;
        target.shareButton = null;
        target.moreButton = null;
        target.btnDefault = null;

        super.unbind();
    }
}
