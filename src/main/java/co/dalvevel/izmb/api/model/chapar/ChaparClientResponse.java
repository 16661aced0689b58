/*
 * Response envelope that extends BasicResponse with one ChaparClient payload. ChaparClient is a
 * mutable record holding a uuid, a mobile number, two long date values and an ACTIVE/INACTIVE
 * status. Callers either build the client and pass it to the one-argument constructor, or use the
 * no-argument constructor and then setData; getData returns null until one of these has run.
 */
package co.dalvevel.izmb.api.model.chapar;

import co.dalvevel.izmb.model.BasicResponse;

public class ChaparClientResponse extends BasicResponse {

    /**
     * Two-value status stored on each ChaparClient.
     */
    public enum ClientStatus {
        ACTIVE, INACTIVE
    }

    public static class ChaparClient {

        private String uuid;

        private String mobileNo;

        private long registerDate;

        private long lastUpdateDate;

        private ClientStatus status;

        /**
         * Stores all five values as given with no checks, so a null uuid, mobileNo or status is
         * kept as is.
         */
        public ChaparClient(String uuid, String mobileNo, long registerDate, long lastUpdateDate, ClientStatus status) {
            this.uuid = uuid;
            this.mobileNo = mobileNo;
            this.registerDate = registerDate;
            this.lastUpdateDate = lastUpdateDate;

            this.status = status;
        }

        public long getLastUpdateDate() {
            return lastUpdateDate;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public long getRegisterDate() {
            return registerDate;
        }

        public ClientStatus getStatus() {
            return status;
        }

        public String getUuid() {
            return uuid;
        }

        public void setLastUpdateDate(long lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setRegisterDate(long registerDate) {
            this.registerDate = registerDate;
        }

        public void setStatus(ClientStatus status) {
            this.status = status;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * getData returns this same instance, so changes made through the client's setters are visible
     * through the response.
     */
    private ChaparClient data;

    public ChaparClientResponse() {
    }

    public ChaparClient getData() {
        return data;
    }

    public void setData(ChaparClient data) {
        this.data = data;
    }


    /**
     * Shortcut for the no-argument constructor followed by setData.
     */
    public ChaparClientResponse(ChaparClient data) {
        this.data = data;
    }

}
