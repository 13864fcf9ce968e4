package upud.urban.schememonitoring.model;

/**
 * A row of the login and sign-up spinners: an id and the name shown.
 */
public class Spinner_Item {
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
