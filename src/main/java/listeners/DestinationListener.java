package listeners;

import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.ui.transfer.destination.DestinationsDialogFragment;

/** Host of the saved-destinations dialog: gets the chosen destination and finds a row's bank. */
public interface DestinationListener {

    void onDestinationSelected(DestinationsDialogFragment dialog, String destination);

    Bank findBank(String key);
}
