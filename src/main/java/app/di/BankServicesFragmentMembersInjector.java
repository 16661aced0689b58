package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.bank.services.BankServicesFragment;

/**
 * Type argument ties this binding to BankServicesFragment; Factory matches it.
 */
public abstract interface BankServicesFragmentMembersInjector extends b_2<BankServicesFragment> {

    interface Factory extends b_2.a_2<BankServicesFragment> {
    }
}
