package upud.urban.schememonitoring.model;

/**
 * A client of the login and sign-up spinners: its id, shown name and base URL.
 */
public class Spinner_ClientInfo {
    private String id;
    private String name;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
