package tr.com.cyriro.onlinedoctor.network.response.cdmAccessToken;

import com.google.gson.annotations.SerializedName;

/**
 * The "Result" of getTwilioAccessToken: the video access token and the identity it was made for.
 */
public class CdmAccessTokenResponse {
    @SerializedName("Token")
    private String token;
    @SerializedName("Identity")
    private String identity;

    public String getToken() {
        return token;
    }

    public String getIdentity() {
        return identity;
    }
}
