/*
 * Holds one question's name, id, type, status and answer as five Strings, all set in the
 * constructor. Each value can be read or replaced through accessors, so setAnswer can overwrite
 * the answer held since construction.
 */
package upud.urban.schememonitoring.Helper;

public class Question_Helper {
    String ProjectQuestionnaire_Name,ProjectQuestionnaire_Id,ProjectQuestionnaire_Type, QStatus, answer;

    public Question_Helper(String projectQuestionnaire_Name,
                           String projectQuestionnaire_Id,
                           String projectQuestionnaire_Type, String QStatus, String answer) {
        ProjectQuestionnaire_Name = projectQuestionnaire_Name;
        ProjectQuestionnaire_Id = projectQuestionnaire_Id;
        ProjectQuestionnaire_Type = projectQuestionnaire_Type;
        // The parameters QStatus and answer share the field names, so this. is required here. A
        // bare QStatus = QStatus would assign the parameter to itself and leave the field null.
        this.QStatus=QStatus;
        this.answer=answer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getProjectQuestionnaire_Name() {
        return ProjectQuestionnaire_Name;
    }

    public void setProjectQuestionnaire_Name(String projectQuestionnaire_Name) {
        ProjectQuestionnaire_Name = projectQuestionnaire_Name;
    }

    public String getProjectQuestionnaire_Id() {
        return ProjectQuestionnaire_Id;
    }

    public void setProjectQuestionnaire_Id(String projectQuestionnaire_Id) {
        ProjectQuestionnaire_Id = projectQuestionnaire_Id;
    }

    public String getProjectQuestionnaire_Type() {
        return ProjectQuestionnaire_Type;
    }

    public void setProjectQuestionnaire_Type(String projectQuestionnaire_Type) {
        ProjectQuestionnaire_Type = projectQuestionnaire_Type;
    }

    public String getQStatus() {
        return QStatus;
    }

    public void setQStatus(String QStatus) {
        this.QStatus = QStatus;
    }
}
