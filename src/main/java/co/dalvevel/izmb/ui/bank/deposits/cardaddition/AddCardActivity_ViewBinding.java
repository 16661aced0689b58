/*
 * Binds AddCardActivity's four input fields and makes the year field, the month field and the
 * section view all call onExpirationSectionClick. The base class binding runs first in the
 * constructor and is released last in unbind, so inherited views are in place before these and
 * outlive their cleanup. Each clickable view is kept in its own field so that unbind can remove
 * its listener.
 */
package co.dalvevel.izmb.ui.bank.deposits.cardaddition;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class AddCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddCardActivity target;

    private View expirationYearView;

    private View expirationMonthView;

    private View sectionView;

    public AddCardActivity_ViewBinding(AddCardActivity target, View source) {
        // The base binding must run before the fields below are assigned.
        super(target, source);
        this.target = target;

        View view;
        target.recipientText = Utils.findRequiredViewAsType(source, R.id.addCardRecipientText, "field 'recipientText'", MyRecipientWidget.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'titleText'", EditText.class);
        // The year field is both stored and given a click listener, as is the month field below,
        // so tapping either one opens the date picker.
        view = Utils.findRequiredView(source, R.id.expiration_year, "field 'expirationYearText' and method 'onExpirationSectionClick'");
        target.expirationYearText = Utils.castView(view, R.id.expiration_year, "field 'expirationYearText'", EditText.class);
        expirationYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExpirationSectionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.expiration_month, "field 'expirationMonthText' and method 'onExpirationSectionClick'");
        target.expirationMonthText = Utils.castView(view, R.id.expiration_month, "field 'expirationMonthText'", EditText.class);
        expirationMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExpirationSectionClick();
            }
        });
        // The section view has no field on the activity; it is looked up only to carry the third
        // listener.
        sectionView = view = Utils.findRequiredView(source, R.id.section, "method 'onExpirationSectionClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExpirationSectionClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddCardActivity target = this.target;
        // A second call throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recipientText = null;
        target.titleText = null;
        target.expirationYearText = null;
        target.expirationMonthText = null;

        // Each listener is removed so the views no longer reference the activity.
        expirationYearView.setOnClickListener(null);
        expirationYearView = null;

        expirationMonthView.setOnClickListener(null);
        expirationMonthView = null;

        sectionView.setOnClickListener(null);
        sectionView = null;

        // The base cleanup comes last, after this class's own fields are released.
        super.unbind();
    }
}
