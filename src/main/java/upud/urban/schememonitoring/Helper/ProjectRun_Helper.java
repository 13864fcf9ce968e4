/*
 * Holds one project's record as 21 String values: names, ids, district, budget and fund totals,
 * vendor details, GO number, date and path, progress figures, tracking type and a submission date.
 * The constructor sets all of them positionally, and each value then has a plain getter and setter
 * that neither converts nor checks it. Nothing is derived inside the class, so related figures
 * such as the remaining fund or the financial percentage only agree if the caller supplies
 * agreeing values.
 */
package upud.urban.schememonitoring.Helper;

public class ProjectRun_Helper {
    /**
     * All fields are private and textual, so amounts, dates and percentages must be parsed by
     * whoever uses them, and an unset value is null. The declaration order here is not the
     * constructor's parameter order.
     */
    private String ULB_Name,Project_Name,ProjectDPR_Id,District_Name,ProjectWork_Budget,Fund_Expenditure_Total,
            Fund_Remaining, ProjectWork_Id,Fund_Allocated_Total,Vendor_Name,ProjectWork_GO_No,ProjectWork_GO_Date;
    private String ProjectWork_GO_Path,ProjectDPR_NP_JurisdictionId,ProjectDPR_Project_Id,Vendor_Mobile,Financial_Progress,Physical_Progress,Financial_Progress_Per,
            PhysicalProgressTrackingType,ProjectUC_SubmitionDate;

    /**
     * Arguments five to nine are the work id, budget, expenditure total, allocated total and
     * remaining fund, in that order. The fields at those positions are declared as budget,
     * expenditure, remaining, work id, allocated. All parameters are Strings, so swapped arguments
     * still compile and each value is filed under the other field. Call sites must therefore
     * follow this parameter list, not the field list.
     */
    public ProjectRun_Helper(String ULB_Name, String project_Name, String projectDPR_Id, String district_Name, String projectWork_Id, String projectWork_Budget, String fund_Expenditure_Total, String fund_Allocated_Total, String fund_Remaining, String vendor_Name, String projectWork_GO_No, String projectWork_GO_Date, String projectWork_GO_Path, String projectDPR_NP_JurisdictionId, String projectDPR_Project_Id, String vendor_Mobile, String financial_Progress, String physical_Progress, String financial_Progress_Per, String physicalProgressTrackingType, String projectUC_SubmitionDate) {
        // The first parameter has exactly the field's name and shadows it, so this is required
        // here. The other parameters differ from their fields in the case of the first letter,
        // which is why some lines below work without this.
        this.ULB_Name = ULB_Name;
        Project_Name = project_Name;
        ProjectDPR_Id = projectDPR_Id;
        District_Name = district_Name;
        ProjectWork_Budget = projectWork_Budget;
        Fund_Expenditure_Total = fund_Expenditure_Total;
        Fund_Remaining = fund_Remaining;
        ProjectWork_Id = projectWork_Id;
        this.Fund_Allocated_Total = fund_Allocated_Total;
        this.Vendor_Name = vendor_Name;
        this.ProjectWork_GO_No = projectWork_GO_No;
        this.ProjectWork_GO_Date = projectWork_GO_Date;
        this.ProjectWork_GO_Path = projectWork_GO_Path;
        this.ProjectDPR_NP_JurisdictionId = projectDPR_NP_JurisdictionId;
        this.ProjectDPR_Project_Id = projectDPR_Project_Id;
        this.Vendor_Mobile = vendor_Mobile;
        this.Financial_Progress = financial_Progress;
        this.Physical_Progress = physical_Progress;
        this.Financial_Progress_Per = financial_Progress_Per;
        this.PhysicalProgressTrackingType = physicalProgressTrackingType;
        ProjectUC_SubmitionDate = projectUC_SubmitionDate;
    }

    /**
     * The submission date comes back as the stored text, with no date parsing or format check.
     */
    public String getProjectUC_SubmitionDate() {
        return ProjectUC_SubmitionDate;
    }

    public void setProjectUC_SubmitionDate(String projectUC_SubmitionDate) {
        ProjectUC_SubmitionDate = projectUC_SubmitionDate;
    }

    public String getPhysicalProgressTrackingType() {
        return PhysicalProgressTrackingType;
    }

    public void setPhysicalProgressTrackingType(String physicalProgressTrackingType) {
        PhysicalProgressTrackingType = physicalProgressTrackingType;
    }

    public String getVendor_Mobile() {
        return Vendor_Mobile;
    }

