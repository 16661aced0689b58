/*
 * Binds the RecyclerView of the ACH periods section, and releases it on unbind.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public class AchAutoDatesViewHolder_ViewBinding implements Unbinder {
  private AchAutoDatesViewHolder target;

  public AchAutoDatesViewHolder_ViewBinding(AchAutoDatesViewHolder target, View source) {
    this.target = target;

    // Throws if the section layout has no such view or it is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, 2131362404, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AchAutoDatesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
