/*
 * Sets the CardRepository on an AddCardActivity; being in the same package lets it write the
 * package-private field directly.
 */
package co.dalvevel.izmb.ui.bank.deposits.cardaddition;

import app.repository.CardRepository;
public final class AddCardActivityInjector {

    public static void setCardRepository(AddCardActivity instance, CardRepository value) {
        instance.cardRepository = value;
    }
}
