package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.bank.BankFragment;

/**
 * Type argument ties this binding to BankFragment; Factory matches it.
 */
public abstract interface BankFragmentMembersInjector extends b_2<BankFragment> {

    interface Factory extends b_2.a_2<BankFragment> {
    }
}
