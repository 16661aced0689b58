/*
 * Looks up the name, action and note text views of a user details row and assigns them to the
 * holder's fields. unbind sets them back to null.
 */
package co.dalvevel.izmb.ui.booklet.details.users;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class BookletUserDetailsViewHolder_ViewBinding implements Unbinder {
  private BookletUserDetailsViewHolder target;

  public BookletUserDetailsViewHolder_ViewBinding(BookletUserDetailsViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the row layout or the view is not a
    // TextView, rather than leaving a null field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
  }

  @Override
  public void unbind() {
    BookletUserDetailsViewHolder target = this.target;
    // Only the first unbind succeeds. Later calls throw because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.action = null;
    target.note = null;
  }
}
