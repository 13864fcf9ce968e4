/*
 * Holds one project work-package record as 32 String values: location names and ids, project and
 * package identifiers, agreement details, fund totals, vendor and reporting-staff names, and
 * progress figures. The constructor fills every field at once in a fixed positional order. Each
 * field then has a plain getter and setter that read or replace it with no conversion or checks.
 * No method derives one value from another, so figures such as the remaining fund or a progress
 * percentage are only as consistent as the values passed in.
 */
package upud.urban.schememonitoring.Helper;

public class JalProject_Helper {
    /**
     * These fields have no access modifier, so code in the same package can read and write them
     * directly without going through the accessors below. Every value is kept as a String,
     * including amounts, dates, percentages and ids, so any arithmetic or date comparison must
     * parse it where it is used. A field left unset is null.
     */
    String Zone_Name,Circle_Name,Division_Name,ProjectWorkPkg_Work_Id,ProjectWorkPkg_Id,ProjectWork_Project_Id,Project_Name,ProjectWork_Name,ProjectWork_ProjectCode,
            ProjectWorkPkg_Code,ProjectWorkPkg_Name,ProjectWorkPkg_AgreementAmount,ProjectWorkPkg_Agreement_Date,
            ProjectWorkPkg_Due_Date,ProjectWorkPkg_Agreement_No,Fund_Expenditure_Total,Fund_Remaining,
            Vendor_Name,Vendor_Person_Id,Vendor_Mobile,ReportingStaff_JEAPE_Name,ReportingStaff_AEPE_Name
            ,ProjectWork_GO_Path,ProjectWork_Budget,Physical_Progress,Financial_Progress,Financial_Progress_Per,PhysicalProgressTrackingType,
            Zone_Id,Circle_Id,Division_Id,Fund_Allocated_Total;



    /**
     * The parameter order matches the field declaration order, so the 29th to 31st arguments
     * become Zone_Id, Circle_Id and Division_Id and the 32nd becomes Fund_Allocated_Total. Every
     * parameter is a String, so two arguments passed in swapped positions still compile and each
     * value is silently stored in the other's field. Null arguments are stored as null.
     */
    public JalProject_Helper(String zone_Name, String circle_Name, String division_Name, String projectWorkPkg_Work_Id, String projectWorkPkg_Id, String projectWork_Project_Id, String project_Name, String projectWork_Name, String projectWork_ProjectCode, String projectWorkPkg_Code, String projectWorkPkg_Name, String projectWorkPkg_AgreementAmount, String projectWorkPkg_Agreement_Date, String projectWorkPkg_Due_Date, String projectWorkPkg_Agreement_No, String fund_Expenditure_Total, String fund_Remaining, String vendor_Name, String vendor_Person_Id, String vendor_Mobile, String reportingStaff_JEAPE_Name, String reportingStaff_AEPE_Name, String projectWork_GO_Path, String projectWork_Budget, String physical_Progress, String financial_Progress, String financial_Progress_Per, String physicalProgressTrackingType, String zone_Id, String circle_Id, String division_Id, String Fund_Allocated_Total) {
        // Each parameter differs from its field only in the case of its first letter, which is
        // what lets these bare assignments reach the fields. Renaming a parameter to the exact
        // field name would turn its line into a self-assignment and leave that field null.
        Zone_Name = zone_Name;
        Circle_Name = circle_Name;
        Division_Name = division_Name;
        ProjectWorkPkg_Work_Id = projectWorkPkg_Work_Id;
        ProjectWorkPkg_Id = projectWorkPkg_Id;
        ProjectWork_Project_Id = projectWork_Project_Id;
        Project_Name = project_Name;
        ProjectWork_Name = projectWork_Name;
        ProjectWork_ProjectCode = projectWork_ProjectCode;
        ProjectWorkPkg_Code = projectWorkPkg_Code;
        ProjectWorkPkg_Name = projectWorkPkg_Name;
        ProjectWorkPkg_AgreementAmount = projectWorkPkg_AgreementAmount;
        ProjectWorkPkg_Agreement_Date = projectWorkPkg_Agreement_Date;
        ProjectWorkPkg_Due_Date = projectWorkPkg_Due_Date;
        ProjectWorkPkg_Agreement_No = projectWorkPkg_Agreement_No;
        Fund_Expenditure_Total = fund_Expenditure_Total;
        Fund_Remaining = fund_Remaining;
        Vendor_Name = vendor_Name;
        Vendor_Person_Id = vendor_Person_Id;
        Vendor_Mobile = vendor_Mobile;
        ReportingStaff_JEAPE_Name = reportingStaff_JEAPE_Name;
        ReportingStaff_AEPE_Name = reportingStaff_AEPE_Name;
        ProjectWork_GO_Path = projectWork_GO_Path;
        ProjectWork_Budget = projectWork_Budget;
        Physical_Progress = physical_Progress;
        Financial_Progress = financial_Progress;
        Financial_Progress_Per = financial_Progress_Per;
        PhysicalProgressTrackingType = physicalProgressTrackingType;
        Zone_Id = zone_Id;
        Circle_Id = circle_Id;
        Division_Id = division_Id;
        // This parameter has exactly the field's name and shadows it, so the explicit this is
        // needed for the value to reach the field.
        this.Fund_Allocated_Total = Fund_Allocated_Total;
    }

