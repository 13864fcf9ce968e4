/*
 * Holds one report row of eleven Strings: project id and name, the ULB and work totals, budget,
 * allocation, release, expenditure, balance and two progress values. The constructor supplies all
 * of them together, and getters and setters expose each one. No value is computed from another, so
 * the balance is stored as given rather than derived from budget and expenditure, and the progress
 * values are not checked against any range.
 */
package upud.urban.schememonitoring.Helper;

public class SchemaReport_Helper {
    private String Project_Id;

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

    /**
     * Returns the stored text unchanged. For example, with a budget of "100" and an expenditure of
     * "40", this returns whatever the constructor received, not "60", unless the caller passed
     * "60".
     */
    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getPhysical_Progress() {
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

    /**
     * These fields are declared below the accessors that use them, and Java resolves them
     * regardless of their position, so moving the declarations changes nothing.
     */
    private String Project_Name;
    private String Total_ULB;
    private String Project_Budget;
    private String Total_Work;
    private String BudgetAllocated;
    private String Fund_Released;
    private String Expenditure;
    private String Balance;
    private String Physical_Progress;
    private String Financial_Progress;

    /**
     * The eleven String parameters are assigned by position. Because every type is String, a
     * swapped argument such as expenditure and balance compiles and is stored under the wrong
     * name.
     */
    public SchemaReport_Helper(String
            project_Id,
            String project_Name, String total_ULB, String project_Budget,
            String total_Work, String budgetAllocated, String fund_Released,
            String expenditure, String balance, String physical_Progress,
            String financial_Progress) {
        Project_Id = project_Id;
        Project_Name = project_Name;
        Total_ULB = total_ULB;
        Project_Budget = project_Budget;
        Total_Work = total_Work;
        BudgetAllocated = budgetAllocated;
        Fund_Released = fund_Released;
        Expenditure = expenditure;
        Balance = balance;
        Physical_Progress = physical_Progress;
        Financial_Progress = financial_Progress;
    }
}
