/*
 * Binds the activity's three view fields by layout id after the base binding has run, and clears
 * them again on unbind.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyRecipientWidget;

public class AddDestinationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddDestinationActivity target;

  public AddDestinationActivity_ViewBinding(AddDestinationActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or its view is not of the
    // given class, so the layout and the field types must stay in step.
    target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discreteSlider, "field 'discreteSlider'", CustomSlider.class);
    target.recipientText = Utils.findRequiredViewAsType(source, R.id.recipient_text, "field 'recipientText'", MyRecipientWidget.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", EditText.class);
  }

  @Override
  public void unbind() {
    AddDestinationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discreteSlider = null;
    target.recipientText = null;
    target.titleText = null;

    // The base fields are released only after this class's own fields are cleared.
    super.unbind();
  }
}
