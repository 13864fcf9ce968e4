package upud.urban.schememonitoring.model;

/**
 * A row of the designation spinner: id and name.
 */
public class Spinner_Designation {
    private String id;
    private String name;

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String getname() {
        return name;
    }

    public void setname(String name) {
        this.name = name;
    }
}
