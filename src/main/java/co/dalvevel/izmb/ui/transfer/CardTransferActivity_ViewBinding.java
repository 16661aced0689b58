/*
 * Assigns each bound field of CardTransferActivity from the inflated view, and wires the add-card,
 * destinations and continue views to the activity's handlers through ThrottledClickListener.
 * unbind reverses this by nulling the fields and detaching the listeners, and a binding can be
 * unbound only once.
 */
package co.dalvevel.izmb.ui.transfer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;
import app.binding.ThrottledClickListener;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class CardTransferActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CardTransferActivity target;
    private View btnAddCardView;
    private View recipientsView;
    private View continueView;

    /**
     * Each required lookup fails when the id is absent from the view, and its quoted description
     * names the field or method in the error.
     */
    public CardTransferActivity_ViewBinding(CardTransferActivity activity, View view) {
        super(activity, view);
        target = activity;
        activity.cardsSpinner = Utils.findRequiredViewAsType(view, R.id.cardsSpinner, "field 'cardsSpinner'", Spinner.class);
        activity.discreteSlider = Utils.findRequiredViewAsType(view, R.id.discreteSlider, "field 'discreteSlider'", CustomSlider.class);
        activity.tomanText = Utils.findRequiredViewAsType(view, R.id.tomanText, "field 'tomanText'", TextView.class);
        activity.amountText = Utils.findRequiredViewAsType(view, R.id.amountText, "field 'amountText'", MyFormattedEditText.class);
        activity.recipientText = Utils.findRequiredViewAsType(view, R.id.recipientText, "field 'recipientText'", MyRecipientWidget.class);
        activity.sourceAccountsLayout = Utils.findRequiredViewAsType(view, R.id.sourceAccountsLayout, "field 'sourceAccountsLayout'", ViewGroup.class);
        // btnAddCard is both a field and a click target, so one lookup serves both, and the view
        // is kept so that unbind can remove its listener.
        View view1 = Utils.findRequiredView(view, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddCardClick'");
        activity.btnAddCard = Utils.castView(view1, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
        btnAddCardView = view1;
        // Clicks go through ThrottledClickListener, whose onThrottledClick calls the activity's
        // handler.
        btnAddCardView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View doClick) {
                activity.onAddCardClick();
            }
        });
        activity.validCards = Utils.findRequiredViewAsType(view, R.id.validCards, "field 'validCards'", TextView.class);
        activity.etDescription = Utils.findRequiredViewAsType(view, R.id.etDescription, "field 'etDescription'", EditText.class);
        // The destinations and continue views are only click targets; they are stored solely so
        // that unbind can remove their listeners.
        view1 = Utils.findRequiredView(view, R.id.destinations, "method 'onRecipientsClick'");
        recipientsView = view1;
        view1.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View doClick) {
                activity.onRecipientsClick();
            }
        });
        view1 = Utils.findRequiredView(view, R.id.btnContinue, "method 'onContinueClick'");
        continueView = view1;
        view1.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View doClick) {
                activity.onContinueClick();
            }
        });
    }

    /**
     * Clearing target first makes a second call throw. Fields are nulled and listeners removed
     * before the base class unbinds.
     */
    @Override
    public void unbind() {
        CardTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardsSpinner = null;
        target.discreteSlider = null;
        target.tomanText = null;
        target.amountText = null;
        target.recipientText = null;
        target.sourceAccountsLayout = null;
        target.btnAddCard = null;
        target.validCards = null;
        target.etDescription = null;

        btnAddCardView.setOnClickListener(null);
        btnAddCardView = null;

        recipientsView.setOnClickListener(null);
        recipientsView = null;

        continueView.setOnClickListener(null);
        continueView = null;

        super.unbind();
    }
}
