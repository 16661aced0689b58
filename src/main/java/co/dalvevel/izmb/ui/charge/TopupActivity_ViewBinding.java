/*
 * ButterKnife view binding for TopupActivity. The constructor looks up seven required views by id
 * and assigns them to the activity's fields. It then attaches throttled click listeners that call
 * onAddCardBtnClick, onRecipientListClick and onPurchaseClicked, which is what ties the activity's
 * id-less @OnClick methods to btnAddCard, recipientListIB and btnPurchase. unbind reverses this:
 * it nulls the fields, detaches the three listeners and then calls the base unbind.
 */
package co.dalvevel.izmb.ui.charge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class TopupActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TopupActivity target;

    private View addCardView;
    private View recipientListView;
    private View purchaseView;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is absent from the layout or
     * its view has the wrong type. The description string names the affected field or method in
     * that error.
     */
    public TopupActivity_ViewBinding(TopupActivity target, View source) {
        super(target, source);

        this.target = target;

        target.depositsSpinner = Utils.findRequiredViewAsType(source, R.id.depositSpinner, "field 'depositsSpinner'", Spinner.class);
        target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.sourceAccountsLayout, "field 'sourceAccountsLayout'", ViewGroup.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
        target.etOperator = Utils.findRequiredViewAsType(source, R.id.etOperator, "field 'etOperator'", EditText.class);
        target.recipientMobile = Utils.findRequiredViewAsType(source, R.id.recipient_mobile, "field 'recipientMobile'", EditText.class);
        // btnAddCard is both a field and a click target, so it is looked up once, cast for the
        // field, and kept in addCardView for unbind.
        View view = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddCardBtnClick'");
        target.btnAddCard = Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
        addCardView = view;
        view.setOnClickListener(new app.binding.ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onAddCardBtnClick();
            }
        });

        target.validCards = Utils.findRequiredViewAsType(source, R.id.validCardsTV, "field 'validCards'", TextView.class);

        recipientListView = Utils.findRequiredView(source, R.id.recipientListIB, "method 'onRecipientListClick'");
        recipientListView.setOnClickListener(new app.binding.ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onRecipientListClick();
            }
        });

        purchaseView = Utils.findRequiredView(source, R.id.btnPurchase, "method 'onPurchaseClicked'");
        purchaseView.setOnClickListener(new app.binding.ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onPurchaseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TopupActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.depositsSpinner = null;
        target.sourceAccountsLayout = null;
        target.etAmount = null;
        target.etOperator = null;
        target.recipientMobile = null;
        target.btnAddCard = null;
        target.validCards = null;

        // Removes each listener before dropping the view reference, because every anonymous
        // listener holds the activity through target.
        addCardView.setOnClickListener(null);
        addCardView = null;

        recipientListView.setOnClickListener(null);
        recipientListView = null;

        purchaseView.setOnClickListener(null);
        purchaseView = null;

        super.unbind();
    }
}
