/*
 * Holds one utilization entry: date added, budget used, achievement, physical progress, latitude,
 * longitude and a file path. All seven are Strings set by the constructor and then exposed through
 * getters and setters. Nothing is parsed or validated.
 */
package upud.urban.schememonitoring.Helper;

public class Utilization_Helper {
    private String SitePic_Type,AddedOn,BudgetUtilized,Achivment,PhysicalProgress,ProjectUC_Latitude,ProjectUC_Longitude,ProjectUC_UC_Path;

    /**
     * Latitude comes before longitude in the parameter list. Both are Strings, so passing them in
     * reverse order compiles and stores each coordinate under the other's name.
     */
    public Utilization_Helper(String addedOn, String budgetUtilized, String achivment, String physicalProgress, String projectUC_Latitude, String projectUC_Longitude, String projectUC_UC_Path) {
        AddedOn = addedOn;
        BudgetUtilized = budgetUtilized;
        Achivment = achivment;
        PhysicalProgress = physicalProgress;
        // Coordinates stay as text, so a value such as "26.85" is neither converted to a number
        // nor checked against the range -90 to 90 here.
        ProjectUC_Latitude = projectUC_Latitude;
        ProjectUC_Longitude = projectUC_Longitude;
        ProjectUC_UC_Path = projectUC_UC_Path;
    }

    public String getProjectUC_UC_Path() {
        return ProjectUC_UC_Path;
    }

    public void setProjectUC_UC_Path(String projectUC_UC_Path) {
        ProjectUC_UC_Path = projectUC_UC_Path;
    }

    public String getProjectUC_Latitude() {
        return ProjectUC_Latitude;
    }

    public void setProjectUC_Latitude(String projectUC_Latitude) {
        ProjectUC_Latitude = projectUC_Latitude;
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
