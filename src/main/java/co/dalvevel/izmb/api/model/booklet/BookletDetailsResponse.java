/*
 * Response for the full details of one booklet. It adds permission flags, a detail type, the
 * participating users, customer and description fields, an expiration date, a destination deposit
 * and one holder field for each transfer kind. Getters return what was set, and setters allow
 * building or editing the object by hand. This class does not link detailType to which detail
 * field is filled, so readers pick among the six fields themselves. The User entries record each
 * participant's role and last action.
 */
package co.dalvevel.izmb.api.model.booklet;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookletDetailsResponse extends BookletOperationResponse {
    /**
     * Plain booleans, so any flag never set reads as false.
     */
    private boolean approvable;
    private boolean cancellable;
    private boolean editable;
    private boolean executable;
    private boolean userRemovable;
    /**
     * Unlike BookletItem.getServiceName, there is no fallback to Other here, so getDetailType may
     * return null.
     */
    private ServiceType detailType;
    private List<User> users;
    private String cif;
    private String description;
    /**
     * A long that reads as 0 when never set.
     */
    private long expirationDate;

    private String destinationDeposit;

    /**
     * The annotation makes Gson use the key NormalTransferDetail, with a capital N, instead of the
     * key derived from the field name.
     */
    @SerializedName("NormalTransferDetail")
    private NormalTransferDetail normalTransferDetail;
    /**
     * The remaining detail fields carry no annotation, so Gson derives their keys from the field
     * names under whatever naming policy is configured.
     */
    private AchTransferDetail achTransferDetail;
    private AchAutoTransferDetail achAutoTransferDetail;
    private AchBatchTransferDetail achBatchTransferDetail;
    private AutoTransferDetail autoTransferDetail;
    private BatchTransferDetail batchTransferDetail;


    public AchAutoTransferDetail getAchAutoTransferDetail() {
        return achAutoTransferDetail;
    }

    public AchBatchTransferDetail getAchBatchTransferDetail() {
        return achBatchTransferDetail;
    }

    public AchTransferDetail getAchTransferDetail() {
        return achTransferDetail;
    }

    public AutoTransferDetail getAutoTransferDetail() {
        return autoTransferDetail;
    }

    public BatchTransferDetail getBatchTransferDetail() {
        return batchTransferDetail;
    }

    public String getCif() {
        return cif;
    }

    public String getDescription() {
        return description;
    }

    public String getDestinationDeposit() {
        return destinationDeposit;
    }

    public ServiceType getDetailType() {
        return detailType;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public NormalTransferDetail getNormalTransferDetail() {
        return normalTransferDetail;
    }

    /**
     * Returns the stored list, which is null if never set.
     */
    public List<User> getUsers() {
        return users;
    }

    public boolean isApprovable() {
        return approvable;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isExecutable() {
        return executable;
    }

    public boolean isUserRemovable() {
        return userRemovable;
    }

    /**
     * Each setter stores the given reference without copying or validating it.
     */
    public void setAchAutoTransferDetail(AchAutoTransferDetail achAutoTransferDetail) {
        this.achAutoTransferDetail = achAutoTransferDetail;
    }

    public void setAchBatchTransferDetail(AchBatchTransferDetail achBatchTransferDetail) {
        this.achBatchTransferDetail = achBatchTransferDetail;
    }

    public void setAchTransferDetail(AchTransferDetail achTransferDetail) {
        this.achTransferDetail = achTransferDetail;
    }

    public void setApprovable(boolean approvable) {
        this.approvable = approvable;
    }

    public void setAutoTransferDetail(AutoTransferDetail autoTransferDetail) {
        this.autoTransferDetail = autoTransferDetail;
    }

    public void setBatchTransferDetail(BatchTransferDetail batchTransferDetail) {
        this.batchTransferDetail = batchTransferDetail;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setDestinationDeposit(String destinationDeposit) {
        this.destinationDeposit = destinationDeposit;
    }

    public void setDetailType(ServiceType detailType) {
        this.detailType = detailType;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setExecutable(boolean executable) {
        this.executable = executable;
    }

    public void setNormalTransferDetail(NormalTransferDetail normalTransferDetail) {
        this.normalTransferDetail = normalTransferDetail;
    }

    public void setUserRemovable(boolean userRemovable) {
        this.userRemovable = userRemovable;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    /**
     * Static nested participant entry, which can be created without an outer instance.
     */
    public static class User {
        private String userId;
        private String name;
        private String gender;
        private Role role;
        private boolean activeUser;
        /**
         * Typed as the BookletAction enum. Under Gson's default enum handling, JSON values match
         * constant names such as APPROVE rather than the integer codes, and BookletAction.getType
         * converts those codes.
         */
        private BookletAction lastAction;
        /**
         * A long that reads as 0 when never set.
         */
        private long lastActionDate;
        private String lastActionNote;

        public String getGender() {
            return gender;
        }

        public BookletAction getLastAction() {
            return lastAction;
        }

        public long getLastActionDate() {
            return lastActionDate;
        }

        public String getLastActionNote() {
            return lastActionNote;
        }

        public String getName() {
            return name;
        }

        public Role getRole() {
            return role;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isActiveUser() {
            return activeUser;
        }

        public void setActiveUser(boolean activeUser) {
            this.activeUser = activeUser;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setLastAction(BookletAction lastAction) {
            this.lastAction = lastAction;
        }

        public void setLastActionDate(long lastActionDate) {
            this.lastActionDate = lastActionDate;
        }

        public void setLastActionNote(String lastActionNote) {
            this.lastActionNote = lastActionNote;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRole(Role role) {
            this.role = role;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
