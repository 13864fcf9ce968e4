/*
 * Holds one project's name, budget, time, allowed type, path, id, HTML text and status as Strings,
 * all set by the eight-argument constructor. Accessors for the first six use an all-lowercase form
 * such as getname and setprojectID, while the HTML and status accessors keep the field's mixed
 * case, so callers must use each name exactly as written.
 */
package upud.urban.schememonitoring.Helper;

public class Schema_Helper {
    private String name;
    private String budget;
    private String time;
    private String allowtype;
    private String path;
    private String projectID;

    public String getProject_HTML() {
        return Project_HTML;
    }

    public void setProject_HTML(String project_HTML) {
        Project_HTML = project_HTML;
    }

    private String Project_HTML;

    public String getProject_Status() {
        return Project_Status;
    }

    public void setProject_Status(String project_Status) {
        Project_Status = project_Status;
    }

    private String Project_Status;

    public Schema_Helper(String name, String budget
            , String time, String allowtype, String path,String projectID,String Project_HTML,String Project_Status) {
        this.name = name;
        this.budget = budget;
        this.time = time;
        this.allowtype = allowtype;
        this.path = path;
        this.projectID = projectID;
        // The constructor parameters Project_HTML and Project_Status match the field names, so
        // this. is what makes these lines write the fields instead of reassigning the parameters.
        this.Project_HTML=Project_HTML;
       this.Project_Status=Project_Status;
    }
    public String getname() {
        return name;
    }
    public void setname(String name) {
        this.name = name;
    }
    public String getbudget() {
        return budget;
    }
    public void setbudget(String budget) {
        this.budget = budget;
    }
    public String gettime() {
        return time;
    }
    public void settime(String time) {
        this.time = time;
    }
    public String getallowtype() {
        return allowtype;
    }
    public void setallowtype(String allowtype) {
        this.allowtype = allowtype;
    }
    public String getpath() {
        return path;
    }
    public void setpath(String path) {
        this.path = path;
    }
    public String getprojectID() {
        return projectID;
    }
    public void setprojectID(String projectID) {
        this.projectID = projectID;
    }
}
