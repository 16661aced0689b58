package co.dalvevel.izmb.ui.bank.deposits.balance;

import W.b_2;
import W.c_2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

/**
 * Binds the balance dialog's views by id and wires btnOk.
 */
public class BalanceDialogFragment_ViewBinding implements Unbinder {
    private BalanceDialogFragment target;

    private View btnOkView;

    public BalanceDialogFragment_ViewBinding(BalanceDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvHeader = c_2.f(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.tvMessage = c_2.f(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        // btnOk is both a field and a click target. Its view is kept in btnOkView.
        view = c_2.e(source, R.id.btnOk, "field 'btnOk' and method 'onAcceptClick'");
        target.btnOk = c_2.c(view, R.id.btnOk, "field 'btnOk'", TextView.class);
        btnOkView = view;
        // Every click on btnOk calls onAcceptClick.
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.onAcceptClick();
            }
        });
    }
}
