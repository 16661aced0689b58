/*
 * Connects the role text view and the nested user list of a role row to its holder. unbind
 * releases both references.
 */
package co.dalvevel.izmb.ui.booklet.details.users;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class BookletUserViewHolder_ViewBinding implements Unbinder {
  private BookletUserViewHolder target;

  public BookletUserViewHolder_ViewBinding(BookletUserViewHolder target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong view type throws while the row is being
    // created.
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookletUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields means a repeated unbind hits the null check
    // and throws.
    this.target = null;

    target.role = null;
    target.list = null;
  }
}
