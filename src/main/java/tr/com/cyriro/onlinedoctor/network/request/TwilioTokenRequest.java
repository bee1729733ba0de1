/*
 * Request body for the access-token call; LoginViewModel sets the user identity and sends it
 * together with the device key.
 */
package tr.com.cyriro.onlinedoctor.network.request;

public class TwilioTokenRequest {
    private String userIdentity;

    public String getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }
}
