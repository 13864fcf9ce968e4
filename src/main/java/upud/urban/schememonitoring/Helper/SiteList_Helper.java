/*
 * Holds one entry of text values: date added, budget used, achievement, physical progress, record
 * id, longitude, file path, person name and mobile, and level name. The constructor fills these
 * ten values by position, and each has a getter and setter. Values are stored as given, with no
 * parsing or checks.
 */
package upud.urban.schememonitoring.Helper;

public class SiteList_Helper {
    private String SitePic_Type,AddedOn
            ,BudgetUtilized,Achivment
            ,PhysicalProgress,ProjectUC_Id
            ,ProjectUC_Longitude,ProjectUC_UC_Path,Person_Name,Person_Mobile,Level_Name;

    /**
     * Every parameter is a String, so mixing up neighbours such as person name and mobile still
     * compiles and stores each under the other's name.
     */
    public SiteList_Helper(String addedOn, String budgetUtilized,
                           String achivment, String physicalProgress,
                           String projectUC_Id, String projectUC_Longitude,
                           String projectUC_UC_Path, String person_Name,
                           String person_Mobile, String level_Name) {
        AddedOn = addedOn;
        BudgetUtilized = budgetUtilized;
        Achivment = achivment;
        PhysicalProgress = physicalProgress;
        // The longitude stays as text, so no parsing or range check against -180..180 happens
        // here.
        ProjectUC_Id = projectUC_Id;
        ProjectUC_Longitude = projectUC_Longitude;
        ProjectUC_UC_Path = projectUC_UC_Path;
        Person_Name = person_Name;
        Person_Mobile = person_Mobile;
        Level_Name = level_Name;
    }

    public String getPerson_Name() {
        return Person_Name;
    }

    public void setPerson_Name(String person_Name) {
        Person_Name = person_Name;
    }

    /**
     * The mobile number is kept as a String, so leading zeros or a plus sign survive, and no
     * format check is done.
     */
    public String getPerson_Mobile() {
        return Person_Mobile;
    }

    public void setPerson_Mobile(String person_Mobile) {
        Person_Mobile = person_Mobile;
    }

    public String getLevel_Name() {
        return Level_Name;
    }

    public void setLevel_Name(String level_Name) {
        Level_Name = level_Name;
    }

    public String getProjectUC_UC_Path() {
        return ProjectUC_UC_Path;
    }

    public void setProjectUC_UC_Path(String projectUC_UC_Path) {
        ProjectUC_UC_Path = projectUC_UC_Path;
    }

    public String getProjectUC_Id() {
        return ProjectUC_Id;
    }

    public void setProjectUC_Id(String projectUC_Id) {
        ProjectUC_Id = projectUC_Id;
    }

    public String getProjectUC_Longitude() {
        return ProjectUC_Longitude;
    }

    public void setProjectUC_Longitude(String projectUC_Longitude) {
        ProjectUC_Longitude = projectUC_Longitude;
    }

    public String getAddedOn() {
        return AddedOn;
    }

    public void setAddedOn(String addedOn) {
        AddedOn = addedOn;
    }

    /**
     * The budget stays as text, so summing budgets across entries needs a numeric parse by the
     * caller, and that parse fails on non-numeric text.
     */
    public String getBudgetUtilized() {
        return BudgetUtilized;
    }

    public void setBudgetUtilized(String budgetUtilized) {
        BudgetUtilized = budgetUtilized;
    }

    public String getAchivment() {
        return Achivment;
    }

    public void setAchivment(String achivment) {
        Achivment = achivment;
    }

    public String getPhysicalProgress() {
        return PhysicalProgress;
    }

    public void setPhysicalProgress(String physicalProgress) {
        PhysicalProgress = physicalProgress;
    }
}
