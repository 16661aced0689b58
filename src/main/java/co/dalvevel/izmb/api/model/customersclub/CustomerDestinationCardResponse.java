/*
 * Maps a JSON reply with DestinationEntities, ErrorCode, IsSuccess and Message onto fields through
 * Gson's SerializedName keys. Each list entry is a DestinationEntity whose values, its type
 * included, arrive as strings, and getDestinationType turns that type string into a
 * DestinationType for callers.
 */
package co.dalvevel.izmb.api.model.customersclub;

import com.google.gson.annotations.SerializedName;

import co.dalvevel.izmb.model.DestinationType;

import java.util.List;

public class CustomerDestinationCardResponse {

    @SerializedName("DestinationEntities")
    private List<DestinationEntity> entities;

    @SerializedName("ErrorCode")
    private int errorCode;

    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("Message")
    private String message;

    public List<DestinationEntity> getEntities() {
        return entities;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setEntities(List<DestinationEntity> entities) {
        this.entities = entities;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing response object; only
     * value has a setter, and the other fields keep what the mapping put there.
     */
    public class DestinationEntity {
        @SerializedName("CreateDate")
        private String createDate;

        @SerializedName("CustomerNumber")
        private String customerNumber;

        @SerializedName("EntityType")
        private String entityType;

        @SerializedName("Name")
        private String name;

        @SerializedName("Value")
        private String value;

        public String getCreateDate() {
            return createDate;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        /**
         * Parses entityType as a decimal int and maps 2 to IBAN, 3 to ACCOUNT, 4 to MOBILE and
         * every other number to CARD, so "1" or "9" both give CARD. A null or non-numeric
         * entityType makes Integer.valueOf throw NumberFormatException instead of returning a
         * value.
         */
        public DestinationType getDestinationType() {
            int eType = Integer.valueOf(entityType);
            switch (eType) {
                case 2:
                    return DestinationType.IBAN;
                case 3:
                    return DestinationType.ACCOUNT;
                case 4:
                    return DestinationType.MOBILE;
                default:
                    return DestinationType.CARD;
            }
        }

        public String getEntityType() {
            return entityType;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
