/*
 * Summary of one cheque book: its number, issue date, deposit number and a count of its cheques
 * per status, exposed through getters only with no setters or constructor.
 */
package co.dalvevel.izmb.api.model.cheque;

public class ChequeBook {
    /**
     * A long, unlike ChequeSheetItem's String number, so any leading zeros in a book number cannot
     * be kept.
     */
    private long number;
    private long issueDate;
    /**
     * The six counts are separate ints; nothing in this class relates them to each other or to a
     * book size.
     */
    private int numberOfPassCheque;
    private int numberOfPartialCashCheque;
    private int numberOfPermanentBlockedCheque;
    private int numberOfTemporaryBlockCheque;
    private int numberOfUnusedCheque;
    private int numberOfRejectCheque;
    private String depositNumber;

    public long getNumber() {
        return number;
    }

    public long getIssueDate() {
        return issueDate;
    }

    public int getNumberOfPassCheque() {
        return numberOfPassCheque;
    }

    public int getNumberOfPartialCashCheque() {
        return numberOfPartialCashCheque;
    }

    public int getNumberOfPermanentBlockedCheque() {
        return numberOfPermanentBlockedCheque;
    }

    public int getNumberOfTemporaryBlockCheque() {
        return numberOfTemporaryBlockCheque;
    }

    public int getNumberOfUnusedCheque() {
        return numberOfUnusedCheque;
    }

    public int getNumberOfRejectCheque() {
        return numberOfRejectCheque;
    }

    public String getDepositNumber() {
        return depositNumber;
    }
}
