/*
 * Binds and unbinds the activity's list field for ButterKnife, on top of the base activity
 * binding, which handles the inherited views.
 */
package co.dalvevel.izmb.ui.more.settings.shortcuts;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class SectionShortcutsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SectionShortcutsActivity activity;

  public SectionShortcutsActivity_ViewBinding(SectionShortcutsActivity activity, View view) {
    super(activity, view);

    this.activity = activity;

    // Throws if the layout has no android.R.id.list view or that view is not a RecyclerView.
    activity.list = Utils.findRequiredViewAsType(view, android.R.id.list, "field \'list\'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SectionShortcutsActivity activity = this.activity;
    // A second unbind throws here; this class's field is cleared before the superclass clears its
    // own.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.list = null;

    super.unbind();
  }
}
