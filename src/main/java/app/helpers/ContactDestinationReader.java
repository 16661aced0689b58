/*
 * Turns a picked contact URI into a mobile Destination. It queries the content resolver and reads
 * the phone number and display name from the first row; a null cursor, an empty result or any
 * exception gives null instead.
 */
package app.helpers;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;

public final class ContactDestinationReader {

    /**
     * Single shared instance; the private constructor makes this the only way to reach the reader.
     */
    public static final ContactDestinationReader INSTANCE = new ContactDestinationReader();

    private ContactDestinationReader() {

    }

    @SuppressLint({"Recycle", "Range"})
    public final Destination getDestinationFromContact(
            ContentResolver contentResolver,
            Uri contactUri) {
        try {
            Cursor cursor = contentResolver.query(contactUri, null, null, null, null);
            if (cursor == null) {
                return null;
            }

            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }

                // The row must carry both the phone number and display name columns; any exception
                // while reading them goes to the outer catch, which returns null.
                String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                // The type is stored as the enum ordinal, so reordering the DestinationType
                // constants changes what gets stored here.
                return new Destination(phoneNumber, displayName, DestinationType.MOBILE.ordinal());
            } finally {
                // Runs on every path past the null check, including the early return for an empty
                // cursor.
                cursor.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