    /**
     * Returns the stored text unchanged; it is null if the constructor was given null and no
     * setter call has replaced it.
     */
    public String getFund_Allocated_Total() {
        return Fund_Allocated_Total;
    }

    /**
     * Unlike the constructor's parameter for this field, this parameter starts with a lowercase
     * letter, so the bare assignment reaches the field without this.
     */
    public void setFund_Allocated_Total(String fund_Allocated_Total) {
        Fund_Allocated_Total = fund_Allocated_Total;
    }

    /**
     * The ids are stored apart from the matching names, so changing an id through its setter
     * leaves the name untouched, and the two can disagree until both are set.
     */
    public String getZone_Id() {
        return Zone_Id;
    }

    public void setZone_Id(String zone_Id) {
        Zone_Id = zone_Id;
    }

    public String getCircle_Id() {
        return Circle_Id;
    }

    public void setCircle_Id(String circle_Id) {
        Circle_Id = circle_Id;
    }

    public String getDivision_Id() {
        return Division_Id;
    }

    public void setDivision_Id(String division_Id) {
        Division_Id = division_Id;
    }

    public String getZone_Name() {
        return Zone_Name;
    }

    public void setZone_Name(String zone_Name) {
        Zone_Name = zone_Name;
    }

    public String getCircle_Name() {
        return Circle_Name;
    }

    public void setCircle_Name(String circle_Name) {
        Circle_Name = circle_Name;
    }

    public String getDivision_Name() {
        return Division_Name;
    }

    public void setDivision_Name(String division_Name) {
        Division_Name = division_Name;
    }

    public String getProjectWorkPkg_Work_Id() {
        return ProjectWorkPkg_Work_Id;
    }

    public void setProjectWorkPkg_Work_Id(String projectWorkPkg_Work_Id) {
        ProjectWorkPkg_Work_Id = projectWorkPkg_Work_Id;
    }

    public String getProjectWorkPkg_Id() {
        return ProjectWorkPkg_Id;
    }

    public void setProjectWorkPkg_Id(String projectWorkPkg_Id) {
        ProjectWorkPkg_Id = projectWorkPkg_Id;
    }

    public String getProjectWork_Project_Id() {
        return ProjectWork_Project_Id;
    }

    public void setProjectWork_Project_Id(String projectWork_Project_Id) {
        ProjectWork_Project_Id = projectWork_Project_Id;
    }

    public String getProject_Name() {
        return Project_Name;
    }

    public void setProject_Name(String project_Name) {
        Project_Name = project_Name;
    }

    public String getProjectWork_Name() {
        return ProjectWork_Name;
    }

    public void setProjectWork_Name(String projectWork_Name) {
        ProjectWork_Name = projectWork_Name;
    }

    public String getProjectWork_ProjectCode() {
        return ProjectWork_ProjectCode;
    }

    public void setProjectWork_ProjectCode(String projectWork_ProjectCode) {
        ProjectWork_ProjectCode = projectWork_ProjectCode;
    }

    public String getProjectWorkPkg_Code() {
        return ProjectWorkPkg_Code;
    }

    public void setProjectWorkPkg_Code(String projectWorkPkg_Code) {
        ProjectWorkPkg_Code = projectWorkPkg_Code;
    }

    public String getProjectWorkPkg_Name() {
        return ProjectWorkPkg_Name;
    }

    public void setProjectWorkPkg_Name(String projectWorkPkg_Name) {
        ProjectWorkPkg_Name = projectWorkPkg_Name;
    }

