/*
 * Binds CardInfoDialog's six view fields and routes clicks from the two expiry fields and the
 * expiry section to onExpirationSectionClick. Clicks on the two standard button ids go to onAccept
 * and onReject. Each clickable view is kept in a field so unbind can remove its listener; unbind
 * nulls the dialog's fields and throws on a second call.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

import com.google.android.material.textfield.TextInputEditText;

public class CardInfoDialog_ViewBinding implements Unbinder {
  private CardInfoDialog target;

  private View expirationYearView;
  private View expirationMonthView;
  private View expirationSectionView;
  private View acceptView;
  private View rejectView;

  public CardInfoDialog_ViewBinding(final CardInfoDialog target, View source) {
    this.target = target;

    View view;
    target.panText = Utils.findRequiredViewAsType(source, R.id.text, "field 'panText'", TextView.class);
    target.cvv2Text = Utils.findRequiredViewAsType(source, R.id.cvv2_text, "field 'cvv2Text'", TextInputEditText.class);
    // Required lookup: a missing expiry field, or one of another type, throws, so the layout must
    // supply it.
    view = Utils.findRequiredView(source, R.id.expiration_year_text, "field 'expirationYearText' and method 'onExpirationSectionClick'");
    target.expirationYearText = Utils.castView(view, R.id.expiration_year_text, "field 'expirationYearText'", EditText.class);
    expirationYearView = view;
    // Tapping either expiry field opens the same date picker as tapping the expiry section.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onExpirationSectionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expiration_month_text, "field 'expirationMonthText' and method 'onExpirationSectionClick'");
    target.expirationMonthText = Utils.castView(view, R.id.expiration_month_text, "field 'expirationMonthText'", EditText.class);
    expirationMonthView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onExpirationSectionClick(v);
      }
    });
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passwordText'", TextInputEditText.class);
    // The only optional lookup: a layout without this id leaves livePassButton null, which the
    // dialog checks before each use.
    target.livePassButton = Utils.findOptionalViewAsType(source, R.id.live_pass_button, "field 'livePassButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.expiration_section_box, "method 'onExpirationSectionClick'");
    expirationSectionView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onExpirationSectionClick(v);
      }
    });
    // The accept and reject buttons are found by the platform ids button1 and button2, so the
    // layout must use those ids.
    view = Utils.findRequiredView(source, android.R.id.button1, "method 'onAccept'");
    acceptView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onAccept(v);
      }
    });
    view = Utils.findRequiredView(source, android.R.id.button2, "method 'onReject'");
    rejectView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onReject(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.panText = null;
    target.cvv2Text = null;
    target.expirationYearText = null;
    target.expirationMonthText = null;
    target.passwordText = null;
    target.livePassButton = null;

    // Listeners are removed through the kept views because the dialog's fields have already been
    // nulled.
    expirationYearView.setOnClickListener(null);
    expirationYearView = null;

    expirationMonthView.setOnClickListener(null);
    expirationMonthView = null;

    expirationSectionView.setOnClickListener(null);
    expirationSectionView = null;

    acceptView.setOnClickListener(null);
    acceptView = null;

    rejectView.setOnClickListener(null);
    rejectView = null;
  }
}
