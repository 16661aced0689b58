/*
 * Binds the single text field of the option row holder to the platform's text1 view in the row.
 * unbind forgets the holder and throws on a repeated call, leaving the holder's text field set.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class PackageOptionsAdapter$SimTypeViewHolder_ViewBinding implements Unbinder {
  private PackageOptionsAdapter.SimTypeViewHolder target;

  public PackageOptionsAdapter$SimTypeViewHolder_ViewBinding(PackageOptionsAdapter.SimTypeViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
