/*
 * Request body holding the ID value that the login step sets to the typed username.
 */
package tr.com.cyriro.onlinedoctor.network.request;

public class TokenRequest {
    private String ID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
