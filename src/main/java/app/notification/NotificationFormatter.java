/*
 * Turns one NotificationMessage into display text: a date, a title, a body and an HTML detail
 * list. Each method picks a branch from the message's MessageType and reads fields from its
 * MessageData. The title and detail labels are looked up by building string resource names at
 * runtime, and the code falls back when a name is missing. getDetails formats the key/value map
 * that getDetailMap builds.
 */
package app.notification;

import android.content.Context;
import android.text.TextUtils;

import dates.DateFormatter;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.chapar.MessageData;
import co.dalvevel.izmb.api.model.chapar.NotificationMessage;
import co.dalvevel.izmb.model.notification.MessageType;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static co.dalvevel.izmb.model.notification.MessageType.*;

public class NotificationFormatter {
    private Context context;
    private NotificationMessage message;

    public NotificationFormatter(Context context, NotificationMessage message) {
        this.context = context;
        this.message = message;
    }

    public Date getDate() {
        // The create date is passed to Date(long), which reads it as milliseconds since the epoch.
        return new Date(message.getCreateDate());
    }

    /**
     * Returns null when there is nothing to show; otherwise it returns "label: value" pairs, each
     * followed by "<br/>", including after the last one. The map is a HashMap, so the order of the
     * lines is not fixed.
     */
    public String getDetails() {
        Map<String, String> details = getDetailMap();
        if (details == null || details.isEmpty()) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> pair : details.entrySet()) {
            // Null or empty values are skipped, as is the text "null", which is what "" + null
            // gives in getDetailMap.
            if (TextUtils.isEmpty(pair.getValue()) ||  "null".equals(pair.getValue()))
                continue;
            // For example, a TOPUP message with the key "mobile" looks for the string resource
            // notif_detail_key_topup_mobile.
            String keyResName = "notif_detail_key_" + MessageType.byType(message.getType()).name().toLowerCase() + "_" + pair.getKey().toLowerCase();
            int detailKeyResId = context.getResources().getIdentifier(keyResName,
                    "string", context.getPackageName());
            // getIdentifier returns 0 when no resource has that name, so the raw map key is used
            // as the label instead.
            if (detailKeyResId == 0) {
                result.append(pair.getKey()).append(": ").append(pair.getValue()).append("<br/>");
            } else {
                result.append(context.getString(detailKeyResId)).append(": ").append(pair.getValue()).append("<br/>");
            }
        }
        return result.toString();
    }

    /**
     * Builds the raw detail entries for each message type. Values may be null, and getDetails
     * drops those later. An entry is added only where a branch writes it, so a type with no branch
     * here gets only a possible status entry, or an empty map.
     */
    public Map<String, String> getDetailMap() {
        MessageType type = byType(message.getType());
        MessageData details = message.getGeneralResponseDto();
        // if chapar
        Map<String, String> detailsArray = new HashMap<>();
        if (CHAPAR.equals(type)) {
            // Chapar parameters are copied only when they have no otpValidationDate key. If that
            // key is present, none of the parameters are shown.
            if (details.getParameters() != null && !details.getParameters().containsKey("otpValidationDate")) {
                detailsArray.putAll(details.getParameters());
            }
            // Only a date that came from the parameters is reformatted. Other chapar keys keep
            // their raw values.
            if (detailsArray.containsKey("date")) {
                detailsArray.put("date", DateFormatter.parse(detailsArray.get("date")).format());
            }
        }

        // if loyalty
        if (LOYALTY.equals(type)) {
            detailsArray.put("point", "" + details.getPoint());
            detailsArray.put("date", DateFormatter.parse("" + details.getAchieveDate()).format());
        } else if (ADD_MOBILE.equals(type)) {
            detailsArray.put("verifycode", details.getVerificationCode());
        } else if (TRANSFER.equals(type)) {
            // An amount of 0 or null is stored as null, so getDetails hides it. For example, an
            // amount of 0 shows no amount line, and 1500 shows "1500".
            detailsArray.put("amount", details.getAmount() != null ? (details.getAmount() == 0 ? null : ("" + details.getAmount())) : null);
            detailsArray.put("date", DateFormatter.parse("" + details.getActionDate()).format());
            detailsArray.put("followup", details.getFollowupCode());
            detailsArray.put("txSerial", details.getTxSerial());
            detailsArray.put("destination", details.getDestination());
        } else if (REFUND.equals(type)) {
            detailsArray.put("amount", details.getAmount() != null ? (details.getAmount() == 0 ? null : ("" + details.getAmount())) : null);
            detailsArray.put("date", DateFormatter.parse("" + details.getActionDate()).format());
            detailsArray.put("followup", details.getFollowupCode());
            detailsArray.put("txSerial", details.getTxSerial());
        } else if (BILL.equals(type)) {
            detailsArray.put("amount", details.getAmount() != null ? (details.getAmount() == 0 ? null : ("" + details.getAmount())) : null);
            detailsArray.put("date", DateFormatter.parse("" + details.getActionDate()).format());
            detailsArray.put("followup", details.getFollowupCode());
            detailsArray.put("txSerial", details.getTxSerial());
            detailsArray.put("billId", details.getBillId());
            detailsArray.put("payId", details.getPaymentId());
        } else if (LOAN.equals(type)) {
            detailsArray.put("amount", details.getAmount() != null ? (details.getAmount() == 0 ? null : ("" + details.getAmount())) : null);
            detailsArray.put("date", DateFormatter.parse("" + details.getActionDate()).format());
            // For loans the followup entry is filled from the tracking code, not the followup
            // code. TOPUP and PIN use the external transaction id, and SME_PURCHASE uses the trace
            // number.
            detailsArray.put("followup", details.getTrackingCode());
            detailsArray.put("txSerial", details.getTxSerial());
            detailsArray.put("depositNumber", details.getDepositNumber());
            detailsArray.put("loanNumber", details.getLoanNumber());
            detailsArray.put("loanTitle", details.getLoanTitle());
        } else if (TOPUP.equals(type)) {
            detailsArray.put("amount", details.getAmount() != null ? (details.getAmount() == 0 ? null : ("" + details.getAmount())) : null);
            detailsArray.put("date", DateFormatter.parse("" + details.getActionDate()).format());
            detailsArray.put("followup", details.getExternalTxId());
            detailsArray.put("operator", details.getOperator());
            detailsArray.put("mobile", details.getMobile());
        } else if (SME_PURCHASE.equals(type)) {
            detailsArray.put("amount", details.getAmount() != null ? (details.getAmount() == 0 ? null : ("" + details.getAmount())) : null);
            detailsArray.put("date", DateFormatter.parse("" + details.getActionDate()).format());
            detailsArray.put("followup", details.getTraceNumber());
            detailsArray.put("reverse", "" + details.isReverse());
        } else if (VAS.equals(type)) {
            detailsArray.put("amount", details.getAmount() != null ? (details.getAmount() == 0 ? null : ("" + details.getAmount())) : null);
            detailsArray.put("date", DateFormatter.parse("" + details.getActionDate()).format());
            detailsArray.put("title", details.getTitle());
        } else if (PIN.equals(type)) {
            detailsArray.put("amount", details.getAmount() != null ? (details.getAmount() == 0 ? null : ("" + details.getAmount())) : null);
            detailsArray.put("date", DateFormatter.parse("" + details.getActionDate()).format());
            detailsArray.put("followup", details.getExternalTxId());
            detailsArray.put("txSerial", details.getTxSerial());
            detailsArray.put("chargeSerial", details.getChargeSerial());
            detailsArray.put("pinCode", details.getPinCode());
        }
        // if has error
        if (details.getError() != null) {
            // An error is shown under the status key, which any type can get. It also makes
            // isSuccess return false.
            detailsArray.put("status", details.getError());
        }
        return detailsArray;
    }

    /**
     * Only chapar, plain and SMS messages have a body. Chapar uses the payload and the other two
     * use the message text. Every other type returns null.
     */
    public String getBody() {
        MessageType type = MessageType.byType(message.getType());
        if (CHAPAR.equals(type)) {
            return message.getGeneralResponseDto().getPayload();
        } else if (PLAIN.equals(type)) {
            return message.getGeneralResponseDto().getMessage();
        } else if (SMS.equals(type)) {
            return message.getGeneralResponseDto().getMessage();
        }
        return null;
    }

    public String getTitle() {
        MessageType type = MessageType.byType(message.getType());
        MessageData details = message.getGeneralResponseDto();
        if (CHAPAR.equals(type)) {
            // The chapar sub-type picks a resource named notif_chapar_type_ plus that sub-type. If
            // none exists, the generic chapar message title is used.
            int detailKeyResId = context.getResources().getIdentifier("notif_chapar_type_" + details.getMessageType(),
                    "string", context.getPackageName());
            if (detailKeyResId == 0) {
                detailKeyResId = R.string.notif_chapar_type_message;
            }
            return context.getString(detailKeyResId);
        } else if (TOPUP.equals(type)) {
            // The operator picks a resource such as notif_topup_ plus the operator name, and the
            // title is formatted with the mobile number. If no such resource exists, it falls back
            // to notif_topup.
            int detailKeyResId = context.getResources().getIdentifier("notif_topup_" + details.getOperator(),
                    "string", context.getPackageName());
            if (detailKeyResId == 0) {
                detailKeyResId = R.string.notif_topup;
            }
            return context.getString(detailKeyResId, details.getMobile());
        } else if (LOYALTY.equals(type)) {
            return context.getString(R.string.notif_loyalty, details.getPoint());
        } else if (PLAIN.equals(type)) {
            return context.getString(R.string.notif_plain);
        } else if (SMS.equals(type)) {
            return context.getString(R.string.notif_sms);
        } else if (ADD_MOBILE.equals(type)) {
            return context.getString(R.string.notif_add_mobile, details.getMobileNumber());
        } else if (PIN.equals(type)) {
            return context.getString(R.string.notif_pin, details.getAmount());
        } else if (Arrays.asList(TRANSFER, REFUND, BILL, LOAN, SME_PURCHASE, VAS, PIN).contains(type)) {
            // The resource name comes from the enum name, for example TRANSFER gives
            // notif_transfer. The amount is passed as a format argument only when it is present.
            int resId = context.getResources().getIdentifier("notif_"+type.name().toLowerCase(),
                    "string", context.getPackageName());
            if (details.getAmount() != null) {
                return context.getString(resId, details.getAmount());
            } else {
                return context.getString(resId);
            }
        } else {
            // Any other type, including one not listed above, gets the general title.
            return context.getString(R.string.notif_general);
        }
    }

    public boolean isSuccess() {
        // A message counts as successful only if it has a response object and that object has no
        // error.
        return message.getGeneralResponseDto() != null &&
                message.getGeneralResponseDto().getError() == null;
    }
}
