/*
 * Holds one row of project or scheme figures as plain text: identifiers, name, budget and fund
 * amounts, expenditure, balance and progress values, each in its own String field with a getter
 * and setter. The class declares no constructor, so callers create it with the implicit
 * no-argument constructor and then fill it through setters, and every field is null until its
 * setter runs. Nothing is computed or checked here, so Balance, Financial_Progress and
 * Financial_Progress_Per are stored exactly as supplied rather than derived from the budget and
 * expenditure fields.
 */
package upud.urban.schememonitoring.Helper;

public  class Child_ListData  {
    /**
     * Every field, including the amounts and percentages, is a String. Any arithmetic or
     * comparison on them needs the caller to parse the text first and to handle null or
     * non-numeric values.
     */
    private String Project_Name;
    private String Balance;
    private String Physical_Progress;
    private String Expenditure;
    private String Project_Budget;
    private String Project_Id;
    private String BudgetAllocated;
    private String Fund_Released;
    private String Financial_Progress;
    private String Total_ULB;
    private String FinancialYear_Id;
    private String Total_Work;
    /**
     * Kept separate from Financial_Progress; the class does not relate the two, so updating one
     * leaves the other unchanged.
     */
    private String Financial_Progress_Per;

    public String getFinancialYear_Id() {
        return FinancialYear_Id;
    }

    public void setFinancialYear_Id(String financialYear_Id) {
        FinancialYear_Id = financialYear_Id;
    }

    public String getProject_Id() {
        return Project_Id;
    }

    public void setProject_Id(String project_Id) {
        Project_Id = project_Id;
    }

    public String getProject_Name() {
        return Project_Name;
    }

    public void setProject_Name(String project_Name) {
        Project_Name = project_Name;
    }

    public String getTotal_ULB() {
        return Total_ULB;
    }

    public void setTotal_ULB(String total_ULB) {
        Total_ULB = total_ULB;
    }

    public String getProject_Budget() {
        return Project_Budget;
    }

    public void setProject_Budget(String project_Budget) {
        Project_Budget = project_Budget;
    }

    public String getTotal_Work() {
        return Total_Work;
    }

    public void setTotal_Work(String total_Work) {
        Total_Work = total_Work;
    }

    public String getBudgetAllocated() {
        return BudgetAllocated;
    }

    public void setBudgetAllocated(String budgetAllocated) {
        BudgetAllocated = budgetAllocated;
    }

    public String getFund_Released() {
        return Fund_Released;
    }

    public void setFund_Released(String fund_Released) {
        Fund_Released = fund_Released;
    }

    public String getExpenditure() {
        return Expenditure;
    }

    public void setExpenditure(String expenditure) {
        Expenditure = expenditure;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String  getPhysical_Progress() {
        return Physical_Progress;
    }

    public void setPhysical_Progress(String physical_Progress) {
        Physical_Progress = physical_Progress;
    }

    public String getFinancial_Progress() {
        return Financial_Progress;
    }

    public void setFinancial_Progress(String financial_Progress) {
        Financial_Progress = financial_Progress;
    }

    public String getFinancial_Progress_Per() {
        return Financial_Progress_Per;
    }

    public void setFinancial_Progress_Per(String financial_Progress_Per) {
        Financial_Progress_Per = financial_Progress_Per;
    }

}
