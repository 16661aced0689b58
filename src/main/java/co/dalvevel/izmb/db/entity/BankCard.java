/*
 * A bank card stored locally and offered through the Deposit interface with type 1, with the PAN
 * serving as its deposit number. The cifs that may use it are tracked either by a single owner cif
 * or, when that is null, by a comma-separated allowedCifs list of "#cif#" entries that
 * addAllowedCif grows and isCifAllowed searches. syncStatus holds a SyncStatus value as an int,
 * which isDeleted, isSynced and shouldSave compare. Cards built without an explicit status start
 * as SAVE.
 */
package co.dalvevel.izmb.db.entity;

import android.text.TextUtils;

import co.dalvevel.izmb.model.Deposit;

import java.io.Serializable;

public class BankCard implements Deposit, Serializable {

    public static final String CARD_UPDATED = "CardUpdated";
    public static final char CARD_NUMBER_DIVIDER = '-';
    public static final int CARD_NUMBER_DIVIDER_POSITION = 4;

    private long id;
    private String serverId;

    private long bankId;

    private Long bankAccountId;

    private String pan;

    private String cvv2;
    private String expirationDate;
    private String title;

    private Long balance;
    private Long availableBalance;
    private String cif;

    private  String allowedCifs;

    private int syncStatus;
    private String version;

    /**
     * Stores syncStatus.getValue() rather than the enum itself, so syncStatus must not be null.
     */
    public BankCard(long bankId,
                    Long bankAccountId,
                    String pan,
                    String cvv2,
                    String expirationDate,
                    String title,
                    Long balance,
                    Long availableBalance,
                    String cif,
                    String allowedCifs,
                    SyncStatus syncStatus)
    {
        this.bankId = bankId;
        this.bankAccountId = bankAccountId;
        this.pan = pan;
        this.cvv2 = cvv2;
        this.expirationDate = expirationDate;
        this.title = title;
        this.balance = balance;
        this.availableBalance = availableBalance;
        this.cif = cif;
        this.allowedCifs = allowedCifs;
        this.syncStatus = syncStatus.getValue();
    }

    public BankCard(long bankId,
                    Long bankAccountId,
                    String pan,
                    String cvv2,
                    String expirationDate,
                    String title,
                    Long balance,
                    Long availableBalance,
                    String cif,
                    String allowedCifs)
    {
        // Delegates with SyncStatus.SAVE, so shouldSave() is true for a card built this way until
        // setSyncStatus changes it.
        this(bankId, bankAccountId,
                pan, cvv2, expirationDate,
                title, balance,
                availableBalance, cif, allowedCifs, SyncStatus.SAVE);
    }


    /**
     * Luhn check that doubles the digits at even positions, counted from the start.
     */
    public static boolean isValidCardNumber(String checkNumber) {
        // Each character must be a single decimal digit; a dash or space makes parseInt throw and
        // the method return false, so divider characters must be removed first. An empty string
        // sums to 0 and returns true.
        String cardNumber = checkNumber;
        int sum = 0;
        for (int i = 0; i < cardNumber.length(); i++) {
            int n;
            try {
                n = Integer.parseInt(Character.toString(cardNumber.charAt(i)));
            } catch (NumberFormatException e) {
                return false;
            }

            // Doubles the digits at indexes 0, 2, 4 and so on, and turns a doubled value above 9
            // into its digit sum: 7 gives 14, then 4 + 1 = 5. For "4111111111111111" the sum is 8
            // + 14 + 8 = 30, which passes.
            if (i % 2 == 0) {
                n *= 2;
                if (n > 9) {
                    n = (n % 10) + 1;
                }
            }
            sum += n;
        }
        return (sum % 10 == 0);
    }

    /**
     * Does nothing when the card already has an owner cif. Otherwise it appends "#cif#" with a
     * comma unless the entry is already present: an empty list plus "12" becomes "#12#", adding
     * "34" gives "#12#,#34#", and adding "12" again changes nothing. The hashes keep "1" from
     * matching inside "#12#".
     */
    public void addAllowedCif(String cif) {
        if (this.cif != null) {
            return;
        }
        if (TextUtils.isEmpty(getAllowedCifs())) {
            setAllowedCifs("#" + cif + "#");
        } else if (!getAllowedCifs().contains("#" + cif + "#")) {
            setAllowedCifs(getAllowedCifs() + ",#" + cif + "#");
        }
    }

    public String getAllowedCifs() {
        return allowedCifs;
    }

    public Long getAvailableBalance() {
        return availableBalance;
    }


    public Long getBalance() {
        return balance;
    }

    public Long getBankAccountId() {
        return bankAccountId;
    }

    public long getBankId() {
        return bankId;
    }

    public String getCif() {
        return cif;
    }

    public String getCvv2() {
        return cvv2;
    }

    /**
     * Deposit callers see the available balance, not the balance field.
     */
    @Override
    public Long getDepositBalance() {
        return getAvailableBalance();
    }

    @Override
    public long getDepositId() {
        return getId();
    }

    @Override
    public String getDepositNumber() {
        return getPan();
    }

    @Override
    public String getDepositTitle() {
        return title == null ? title : title.trim();
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public long getId() {
        return id;
    }

    public String getPan() {
        return pan;
    }

    public String getServerId() {
        return serverId;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return 1;
    }

    public String getVersion() {
        return version;
    }

    /**
     * A null cif is never allowed. When an owner cif is set it must match exactly and allowedCifs
     * is ignored; otherwise the cif must appear wrapped in hashes in allowedCifs, so a null list
     * allows no cif.
     */
    public boolean isCifAllowed(String cif) {
        if (cif == null) {
            return false;
        }
        if (this.cif != null) {
            return this.cif.equals(cif);
        }
        return allowedCifs != null && allowedCifs.contains("#" + cif + "#");
    }

    public boolean isDeleted() {
        return syncStatus == SyncStatus.DELETE.getValue();
    }

    public boolean isSynced() {
        return syncStatus == SyncStatus.SYNCED.getValue();
    }

    public void setAllowedCifs(String allowedCifs) {
        this.allowedCifs = allowedCifs;
    }

    public void setAvailableBalance(Long availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public void setBankAccountId(Long bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public void setBankId(long bankId) {
        this.bankId = bankId;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean shouldSave() {
        return syncStatus == SyncStatus.SAVE.getValue();
    }
}
