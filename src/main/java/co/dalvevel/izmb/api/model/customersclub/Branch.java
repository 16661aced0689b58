/*
 * Serializable holder of a branch's numeric BranchId, HeadBranchName and Name, mapped from those
 * JSON keys by Gson's SerializedName annotations and also settable by hand.
 */
package co.dalvevel.izmb.api.model.customersclub;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Branch implements Serializable {

    /**
     * A primitive int, so it reads 0 whenever BranchId is absent from the parsed JSON.
     */
    @SerializedName("BranchId")
    private int branchId;
    @SerializedName("HeadBranchName")
    private String headBranchName;
    @SerializedName("Name")
    private String name;

    public int getBranchId() {
        return branchId;
    }

    public String getHeadBranchName() {
        return headBranchName;
    }

    public String getName() {
        return name;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setHeadBranchName(String headBranchName) {
        this.headBranchName = headBranchName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
