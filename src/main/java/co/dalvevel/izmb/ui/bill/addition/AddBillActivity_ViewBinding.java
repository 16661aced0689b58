/*
 * Connects AddBillActivity's fields and add button to the inflated layout. The constructor looks
 * up the bill id and payment id views, failing if either is missing, and routes clicks on the
 * btnOption view to onAddClicked through a debouncing listener that ignores rapid repeat taps.
 * unbind clears the fields and the click listener before the base class unbinds, and throws if it
 * is called a second time.
 */
package co.dalvevel.izmb.ui.bill.addition;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class AddBillActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddBillActivity target;

    private View addButtonView;

    public AddBillActivity_ViewBinding(final AddBillActivity target, View source) {
        super(target, source);
        this.target = target;

        target.billIdText = Utils.findRequiredViewAsType(source, R.id.bill_id, "field 'billIdText'", AutoCompleteTextView.class);
        target.paymentIdText = Utils.findRequiredViewAsType(source, R.id.bill_payment_id, "field 'paymentIdText'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnOption, "method 'onAddClicked'");
        addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddBillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the IllegalStateException above.
        this.target = null;

        target.billIdText = null;
        target.paymentIdText = null;

        addButtonView.setOnClickListener(null);
        addButtonView = null;

        super.unbind();
    }
}