    public void setVendor_Mobile(String vendor_Mobile) {
        Vendor_Mobile = vendor_Mobile;
    }

    public String getFinancial_Progress() {
        return Financial_Progress;
    }

    public void setFinancial_Progress(String financial_Progress) {
        Financial_Progress = financial_Progress;
    }

    public String getPhysical_Progress() {
        return Physical_Progress;
    }

    public void setPhysical_Progress(String physical_Progress) {
        Physical_Progress = physical_Progress;
    }

    /**
     * The percentage is stored separately from Financial_Progress, so updating one leaves the
     * other unchanged.
     */
    public String getFinancial_Progress_Per() {
        return Financial_Progress_Per;
    }

    public void setFinancial_Progress_Per(String financial_Progress_Per) {
        Financial_Progress_Per = financial_Progress_Per;
    }

    /**
     * Returns the raw text passed in; nothing here checks that it refers to an existing record.
     */
    public String getProjectDPR_Project_Id() {
        return ProjectDPR_Project_Id;
    }

    public void setProjectDPR_Project_Id(String projectDPR_Project_Id) {
        ProjectDPR_Project_Id = projectDPR_Project_Id;
    }

    public String getProjectDPR_NP_JurisdictionId() {
        return ProjectDPR_NP_JurisdictionId;
    }

    public void setProjectDPR_NP_JurisdictionId(String projectDPR_NP_JurisdictionId) {
        ProjectDPR_NP_JurisdictionId = projectDPR_NP_JurisdictionId;
    }

    public String getProjectWork_Id() {
        return ProjectWork_Id;
    }

    public void setProjectWork_Id(String projectWork_Id) {
        ProjectWork_Id = projectWork_Id;
    }

    /**
     * Not derived from the allocated and expenditure totals, so it keeps its value when either of
     * their setters is called.
     */
    public String getFund_Remaining() {
        return Fund_Remaining;
    }

    /**
     * The parameter shadows the field, so the explicit this is what makes the assignment reach the
     * field.
     */
    public void setFund_Remaining(String Fund_Remaining) {
        this.Fund_Remaining = Fund_Remaining;
    }

    public String getULB_Name() {
        return ULB_Name;
    }

    /**
     * The same shadowing as in the constructor's first parameter, hence this.
     */
    public void setULB_Name(String ULB_Name) {
        this.ULB_Name = ULB_Name;
    }


    public String getProject_Name() {
        return Project_Name;
    }

    public void setProject_Name(String project_Name) {
        Project_Name = project_Name;
    }

    public String getProjectDPR_Id() {
        return ProjectDPR_Id;
    }

    public void setProjectDPR_Id(String projectDPR_Id) {
        ProjectDPR_Id = projectDPR_Id;
    }

    public String getDistrict_Name() {
        return District_Name;
    }

    public void setDistrict_Name(String district_Name) {
        District_Name = district_Name;
    }

    public String getProjectWork_Budget() {
        return ProjectWork_Budget;
    }

    public void setProjectWork_Budget(String projectWork_Budget) {
        ProjectWork_Budget = projectWork_Budget;
    }

    public String getFund_Expenditure_Total() {
        return Fund_Expenditure_Total;
    }

    public void setFund_Expenditure_Total(String fund_Expenditure_Total) {
        Fund_Expenditure_Total = fund_Expenditure_Total;
    }

    public String getFund_Allocated_Total() {
        return Fund_Allocated_Total;
    }

    public void setFund_Allocated_Total(String fund_Allocated_Total) {
        Fund_Allocated_Total = fund_Allocated_Total;
    }

    public String getVendor_Name() {
        return Vendor_Name;
    }

    public void setVendor_Name(String vendor_Name) {
        Vendor_Name = vendor_Name;
    }

    public String getProjectWork_GO_No() {
        return ProjectWork_GO_No;
    }

    public void setProjectWork_GO_No(String projectWork_GO_No) {
        ProjectWork_GO_No = projectWork_GO_No;
    }

    public String getProjectWork_GO_Date() {
        return ProjectWork_GO_Date;
    }

    public void setProjectWork_GO_Date(String projectWork_GO_Date) {
        ProjectWork_GO_Date = projectWork_GO_Date;
    }

    /**
     * The path is returned as stored, with no resolution or existence check.
     */
    public String getProjectWork_GO_Path() {
        return ProjectWork_GO_Path;
    }

    public void setProjectWork_GO_Path(String projectWork_GO_Path) {
        ProjectWork_GO_Path = projectWork_GO_Path;
    }
}
