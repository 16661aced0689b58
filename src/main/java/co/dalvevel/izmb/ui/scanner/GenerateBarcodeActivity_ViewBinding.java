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

/**
 * Assigns the activity's bound fields directly, so those fields must stay non-private and in this
 * package.
 */
public class GenerateBarcodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GenerateBarcodeActivity target;

    private View view2131361960;

    private View view2131362033;

    public GenerateBarcodeActivity_ViewBinding(GenerateBarcodeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ivBarcode = W.c_2.f(source, R.id.ivBarcode, "field 'ivBarcode'", ImageView.class);
        target.tvAmount = W.c_2.f(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.etAmount = W.c_2.f(source, R.id.etAmount, "field 'etAmount'", MyFormattedEditText.class);
        target.tvRials = W.c_2.f(source, R.id.tvRials, "field 'tvRials'", TextView.class);
        target.sourceAccountsLayout = W.c_2.f(source, R.id.sourceAccountsLayout, "field 'sourceAccountsLayout'", ViewGroup.class);
        target.depositsSpinner = W.c_2.f(source, R.id.accounts_spinner, "field 'depositsSpinner'", Spinner.class);
        View view;
        // One lookup serves both the btnAddCard field and its click handler, which calls
        // onAddNewCardClick.
        view = W.c_2.e(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onAddNewCardClick'");
        target.btnAddCard = W.c_2.c(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
        view2131361960 = view;
        view.setOnClickListener(new W.b_2() {
            @Override
            public void b(View clickedView) {
                target.onAddNewCardClick();
            }
        });
        // btnShare is bound only for clicks; the activity keeps no field for it.
        view = W.c_2.e(source, R.id.btnShare, "method 'onShareClick'");
        view2131362033 = view;
        view.setOnClickListener(new W.b_2() {
            @Override
            public void b(View clickedView) {
                target.onShareClick(clickedView);
            }
        });
    }
}
