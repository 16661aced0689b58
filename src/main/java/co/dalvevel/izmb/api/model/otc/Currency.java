/*
 * Currency holding a single name string, used both in FinancialAssessment and in its request.
 */
package co.dalvevel.izmb.api.model.otc;

public class Currency {
    private String nameFa;

    public String getNameFa() {
        return nameFa;
    }
}
