/*
 * Binds the activity's list field to the RecyclerView with the list id under the source view, on
 * top of the BaseActivity bindings handled by the superclass. unbind clears the field, throws if
 * it was already called, and then lets the superclass release its own bindings.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class SelectPackageOptionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectPackageOptionsActivity target;

  public SelectPackageOptionsActivity_ViewBinding(SelectPackageOptionsActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // The lookup fails if the view is missing or is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPackageOptionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    super.unbind();
  }
}
