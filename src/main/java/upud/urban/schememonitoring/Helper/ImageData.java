/*
 * Bundles one upload record for a work item: achievement and budget-utilized values, comments, who
 * added it and when, the record, work and jurisdiction identifiers, and up to four attached files,
 * each stored as a name and its Base64 text. All sixteen values are supplied at once through the
 * constructor and are later read or replaced through getters and setters. The Base64 fields hold
 * whole file contents as Strings, so an instance's size grows with the encoded files, and that
 * text stays in memory as long as the instance is referenced.
 */
package upud.urban.schememonitoring.Helper;

public class ImageData {

    /**
     * These fields have no access modifier, so classes in the same package can read and write them
     * directly without the getters and setters. Only the accessors are visible from other
     * packages.
     */
    String ProjectUC_Achivment;
    String ProjectUC_AddedBy;
    String ProjectUC_AddedOn;
    String ProjectUC_BudgetUtilized;
    String ProjectUC_Comments;
    String ProjectUC_File1_Name;
    /**
     * Each FileN_Name field pairs with the FileN_Base64 field of the same number. The class does
     * not check that they are set together, so one can be null or empty while the other holds
     * data.
     */
    String ProjectUC_File1_Base64;
    String ProjectUC_File2_Name;
    String ProjectUC_File2_Base64;
    String ProjectUC_File3_Name;
    String ProjectUC_File3_Base64;
    String ProjectUC_File4_Name;
    String ProjectUC_File4_Base64;
    String ProjectUC_Id;
    String Work_Id;
    String JurisdictionId;

    /**
     * After the five leading record values, the parameters run in pairs for the four files, name
     * before Base64. With sixteen String parameters, a shifted argument still compiles and puts
     * data in the wrong field. The last two parameters have exactly the same names as their
     * fields, so those assignments use this. to reach the fields instead of assigning each
     * parameter to itself.
     */
    public ImageData(String projectUC_Achivment, String projectUC_AddedBy, String projectUC_AddedOn, String projectUC_BudgetUtilized, String projectUC_Comments, String projectUC_File1_Name, String projectUC_File1_Base64, String projectUC_File2_Name, String projectUC_File2_Base64, String projectUC_File3_Name, String projectUC_File3_Base64, String projectUC_File4_Name, String projectUC_File4_Base64, String projectUC_Id, String Work_Id, String JurisdictionId) {
        ProjectUC_Achivment = projectUC_Achivment;
        ProjectUC_AddedBy = projectUC_AddedBy;
        ProjectUC_AddedOn = projectUC_AddedOn;
        ProjectUC_BudgetUtilized = projectUC_BudgetUtilized;
        ProjectUC_Comments = projectUC_Comments;
        ProjectUC_File1_Name = projectUC_File1_Name;
        ProjectUC_File1_Base64 = projectUC_File1_Base64;
        ProjectUC_File2_Name = projectUC_File2_Name;
        ProjectUC_File2_Base64 = projectUC_File2_Base64;
        this.ProjectUC_File3_Name = projectUC_File3_Name;
        this.ProjectUC_File3_Base64 = projectUC_File3_Base64;
        this.ProjectUC_File4_Name = projectUC_File4_Name;
        this.ProjectUC_File4_Base64 = projectUC_File4_Base64;
        ProjectUC_Id = projectUC_Id;
        this.Work_Id = Work_Id;
        this.JurisdictionId = JurisdictionId;
    }

    public String getProjectUC_File3_Name() {
        return ProjectUC_File3_Name;
    }

    public void setProjectUC_File3_Name(String projectUC_File3_Name) {
        ProjectUC_File3_Name = projectUC_File3_Name;
    }

    public String getProjectUC_File3_Base64() {
        return ProjectUC_File3_Base64;
    }

    public void setProjectUC_File3_Base64(String projectUC_File3_Base64) {
        ProjectUC_File3_Base64 = projectUC_File3_Base64;
    }

    public String getProjectUC_File4_Name() {
        return ProjectUC_File4_Name;
    }

    public void setProjectUC_File4_Name(String projectUC_File4_Name) {
        ProjectUC_File4_Name = projectUC_File4_Name;
    }

    public String getProjectUC_File4_Base64() {
        return ProjectUC_File4_Base64;
    }

    public void setProjectUC_File4_Base64(String projectUC_File4_Base64) {
        ProjectUC_File4_Base64 = projectUC_File4_Base64;
    }

    public String getJurisdictionId() {
        return JurisdictionId;
    }

    /**
     * The setter parameter starts lowercase while the field starts uppercase, so the bare name
     * reaches the field here, even though the constructor needed this. for the same field.
     */
    public void setJurisdictionId(String jurisdictionId) {
        JurisdictionId = jurisdictionId;
    }

    public String getWork_Id() {
        return Work_Id;
    }

    public void setWork_Id(String work_Id) {
        Work_Id = work_Id;
    }

    public String getProjectUC_Achivment() {
        return ProjectUC_Achivment;
    }

    public void setProjectUC_Achivment(String projectUC_Achivment) {
        ProjectUC_Achivment = projectUC_Achivment;
    }

    public String getProjectUC_AddedBy() {
        return ProjectUC_AddedBy;
    }

    public void setProjectUC_AddedBy(String projectUC_AddedBy) {
        ProjectUC_AddedBy = projectUC_AddedBy;
    }

    public String getProjectUC_AddedOn() {
        return ProjectUC_AddedOn;
    }

    public void setProjectUC_AddedOn(String projectUC_AddedOn) {
        ProjectUC_AddedOn = projectUC_AddedOn;
    }

    public String getProjectUC_BudgetUtilized() {
        return ProjectUC_BudgetUtilized;
    }

    public void setProjectUC_BudgetUtilized(String projectUC_BudgetUtilized) {
        ProjectUC_BudgetUtilized = projectUC_BudgetUtilized;
    }

    public String getProjectUC_Comments() {
        return ProjectUC_Comments;
    }

    public void setProjectUC_Comments(String projectUC_Comments) {
        ProjectUC_Comments = projectUC_Comments;
    }

    public String getProjectUC_File1_Name() {
        return ProjectUC_File1_Name;
    }

    public void setProjectUC_File1_Name(String projectUC_File1_Name) {
        ProjectUC_File1_Name = projectUC_File1_Name;
    }

    public String getProjectUC_File1_Base64() {
        return ProjectUC_File1_Base64;
    }

    public void setProjectUC_File1_Base64(String projectUC_File1_Base64) {
        ProjectUC_File1_Base64 = projectUC_File1_Base64;
    }

    public String getProjectUC_File2_Name() {
        return ProjectUC_File2_Name;
    }

    public void setProjectUC_File2_Name(String projectUC_File2_Name) {
        ProjectUC_File2_Name = projectUC_File2_Name;
    }

    public String getProjectUC_File2_Base64() {
        return ProjectUC_File2_Base64;
    }

    public void setProjectUC_File2_Base64(String projectUC_File2_Base64) {
        ProjectUC_File2_Base64 = projectUC_File2_Base64;
    }

    public String getProjectUC_Id() {
        return ProjectUC_Id;
    }

    public void setProjectUC_Id(String projectUC_Id) {
        ProjectUC_Id = projectUC_Id;
    }
}
