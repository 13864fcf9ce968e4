package upud.urban.schememonitoring.model;

/**
 * A client of the login and sign-up spinners: its id, shown name and base URL.
 */
public class Spinner_ClientInfo extends Spinner_Item {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
