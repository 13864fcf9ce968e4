/*
 * Describes one financial transaction entry: its identifier, amount, entry and transaction types,
 * transaction date, GO date and number, release and expenditure amounts, and a file path. All ten
 * values are passed to the constructor and kept as Strings. Getters and setters expose each value
 * without conversion or validation, so date formats and numeric amounts are whatever the caller
 * supplied.
 */
package upud.urban.schememonitoring.Helper;

public class FinancialBreakup_Helper {
    /**
     * Dates and amounts are held as text. Comparing two FinancialTrans_Date values as Strings
     * orders them character by character, not by calendar date, and totals of TransAmount, release
     * or expenditure figures need each value parsed first.
     */
    private String FinancialTrans_Id;
    private String TransAmount;
    private String EntryType;
    private String TransType;
    private String FinancialTrans_Date;
    private String FinancialTrans_GO_Date;
    private String FinancialTrans_GO_Number;
    private String FinancialTrans_ReleaseAmount;
    private String FinancialTrans_ExpenditureAmount;
    private String FinancialTrans_FilePath1;



    /**
     * The tenth parameter has exactly the same name as the field FinancialTrans_FilePath1, so it
     * shadows the field and the assignment must use this. to store it. The other nine parameters
     * start lowercase and assign to their fields without the prefix. Argument order matters
     * because every parameter is a String.
     */
    public FinancialBreakup_Helper(String financialTrans_Id, String transAmount, String entryType, String transType, String financialTrans_Date, String financialTrans_GO_Date, String financialTrans_GO_Number, String financialTrans_ReleaseAmount, String financialTrans_ExpenditureAmount,String FinancialTrans_FilePath1) {
        FinancialTrans_Id = financialTrans_Id;
        TransAmount = transAmount;
        EntryType = entryType;
        TransType = transType;
        FinancialTrans_Date = financialTrans_Date;
        FinancialTrans_GO_Date = financialTrans_GO_Date;
        FinancialTrans_GO_Number = financialTrans_GO_Number;
        FinancialTrans_ReleaseAmount = financialTrans_ReleaseAmount;
        FinancialTrans_ExpenditureAmount = financialTrans_ExpenditureAmount;
        this.FinancialTrans_FilePath1 =FinancialTrans_FilePath1;
    }

    public String getFinancialTrans_FilePath1() {
        return FinancialTrans_FilePath1;
    }

    /**
     * Here the parameter starts lowercase, so the bare field name refers to the field and no this.
     * is needed.
     */
    public void setFinancialTrans_FilePath1(String financialTrans_FilePath1) {
        FinancialTrans_FilePath1 = financialTrans_FilePath1;
    }

    public String getFinancialTrans_Id() {
        return FinancialTrans_Id;
    }

    public void setFinancialTrans_Id(String financialTrans_Id) {
        FinancialTrans_Id = financialTrans_Id;
    }

    public String getTransAmount() {
        return TransAmount;
    }

    public void setTransAmount(String transAmount) {
        TransAmount = transAmount;
    }

    public String getEntryType() {
        return EntryType;
    }

    public void setEntryType(String entryType) {
        EntryType = entryType;
    }

    public String getTransType() {
        return TransType;
    }

    public void setTransType(String transType) {
        TransType = transType;
    }

    public String getFinancialTrans_Date() {
        return FinancialTrans_Date;
    }

    public void setFinancialTrans_Date(String financialTrans_Date) {
        FinancialTrans_Date = financialTrans_Date;
    }

    public String getFinancialTrans_GO_Date() {
        return FinancialTrans_GO_Date;
    }

    public void setFinancialTrans_GO_Date(String financialTrans_GO_Date) {
        FinancialTrans_GO_Date = financialTrans_GO_Date;
    }

    public String getFinancialTrans_GO_Number() {
        return FinancialTrans_GO_Number;
    }

    public void setFinancialTrans_GO_Number(String financialTrans_GO_Number) {
        FinancialTrans_GO_Number = financialTrans_GO_Number;
    }

    public String getFinancialTrans_ReleaseAmount() {
        return FinancialTrans_ReleaseAmount;
    }

    public void setFinancialTrans_ReleaseAmount(String financialTrans_ReleaseAmount) {
        FinancialTrans_ReleaseAmount = financialTrans_ReleaseAmount;
    }

    public String getFinancialTrans_ExpenditureAmount() {
        return FinancialTrans_ExpenditureAmount;
    }

    public void setFinancialTrans_ExpenditureAmount(String financialTrans_ExpenditureAmount) {
        FinancialTrans_ExpenditureAmount = financialTrans_ExpenditureAmount;
    }
}
