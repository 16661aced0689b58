package co.dalvevel.izmb.charge;

import android.app.Activity;
import android.content.Intent;

import co.dalvevel.izmb.StartApp;

/** How the charge screens are opened: as a tile of a card's services section. */
final class Services {
    private Services() {
    }

    /**
     * What a card's details screen does when its services-section widget is tapped
     * (WidgetViewHolder: the widget's intent with the card's PAN as "source"), started from
     * MainActivity: the bank tab's deposits page does not list the card in this branch, so the
     * details screen can't be reached by taps.
     */
    static Activity openAsCardWidget(Activity main, Class<? extends Activity> screen, String pan) throws Exception {
        main.startActivity(new Intent(main, screen).putExtra("source", pan).putExtra("firstSelected", false));
        return StartApp.follow(main);
    }
}
