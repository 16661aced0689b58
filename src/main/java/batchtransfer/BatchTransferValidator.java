package batchtransfer;

import android.content.Context;
import android.text.TextUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.model.DestinationType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Checks batch transfer rows before they are sent. Each method returns null when the input passes,
 * otherwise the message to show.
 */
public final class BatchTransferValidator {

    private BatchTransferValidator() {
    }

    /**
     * Checks one row: the destination format for its type, a positive amount, a numeric payment id
     * when one is given.
     */
    public static String validate(Context context, DestinationType destinationType,
                                  BatchTransferRequest.BatchTransferDestination destination) {
        String number = destination.getDestination();
        if (TextUtils.isEmpty(number))
            return context.getString(R.string.err_empty_destination);
        if (destinationType == DestinationType.IBAN ? !Bank.isValidIBAN(number) : !Bank.isValidAccount(number))
            return context.getString(destinationType == DestinationType.IBAN
                    ? R.string.invalid_destination_iban : R.string.invalid_destination_account);
        if (destination.getAmount() <= 0)
            return context.getString(R.string.invalid_amount);
        if (!TextUtils.isEmpty(destination.getFactorNumber()) && !TextUtils.isDigitsOnly(destination.getFactorNumber()))
            return context.getString(R.string.invalid_payment_id_error);
        return null;
    }

    /**
     * Checks every row and stores each row's message (or null) as its error, so the list shows
     * which rows fail. A destination may appear only once. Returns the first message found.
     */
    public static String validate(Context context, DestinationType destinationType,
                                  List<BatchTransferRequest.BatchTransferDestination> destinations) {
        if (destinations.isEmpty())
            return context.getString(R.string.err_empty_destination);
        String result = null;
        Set<String> seen = new HashSet<>();
        for (BatchTransferRequest.BatchTransferDestination destination : destinations) {
            String error = validate(context, destinationType, destination);
            if (error == null && !seen.add(destination.getDestination()))
                error = context.getString(R.string.err_destination_mismatched_or_duplicated);
            destination.setError(error);
            if (result == null)
                result = error;
        }
        return result;
    }
}
