/*
 * Binds the payment fragment's five view fields to the inflated layout and attaches click
 * listeners that call onAccept and onAddCardClick; unbind undoes both. Each required lookup throws
 * if the view is missing or has the wrong type, and the error names the quoted field or method.
 */
package co.dalvevel.izmb.ui.signature.payment;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class DigitalSignaturePaymentFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind is detected and throws.
     */
    private DigitalSignaturePaymentFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View acceptView;
    private View addCardView;

    public DigitalSignaturePaymentFragment_ViewBinding(DigitalSignaturePaymentFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onAccept'");
        target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", Button.class);
        acceptView = view;
        // The anonymous listener captures the fragment, so it holds a reference to it until unbind
        // removes the listener.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onAccept();
            }
        });
        target.cardsSpinner = Utils.findRequiredViewAsType(source, R.id.cards_spinner, "field 'cardsSpinner'", Spinner.class);
        target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.source_accounts_layout, "field 'sourceAccountsLayout'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_add_card, "field 'btnAddCard' and method 'onAddCardClick'");
        target.btnAddCard = Utils.castView(view, R.id.btn_add_card, "field 'btnAddCard'", Button.class);
        addCardView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onAddCardClick();
            }
        });
        target.validCards = Utils.findRequiredViewAsType(source, R.id.text_valid_cards, "field 'validCards'", TextView.class);
    }

    @Override
    public void unbind() {
        DigitalSignaturePaymentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding no longer holds the fragment even while the remaining
        // fields are nulled.
        this.target = null;

        target.btnAccept = null;
        target.cardsSpinner = null;
        target.sourceAccountsLayout = null;
        target.btnAddCard = null;
        target.validCards = null;

        // Removing the listeners releases the fragment those anonymous listeners captured.
        acceptView.setOnClickListener(null);
        acceptView = null;

        addCardView.setOnClickListener(null);
        addCardView = null;
    }
}
