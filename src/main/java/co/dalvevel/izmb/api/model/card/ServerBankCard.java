/*
 * Card record sent to or read from a server. It holds a type tag, a title, an id, a version, a
 * delete flag and a nested Data with the card number, expiry and CVV2. The three argument-taking
 * constructors chain from shortest to longest: the four-argument one fixes the type to "scard" and
 * builds Data, the six-argument one adds id and version, and the seven-argument one adds the
 * delete flag. The no-argument constructor leaves every field null or false until the setters fill
 * it.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.model.BasicResponse;

public class ServerBankCard extends BasicResponse {
    private String type;
    private Data data;
    private String title;
    private String id;
    private String version;
    /**
     * The getter for this flag is named isDeleted while the field and setter use delete, so code
     * matching by name has to account for the difference.
     */
    private boolean delete;

    public ServerBankCard() {
    }

    public Data getData() {
        return this.data;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getVersion() {
        return this.version;
    }

    public boolean isDeleted() {
        return this.delete;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * This constructor receives cvv2 before expDate, but Data's constructor takes expDate before
     * cvv2. The arguments are reordered here to match, and this reordering must be kept if either
     * signature changes.
     */
    public ServerBankCard(String title, String pan, String cvv2, String expDate) {
        this.type = "scard";
        this.data = new Data(pan, expDate, cvv2);
        this.title = title;
    }

    /**
     * id and version stay null when the four-argument constructor is used directly.
     */
    public ServerBankCard(String title, String pan, String cvv2, String expDate, String id, String version) {
        this(title, pan, cvv2, expDate);
        this.id = id;
        this.version = version;
    }

    public ServerBankCard(String title, String pan, String cvv2, String expDate, String id, String version, boolean delete) {
        this(title, pan, cvv2, expDate, id, version);
        this.delete = delete;
    }

    /**
     * Mutable nested holder for the card number, expiry and CVV2 strings, with no format checks.
     */
    public static class Data {
        private String pan;
        private String expDate;
        private String cvv2;

        public Data(String pan, String expDate, String cvv2) {
            this.pan = pan;
            this.expDate = expDate;
            this.cvv2 = cvv2;
        }

        public String getCvv2() {
            return this.cvv2;
        }

        public String getExpDate() {
            return this.expDate;
        }

        public String getPan() {
            return this.pan;
        }

        public void setCvv2(String cvv2) {
            this.cvv2 = cvv2;
        }

        public void setExpDate(String expDate) {
            this.expDate = expDate;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }
    }
}
