package upud.urban.schememonitoring.Helper;

/**
 * One answer choice of a question: its id and the name shown in the spinner.
 */
public class Spinner_Helper {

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
