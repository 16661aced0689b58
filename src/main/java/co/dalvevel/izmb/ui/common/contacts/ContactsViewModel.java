package co.dalvevel.izmb.ui.common.contacts;

import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;

import app.db.dao.DestinationDao;

import java.util.List;

/** The saved mobile-number destinations the contacts screen offers. */
public class ContactsViewModel extends ViewModel {
    private final DestinationDao destinationDao;

    public ContactsViewModel(DestinationDao destinationDao) {
        this.destinationDao = destinationDao;
    }

    /** Top-up and transfer callers both take a mobile number back, so both modes list the mobile destinations. */
    public List<Destination> buildContacts(boolean topupMode, boolean transferMode) {
        return destinationDao.getDestinationsByKind(DestinationType.MOBILE.getValue());
    }
}
