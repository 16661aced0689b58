package co.dalvevel.izmb.api.model.customersclub;

import a5.c_2;

import co.dalvevel.izmb.model.DestinationType;

import java.util.List;

public class CustomerDestinationCardResponse {

    @c_2("DestinationEntities")
    private List<DestinationEntity> entities;

    @c_2("ErrorCode")
    private int errorCode;

    @c_2("IsSuccess")
    private boolean isSuccess;

    @c_2("Message")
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
     * This is a non-static inner class, so creating one needs an enclosing
     * CustomerDestinationCardResponse instance.
     */
    public class DestinationEntity {
        @c_2("CreateDate")
        private String createDate;

        @c_2("CustomerNumber")
        private String customerNumber;

        @c_2("EntityType")
        private String entityType;

        @c_2("Name")
        private String name;

        @c_2("Value")
        private String value;

        public String getCreateDate() {
            return createDate;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        /**
         * entityType is parsed on every call. 2 gives IBAN, 3 gives ACCOUNT and 4 gives MOBILE.
         * Every other number, including 0 and 1, falls back to CARD.
         */
        public DestinationType getDestinationType() {
            // A null or non-numeric entityType throws NumberFormatException here and never reaches
            // the default branch.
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
