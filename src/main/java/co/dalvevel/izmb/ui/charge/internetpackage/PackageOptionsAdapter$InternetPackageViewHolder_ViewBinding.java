/*
 * Binds the description, price and duration TextViews of a package row holder to views in its item
 * layout, and fails if any id is missing. unbind only drops this object's reference to the holder
 * and throws if called twice; the holder's own fields keep their views.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class PackageOptionsAdapter$InternetPackageViewHolder_ViewBinding implements Unbinder {
  private PackageOptionsAdapter.InternetPackageViewHolder target;

  public PackageOptionsAdapter$InternetPackageViewHolder_ViewBinding(
      PackageOptionsAdapter.InternetPackageViewHolder target, View source) {
    this.target = target;

    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.duration, "field 'durationTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
