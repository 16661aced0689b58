package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;

/**
 * Type argument ties this binding to ValidCardsDialog; Factory matches it.
 */
public abstract interface ValidCardsDialogMembersInjector extends b_2<ValidCardsDialog> {

    interface Factory extends b_2.a_2<ValidCardsDialog> {
    }
}
