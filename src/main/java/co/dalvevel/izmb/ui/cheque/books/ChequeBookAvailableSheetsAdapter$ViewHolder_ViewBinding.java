/*
 * Looks up the platform text1 view in a spinner row and stores it as the holder's title; unbind
 * nulls that field and throws if called a second time, because the first call clears target.
 */
package co.dalvevel.izmb.ui.cheque.books;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class ChequeBookAvailableSheetsAdapter$ViewHolder_ViewBinding
        implements Unbinder {
    private ChequeBookAvailableSheetsAdapter.ViewHolder target;

    public ChequeBookAvailableSheetsAdapter$ViewHolder_ViewBinding(
            ChequeBookAvailableSheetsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils
                .findRequiredViewAsType(source, android.R.id.text1, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ChequeBookAvailableSheetsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
