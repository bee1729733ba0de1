package tr.com.cyriro.onlinedoctor.model;

/**
 * Holds the video access token of this session, shared by the login and call screens.
 */
public class TwiliTokenEntity {
    private static TwiliTokenEntity instance;
    private String token;

    public static TwiliTokenEntity getInstance() {
        if (instance == null) {
            instance = new TwiliTokenEntity();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