    /**
     * The amount comes back as the text it was stored with; a caller that needs a number must
     * parse it and deal with null or non-numeric text itself.
     */
    public String getProjectWorkPkg_AgreementAmount() {
        return ProjectWorkPkg_AgreementAmount;
    }

    public void setProjectWorkPkg_AgreementAmount(String projectWorkPkg_AgreementAmount) {
        ProjectWorkPkg_AgreementAmount = projectWorkPkg_AgreementAmount;
    }

    /**
     * Dates are plain text in whatever format the caller supplied; nothing here parses, validates
     * or reformats them.
     */
    public String getProjectWorkPkg_Agreement_Date() {
        return ProjectWorkPkg_Agreement_Date;
    }

    public void setProjectWorkPkg_Agreement_Date(String projectWorkPkg_Agreement_Date) {
        ProjectWorkPkg_Agreement_Date = projectWorkPkg_Agreement_Date;
    }

    public String getProjectWorkPkg_Due_Date() {
        return ProjectWorkPkg_Due_Date;
    }

    public void setProjectWorkPkg_Due_Date(String projectWorkPkg_Due_Date) {
        ProjectWorkPkg_Due_Date = projectWorkPkg_Due_Date;
    }

    public String getProjectWorkPkg_Agreement_No() {
        return ProjectWorkPkg_Agreement_No;
    }

    public void setProjectWorkPkg_Agreement_No(String projectWorkPkg_Agreement_No) {
        ProjectWorkPkg_Agreement_No = projectWorkPkg_Agreement_No;
    }

    public String getFund_Expenditure_Total() {
        return Fund_Expenditure_Total;
    }

    public void setFund_Expenditure_Total(String fund_Expenditure_Total) {
        Fund_Expenditure_Total = fund_Expenditure_Total;
    }

    /**
     * The remaining fund is stored on its own and is not computed from the allocated and
     * expenditure totals, so setting either of those leaves this value unchanged.
     */
    public String getFund_Remaining() {
        return Fund_Remaining;
    }

    public void setFund_Remaining(String fund_Remaining) {
        Fund_Remaining = fund_Remaining;
    }

    public String getVendor_Name() {
        return Vendor_Name;
    }

    public void setVendor_Name(String vendor_Name) {
        Vendor_Name = vendor_Name;
    }

    public String getVendor_Person_Id() {
        return Vendor_Person_Id;
    }

    public void setVendor_Person_Id(String vendor_Person_Id) {
        Vendor_Person_Id = vendor_Person_Id;
    }

    public String getVendor_Mobile() {
        return Vendor_Mobile;
    }

    public void setVendor_Mobile(String vendor_Mobile) {
        Vendor_Mobile = vendor_Mobile;
    }

    public String getReportingStaff_JEAPE_Name() {
        return ReportingStaff_JEAPE_Name;
    }

    public void setReportingStaff_JEAPE_Name(String reportingStaff_JEAPE_Name) {
        ReportingStaff_JEAPE_Name = reportingStaff_JEAPE_Name;
    }

    public String getReportingStaff_AEPE_Name() {
        return ReportingStaff_AEPE_Name;
    }

    public void setReportingStaff_AEPE_Name(String reportingStaff_AEPE_Name) {
        ReportingStaff_AEPE_Name = reportingStaff_AEPE_Name;
    }

    /**
     * The path is returned exactly as stored, with no resolution or existence check.
     */
    public String getProjectWork_GO_Path() {
        return ProjectWork_GO_Path;
    }

    public void setProjectWork_GO_Path(String projectWork_GO_Path) {
        ProjectWork_GO_Path = projectWork_GO_Path;
    }

    public String getProjectWork_Budget() {
        return ProjectWork_Budget;
    }

    public void setProjectWork_Budget(String projectWork_Budget) {
        ProjectWork_Budget = projectWork_Budget;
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
     * Kept separately from Financial_Progress, so setting one does not update the other.
     */
    public String getFinancial_Progress_Per() {
        return Financial_Progress_Per;
    }

    public void setFinancial_Progress_Per(String financial_Progress_Per) {
        Financial_Progress_Per = financial_Progress_Per;
    }

    /**
     * Any text is accepted and returned; no set of allowed values is enforced here.
     */
    public String getPhysicalProgressTrackingType() {
        return PhysicalProgressTrackingType;
    }

    public void setPhysicalProgressTrackingType(String physicalProgressTrackingType) {
        PhysicalProgressTrackingType = physicalProgressTrackingType;
    }
}
