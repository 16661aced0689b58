/*
 * Finds the slider, the two labels, the recipient input, the result text and the owner name text
 * in the activity's layout, and stores each one on the activity. Utils fails when a required view
 * is missing or has another type. Clicks on the convert button go to onConvertClick along with the
 * clicked view, and unbind reverses all of it.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.View;
import android.widget.TextView;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class IbanDepositConverterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IbanDepositConverterActivity target;

  private View convertView;

  public IbanDepositConverterActivity_ViewBinding(final IbanDepositConverterActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.convertTypeSlider = Utils.findRequiredViewAsType(source, R.id.convert_type_slider, "field 'convertTypeSlider'", CustomSlider.class);
    target.sourceLabel = Utils.findRequiredViewAsType(source, R.id.source_label, "field 'sourceLabel'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", MyRecipientWidget.class);
    target.resultLabel = Utils.findRequiredViewAsType(source, R.id.result_label, "field 'resultLabel'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.fullNameOwner = Utils.findRequiredViewAsType(source, R.id.full_name_owner, "field 'fullNameOwner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_convert, "method 'onConvertClick'");
    // Only the button is kept here, since it alone has a listener to remove on unbind; the other
    // views are reached through target.
    convertView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onConvertClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IbanDepositConverterActivity target = this.target;
    // A second call fails here, because the first call nulls target before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convertTypeSlider = null;
    target.sourceLabel = null;
    target.source = null;
    target.resultLabel = null;
    target.result = null;
    target.fullNameOwner = null;

    // Removing the listener drops the anonymous class's reference to the old activity, which the
    // button would otherwise hold.
    convertView.setOnClickListener(null);
    convertView = null;

    super.unbind();
  }
}
