package upud.urban.schememonitoring.Helper;

/**
 * One spinner row: the id the screens read back from text_cID, and the name shown.
 */
public class SchemeList_Helper {
    private String ClassID;
    private String ClassName;

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }
}
