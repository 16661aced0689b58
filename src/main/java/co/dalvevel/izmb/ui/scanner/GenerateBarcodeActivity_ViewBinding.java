/*
 * Connects GenerateBarcodeActivity to its layout for ButterKnife. The constructor looks up each
 * required view, fails when one is missing using the quoted field description in its message,
 * assigns the activity's fields, and attaches debounced click listeners that call
 * onAddNewCardClick and onShareClick. The two clickable views are kept in fields so unbind can
 * detach their listeners. unbind nulls every field it set, clears the listeners, then unbinds the
 * base class. A second unbind throws.
 */
package co.dalvevel.izmb.ui.scanner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GenerateBarcodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GenerateBarcodeActivity target;

    private View view2131361960;

    private View view2131362033;

    public GenerateBarcodeActivity_ViewBinding(GenerateBarcodeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.ivBarcode, "field 'ivBarcode'", ImageView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", MyFormattedEditText.class);
        target.tvRials = Utils.findRequiredViewAsType(source, R.id.tvRials, "field 'tvRials'", TextView.class);
        target.sourceAccountsLayout = Utils.findRequiredViewAsType(source, R.id.sourceAccountsLayout, "field 'sourceAccountsLayout'", ViewGroup.class);
        target.depositsSpinner = Utils.findRequiredViewAsType(source, R.id.accounts_spinner, "field 'depositsSpinner'", Spinner.class);
        View view;
        // btnAddCard is both a field and a click target, so the view is found once, cast into the
        // field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddNewCardClick'");
        target.btnAddCard = Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
        view2131361960 = view;
        // The debouncing listener drops rapid repeat clicks, so the add-card dialog is not opened
        // twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddNewCardClick();
            }
        });
        // btnShare has no field in the activity; only its reference here is kept, for clearing the
        // listener later.
        view = Utils.findRequiredView(source, R.id.btnShare, "method 'onShareClick'");
        view2131362033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShareClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GenerateBarcodeActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of dereferencing
        // already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBarcode = null;
        target.tvAmount = null;
        target.etAmount = null;
        target.tvRials = null;
        target.sourceAccountsLayout = null;
        target.depositsSpinner = null;
        target.btnAddCard = null;

        view2131361960.setOnClickListener(null);
        view2131361960 = null;

        view2131362033.setOnClickListener(null);
        view2131362033 = null;

        // The base class unbinds last, after this subclass has released its own views and
        // listeners.
        super.unbind();
    }
}
