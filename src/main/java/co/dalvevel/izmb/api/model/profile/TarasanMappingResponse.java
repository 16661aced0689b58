/*
 * Pairs one account record with an array of user info entries in a response that extends
 * BasicResponse. TrasanAccountInfo holds the account, card, shaba and owner strings for one
 * account, and each UserInfo holds an id, a type string, a value and a status. Both nested types
 * are inner classes bound to an enclosing TarasanMappingResponse. All their fields are final,
 * filled once by the constructors and read back through getters.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.model.BasicResponse;

public class TarasanMappingResponse extends BasicResponse {
    private final TrasanAccountInfo trasan;
    /**
     * The reference is final, but the elements of the array it points to can still be replaced.
     */
    private final UserInfo[] userVerifiableInfos;

    public TarasanMappingResponse(TrasanAccountInfo trasan, UserInfo[] userVerifiableInfos) {
        this.trasan = trasan;
        this.userVerifiableInfos = userVerifiableInfos;
    }

    public TrasanAccountInfo getTrasan() {
        return trasan;
    }

    /**
     * Returns the array itself rather than a copy, so writes into it change this response.
     */
    public UserInfo[] getUserVerifiableInfos() {
        return userVerifiableInfos;
    }

    /**
     * Groups the bank and owner strings for a single account; the shaba value carries its own bank
     * name, kept apart from accountBank and cardBank.
     */
    public class TrasanAccountInfo {

        private final String accountBank;
        private final String account;
        private final String cardBank;
        private final String cardPan;
        private final String shaba;
        private final String ownerFullName;
        private final String shabaBankName;

        public TrasanAccountInfo(String accountBank,
                                 String account,
                                 String cardBank,
                                 String cardPan,
                                 String shaba,
                                 String ownerFullName,
                                 String shabaBankName) {
            this.accountBank = accountBank;
            this.account = account;
            this.cardBank = cardBank;
            this.cardPan = cardPan;
            this.shaba = shaba;
            this.ownerFullName = ownerFullName;
            this.shabaBankName = shabaBankName;
        }

        public String getAccount() {
            return account;
        }

        public String getAccountBank() {
            return accountBank;
        }

        public String getCardBank() {
            return cardBank;
        }

        public String getCardPan() {
            return cardPan;
        }

        public String getOwnerFullName() {
            return ownerFullName;
        }

        public String getShaba() {
            return shaba;
        }

        public String getShabaBankName() {
            return shabaBankName;
        }
    }

    /**
     * One entry whose meaning depends on infoType; value and status are plain strings read as
     * given.
     */
    public class UserInfo {
        private final long id;
        private final String infoType;
        private final String value;
        private final String status;

        public UserInfo(long id,
                        String infoType,
                        String value,
                        String status) {
            this.id = id;
            this.infoType = infoType;
            this.value = value;
            this.status = status;
        }

        public long getId() {
            return id;
        }

        public String getInfoType() {
            return infoType;
        }

        public String getStatus() {
            return status;
        }

        public String getValue() {
            return value;
        }
    }
}
