/*
 * Maps each reason type name to a nested map from reason key to text, and turns one type's entries
 * into a list of TransferReason objects.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReasonResponse extends BasicResponse {

  private final Map<String, ReasonMap> reasons;

  public ReasonResponse(Map<String, ReasonMap> reasons) {
    this.reasons = reasons;
  }

  public Map<String, ReasonMap> getReasons() {
    return reasons;
  }

  /**
   * Looks up the map by the enum constant's name; a missing type gives an empty list. Otherwise
   * the result holds one TransferReason per entry, built from the key then the value, in the
   * nested map's iteration order.
   */
  public List<TransferReason> parseReasons(TransferReason.Type type) {
    List<TransferReason> list = new ArrayList<>();

    ReasonMap map = reasons.get(type.name());
    if (map != null) {
      for (Map.Entry<String, String> reason : map.getReasons().entrySet()) {
        list.add(new TransferReason(reason.getKey(), reason.getValue()));
      }
    }

    return list;
  }

  public static class ReasonMap {

    private final Map<String, String> reasons;

    public ReasonMap(Map<String, String> reasons) {
      this.reasons = reasons;
    }

    public Map<String, String> getReasons() {
      return reasons;
    }
  }

}
