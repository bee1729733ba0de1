/*
 * Gson model for the access-token reply: the shared BaseResponse fields plus the JSON "Result"
 * object mapped to a CdmAccessTokenResponse. LoginViewModel reads the token from it only when the
 * response status is 0.
 */
package tr.com.cyriro.onlinedoctor.network.response.cdmAccessToken;

import com.google.gson.annotations.SerializedName;

import tr.com.cyriro.onlinedoctor.network.response.baseResponse.BaseResponse;

public class CdmAccessTokenResponseBody extends BaseResponse {
    @SerializedName("Result")
    private CdmAccessTokenResponse cdmAccessTokenResponse;

    public CdmAccessTokenResponse getCdmAccessTokenResponse() {
        return cdmAccessTokenResponse;
    }

    public void setCdmAccessTokenResponse(CdmAccessTokenResponse cdmAccessTokenResponse) {
        this.cdmAccessTokenResponse = cdmAccessTokenResponse;
    }
}
