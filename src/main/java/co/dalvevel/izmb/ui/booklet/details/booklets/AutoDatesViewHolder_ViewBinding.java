/*
 * Binds the RecyclerView of the plain dates section, and releases it on unbind.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public class AutoDatesViewHolder_ViewBinding implements Unbinder {
  private AutoDatesViewHolder target;

  public AutoDatesViewHolder_ViewBinding(AutoDatesViewHolder target, View source) {
    this.target = target;

    // Throws if the section layout has no such view or it is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, 2131362404, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AutoDatesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
