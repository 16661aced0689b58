/*
 * Binds CardInfoActivity's text, input and button views to the layout and routes five clickable
 * views to their handlers through throttled listeners. Both expiration fields and the expiration
 * section all open the date picker through onExpirationSectionClick. unbind() nulls the activity's
 * fields, detaches every listener and then calls the base binding's unbind().
 */
package co.dalvevel.izmb.ui.transfer.card;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public class CardInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardInfoActivity activity;

  /**
   * The five click targets are held here only so unbind() can detach their listeners.
   */
  private View expirationYearView;

  private View expirationMonthView;

  private View acceptView;

  private View livePassView;

  private View expirationSectionView;

  public CardInfoActivity_ViewBinding(CardInfoActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.cardText = Utils.findRequiredViewAsType(source, R.id.card_text, "field 'cardText'",
        TextView.class);
    activity.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'",
        TextView.class);
    activity.balanceText = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balanceText'",
        TextView.class);
    activity.cvv2Text = Utils.findRequiredViewAsType(source, R.id.cvv2_text, "field 'cvv2Text'",
        TextInputEditText.class);
    // A single lookup serves both the field and the click handler: castView checks the type, and
    // the same view gets the listener.
    View view = Utils.findRequiredView(source, R.id.expiration_year_text, "field 'expirationYearText' and method 'onExpirationSectionClick'");
    activity.expirationYearText = Utils.castView(view, R.id.expiration_year_text, "field 'expirationYearText'", EditText.class);
    expirationYearView = view;
    // A tap on the year field opens the date picker instead of only focusing it; the month field
    // and the expiration section do the same.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        activity.onExpirationSectionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expiration_month_text, "field 'expirationMonthText' and method 'onExpirationSectionClick'");
    activity.expirationMonthText = Utils.castView(view, R.id.expiration_month_text, "field 'expirationMonthText'", EditText.class);
    expirationMonthView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        activity.onExpirationSectionClick(v);
      }
    });
    activity.passwordText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passwordText'",
        TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.accept_button, "field 'acceptButton' and method 'onAcceptClick'");
    activity.acceptButton = Utils.castView(view, R.id.accept_button, "field 'acceptButton'", Button.class);
    acceptView = view;
    // This throttle runs before the activity's own one-second check in onAcceptClick, so a repeat
    // tap must pass both.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        activity.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_pass_button, "field 'livePassButton' and method 'requestPassword'");
    activity.livePassButton = Utils.castView(view, R.id.live_pass_button, "field 'livePassButton'", Button.class);
    livePassView = view;
    // The live password button triggers requestPassword, which validates the card fields and
    // requests an OTP.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        activity.requestPassword();
      }
    });
    // The section container has no activity field; it is bound only as a click target.
    view = Utils.findRequiredView(source, R.id.expiration_section, "method 'onExpirationSectionClick'");
    expirationSectionView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        activity.onExpirationSectionClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardInfoActivity activity = this.activity;
    // A repeated unbind() throws, because the activity reference is cleared on the first call.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.cardText = null;
    activity.titleText = null;
    activity.balanceText = null;
    activity.cvv2Text = null;
    activity.expirationYearText = null;
    activity.expirationMonthText = null;
    activity.passwordText = null;
    activity.acceptButton = null;
    activity.livePassButton = null;

    // Clearing each listener drops the anonymous classes' references to the activity before the
    // view references are released.
    expirationYearView.setOnClickListener(null);
    expirationYearView = null;

    expirationMonthView.setOnClickListener(null);
    expirationMonthView = null;

    acceptView.setOnClickListener(null);
    acceptView = null;

    livePassView.setOnClickListener(null);
    livePassView = null;

    expirationSectionView.setOnClickListener(null);
    expirationSectionView = null;

    // The base binding is released last, after this class has cleared everything it set.
    super.unbind();
  }
}
