/*
 * Details of a recurring ACH transfer: one Transaction plus a list of periods, each with a long
 * issue date and a factor number.
 */
package co.dalvevel.izmb.api.model.booklet;

import java.util.List;

public class AchAutoTransferDetail {
    private Transaction transaction;
    private List<Period> periods;

    public Transaction getTransaction() {
        return transaction;
    }

    public List<Period> getPeriods() {
        return periods;
    }

    public static class Period {
        /**
         * A primitive long, so a missing value reads 0 rather than null.
         */
        private long issueDate;
        private String factorNumber;

        public long getIssueDate() {
            return issueDate;
        }

        public String getFactorNumber() {
            return factorNumber;
        }
    }
}
