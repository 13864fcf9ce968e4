/*
 * Holds one answer record that links a question id to a parent record id, together with who added
 * it, when, comments, an answer id and a status. The constructor sets all eight values at once,
 * and each can then be read or replaced through its getter and setter. No value is validated or
 * converted.
 */
package upud.urban.schememonitoring.Helper;

public class QuestionDataItem {
    /**
     * These fields are package-private, so classes in this package can also reach them without the
     * accessors.
     */
    String ProjectUC_Concent_AddedBy,ProjectUC_Concent_AddedOn,ProjectUC_Concent_Comments;
    /**
     * This id is an int, while the parent and question ids below are Strings, so code that
     * compares ids across these fields must convert one side first.
     */
    int ProjectUC_Concent_Id;
    String ProjectUC_Concent_ProjectUC_Id,ProjectUC_Concent_Questionire_Id;
    /**
     * Answer and status are plain ints with no range check, so any meaning of specific values is
     * decided by the code that sets and reads them.
     */
    int ProjectUC_Concent_Answer_Id,ProjectUC_Concent_Status;

    /**
     * Parameter types run three Strings, one int, two Strings, then two ints, so passing the two
     * trailing ints in reverse order still compiles and swaps the answer with the status.
     */
    public QuestionDataItem(String projectUC_Concent_AddedBy,
                            String projectUC_Concent_AddedOn, String projectUC_Concent_Comments,
                            int projectUC_Concent_Id, String projectUC_Concent_ProjectUC_Id,
                            String projectUC_Concent_Questionire_Id, int projectUC_Concent_Answer_Id, int projectUC_Concent_Status) {
        ProjectUC_Concent_AddedBy = projectUC_Concent_AddedBy;
        ProjectUC_Concent_AddedOn = projectUC_Concent_AddedOn;
        ProjectUC_Concent_Comments = projectUC_Concent_Comments;
        ProjectUC_Concent_Id = projectUC_Concent_Id;
        ProjectUC_Concent_ProjectUC_Id = projectUC_Concent_ProjectUC_Id;
        ProjectUC_Concent_Questionire_Id = projectUC_Concent_Questionire_Id;
        ProjectUC_Concent_Answer_Id = projectUC_Concent_Answer_Id;
        ProjectUC_Concent_Status = projectUC_Concent_Status;
    }

    public String getProjectUC_Concent_AddedBy() {
        return ProjectUC_Concent_AddedBy;
    }

    public void setProjectUC_Concent_AddedBy(String projectUC_Concent_AddedBy) {
        ProjectUC_Concent_AddedBy = projectUC_Concent_AddedBy;
    }

    public String getProjectUC_Concent_AddedOn() {
        return ProjectUC_Concent_AddedOn;
    }

    public void setProjectUC_Concent_AddedOn(String projectUC_Concent_AddedOn) {
        ProjectUC_Concent_AddedOn = projectUC_Concent_AddedOn;
    }

    public String getProjectUC_Concent_Comments() {
        return ProjectUC_Concent_Comments;
    }

    public void setProjectUC_Concent_Comments(String projectUC_Concent_Comments) {
        ProjectUC_Concent_Comments = projectUC_Concent_Comments;
    }

    public int getProjectUC_Concent_Id() {
        return ProjectUC_Concent_Id;
    }

    public void setProjectUC_Concent_Id(int projectUC_Concent_Id) {
        ProjectUC_Concent_Id = projectUC_Concent_Id;
    }

    public String getProjectUC_Concent_ProjectUC_Id() {
        return ProjectUC_Concent_ProjectUC_Id;
    }

    public void setProjectUC_Concent_ProjectUC_Id(String projectUC_Concent_ProjectUC_Id) {
        ProjectUC_Concent_ProjectUC_Id = projectUC_Concent_ProjectUC_Id;
    }

    public String getProjectUC_Concent_Questionire_Id() {
        return ProjectUC_Concent_Questionire_Id;
    }

    public void setProjectUC_Concent_Questionire_Id(String projectUC_Concent_Questionire_Id) {
        ProjectUC_Concent_Questionire_Id = projectUC_Concent_Questionire_Id;
    }

    public int getProjectUC_Concent_Answer_Id() {
        return ProjectUC_Concent_Answer_Id;
    }

    public void setProjectUC_Concent_Answer_Id(int projectUC_Concent_Answer_Id) {
        ProjectUC_Concent_Answer_Id = projectUC_Concent_Answer_Id;
    }

    public int getProjectUC_Concent_Status() {
        return ProjectUC_Concent_Status;
    }

    public void setProjectUC_Concent_Status(int projectUC_Concent_Status) {
        ProjectUC_Concent_Status = projectUC_Concent_Status;
    }
}
