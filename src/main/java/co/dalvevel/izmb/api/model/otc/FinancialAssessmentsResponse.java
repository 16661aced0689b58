/*
 * Response listing financial assessments. getItems returns the stored list, which is null if none
 * was set.
 */
package co.dalvevel.izmb.api.model.otc;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class FinancialAssessmentsResponse extends BasicResponse {
    private List<FinancialAssessment> items;

    public List<FinancialAssessment> getItems() {
        return items;
    }
}
