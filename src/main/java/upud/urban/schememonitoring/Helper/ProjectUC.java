/*
 * Holds one record of ten text values: achievement, who added it and when, budget used, comments,
 * two file contents with their names, and an id. The constructor sets all ten at once, and each
 * value can then be read or replaced through its getter and setter. Nothing is parsed or checked,
 * so numbers, dates and file text stay exactly as passed, and any conversion falls to the code
 * that fills or reads the object.
 */
package upud.urban.schememonitoring.Helper;

public class ProjectUC {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly without going through the setters.
     */
    String ProjectUC_Achivment,AddedBy,AddedOn,BudgetUtilized,Comments,File1_Base64,
            File1_Name,File2_Base64,File2_Name,ProjectUC_Id;

    /**
     * Arguments are assigned by position and all are Strings, so swapping two of them, such as a
     * file name and its content, compiles without error and stores each value under the other
     * field.
     */
    public ProjectUC(String projectUC_Achivment,
                     String addedBy, String addedOn, String budgetUtilized,
                     String comments, String file1_Base64,
                     String file1_Name, String file2_Base64,
                     String file2_Name, String projectUC_Id) {
        ProjectUC_Achivment = projectUC_Achivment;
        AddedBy = addedBy;
        AddedOn = addedOn;
        BudgetUtilized = budgetUtilized;
        Comments = comments;
        // The file content string is stored as passed, with no decoding and no size limit here.
        File1_Base64 = file1_Base64;
        File1_Name = file1_Name;
        File2_Base64 = file2_Base64;
        File2_Name = file2_Name;
        ProjectUC_Id = projectUC_Id;
    }

    public String getProjectUC_Achivment() {
        return ProjectUC_Achivment;
    }

    public void setProjectUC_Achivment(String projectUC_Achivment) {
        ProjectUC_Achivment = projectUC_Achivment;
    }

    public String getAddedBy() {
        return AddedBy;
    }

    public void setAddedBy(String addedBy) {
        AddedBy = addedBy;
    }

    public String getAddedOn() {
        return AddedOn;
    }

    public void setAddedOn(String addedOn) {
        AddedOn = addedOn;
    }

    public String getBudgetUtilized() {
        return BudgetUtilized;
    }

    public void setBudgetUtilized(String budgetUtilized) {
        BudgetUtilized = budgetUtilized;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getFile1_Base64() {
        return File1_Base64;
    }

    public void setFile1_Base64(String file1_Base64) {
        File1_Base64 = file1_Base64;
    }

    public String getFile1_Name() {
        return File1_Name;
    }

    public void setFile1_Name(String file1_Name) {
        File1_Name = file1_Name;
    }

    public String getFile2_Base64() {
        return File2_Base64;
    }

    public void setFile2_Base64(String file2_Base64) {
        File2_Base64 = file2_Base64;
    }

    public String getFile2_Name() {
        return File2_Name;
    }

    public void setFile2_Name(String file2_Name) {
        File2_Name = file2_Name;
    }

    public String getProjectUC_Id() {
        return ProjectUC_Id;
    }

    public void setProjectUC_Id(String projectUC_Id) {
        ProjectUC_Id = projectUC_Id;
    }
}
