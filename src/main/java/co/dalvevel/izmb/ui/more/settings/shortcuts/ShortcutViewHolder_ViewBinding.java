/*
 * Binds the holder's checkbox field to the shortcut_check view, failing if that view is missing or
 * is not a CheckBox, and nulls the field on unbind.
 */
package co.dalvevel.izmb.ui.more.settings.shortcuts;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class ShortcutViewHolder_ViewBinding implements Unbinder {
  private ShortcutViewHolder holder;

  public ShortcutViewHolder_ViewBinding(ShortcutViewHolder holder, View view) {
    this.holder = holder;

    holder.visibilityBox = Utils.findRequiredViewAsType(view, R.id.shortcut_check, "field \'visibilityBox\'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ShortcutViewHolder holder = this.holder;
    // Unbinding twice throws instead of clearing a holder that was already released.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
      this.holder = null;

      holder.visibilityBox = null;
  }
}
