package upud.urban.schememonitoring.model;

/**
 * A row of the district (and circle) spinner: id and name.
 */
public class Spinner_District {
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
