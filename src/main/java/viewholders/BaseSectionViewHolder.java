package viewholders;

import android.view.ViewGroup;

import holders.BookletDetailsViewHolder;

/**
 * The same booklet details section holder, under the name the date and ACH sections use.
 */
public abstract class BaseSectionViewHolder extends BookletDetailsViewHolder {

    public BaseSectionViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }
}
