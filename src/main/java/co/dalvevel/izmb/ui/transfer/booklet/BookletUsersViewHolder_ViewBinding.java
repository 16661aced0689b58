/*
 * Wires a BookletUsersViewHolder to its layout by finding the required card, active switch and
 * name views in the given root and storing them in the holder's fields. unbind() later clears
 * those fields and drops the holder reference.
 */
package co.dalvevel.izmb.ui.transfer.booklet;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class BookletUsersViewHolder_ViewBinding implements Unbinder {
  private BookletUsersViewHolder holder;

  public BookletUsersViewHolder_ViewBinding(BookletUsersViewHolder holder, View source) {
    this.holder = holder;

    holder.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'",
        CardView.class);
    holder.activeSwitch = Utils.findRequiredViewAsType(source, R.id.active_switch, "field 'activeSwitch'",
        SwitchCompat.class);
    holder.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'",
        TextView.class);
  }

  @Override
  public void unbind() {
    BookletUsersViewHolder holder = this.holder;
    // A second unbind() finds the holder reference already nulled and throws, so each binding can
    // be released only once.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.card = null;
    holder.activeSwitch = null;
    holder.name = null;
  }
}
