/*
 * Returns the looked-up owner of a destination: the destination itself, a full name, a father name
 * and a reference code, each replaceable through a setter.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

public class DestinationOwnerResponse extends BasicResponse {

  private String destination, fullName, fatherName, referenceCode;

  /**
   * The argument order is fullName, fatherName, destination, referenceCode, which differs from the
   * field order; all four are strings, so a swap compiles unnoticed.
   */
  public DestinationOwnerResponse(String fullName, String fatherName, String destination, String referenceCode) {
    this.destination = destination;
    this.fullName = fullName;
    this.fatherName = fatherName;
    this.referenceCode = referenceCode;
  }

  public String getDestination() {
    return destination;
  }

  public String getFatherName() {
    return fatherName;
  }

  public String getFullName() {
    return fullName;
  }

  public String getReferenceCode() {
    return referenceCode;
  }

  public void setDestination(String destination) {
    this.destination = destination;
  }

  public void setFatherName(String fatherName) {
    this.fatherName = fatherName;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

  public void setReferenceCode(String referenceCode) {
    this.referenceCode = referenceCode;
  }

}
