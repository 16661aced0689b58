package app.di;

import co.dalvevel.izmb.ui.login.BankLoginTicketActivity;

/**
 * Both interfaces must be typed to BankLoginTicketActivity, or the binding mismatches.
 */
public interface BankLoginTicketActivityInjector extends W6.b_2<BankLoginTicketActivity> {

    interface BankLoginTicketActivityBuilder extends W6.b_2.a_2<BankLoginTicketActivity> {
    }
}
