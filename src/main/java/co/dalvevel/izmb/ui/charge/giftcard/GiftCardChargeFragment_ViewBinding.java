/*
 * Binds the fragment's views and click handlers by id in the ButterKnife manner. The constructor
 * fills six view fields and attaches debounced click listeners to the add-card, recipient-pick and
 * submit buttons. findRequiredView throws when an id is missing and names the field or method in
 * its message. unbind reverses all of this: it clears the fragment's fields and the listeners, and
 * it may be called only once.
 */
package co.dalvevel.izmb.ui.charge.giftcard;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class GiftCardChargeFragment_ViewBinding implements Unbinder {
    private GiftCardChargeFragment target;

    /**
     * Kept so that unbind can remove their listeners after the fragment's fields are cleared.
     */
    private View addCardView;
    private View recipientsView;
    private View purchaseView;

    public GiftCardChargeFragment_ViewBinding(final GiftCardChargeFragment target, View source) {
        this.target = target;


        target.depositsSpinner = Utils.findRequiredViewAsType(source, R.id.gift_card_deposit_spinner, "field 'depositsSpinner'", Spinner.class);
        target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.source_accounts_layout, "field 'sourceAccountsLayout'", ViewGroup.class);
        // The add-card button is both a field and a click target, so it is found once and then
        // cast for the field.
        View view = Utils.findRequiredView(source, R.id.fragment_card_to_card_btn_add_card, "field 'btnAddCard' and method 'onAddCardBtnClick'");

        target.btnAddCard = Utils.castView(view, R.id.fragment_card_to_card_btn_add_card,
                "field 'btnAddCard'", Button.class);

        addCardView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable is posted to the
        // main thread, so a rapid double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddCardBtnClick();
            }
        });

        target.validCards = Utils.findRequiredViewAsType(source, R.id.valid_cards_text_view, "field 'validCards'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.gift_card_amount, "field 'amountText'", MyFormattedEditText.class);
        target.recipientText = Utils.findRequiredViewAsType(source, R.id.gift_card_destination_recipient, "field 'recipientText'", MyRecipientWidget.class);

        view = Utils.findRequiredView(source, R.id.gift_card_destination_pick_button, "method 'onRecipientsClick'");
        recipientsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecipientsClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.gift_card_charge_submit_button, "method 'onPurchaseClick'");
        purchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPurchaseClick();
            }
        });

    }

    public void unbind() {
        GiftCardChargeFragment target = this.target;
        // A second call finds target already null and throws.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.depositsSpinner = null;
        target.btnAddCard  = null;
        target.sourceAccountsLayout  = null;
        target.validCards = null;
        target.amountText = null;
        target.recipientText = null;

        // Detaching listeners lets the views stop calling into the unbound fragment.
        addCardView.setOnClickListener(null);
        addCardView = null;

        recipientsView.setOnClickListener(null);
        recipientsView = null;

        purchaseView.setOnClickListener(null);
        purchaseView = null;

    }
}
