/*
 * Two-step login over enqueued Retrofit calls that return raw JsonObject, which Gson converts into
 * the body types. Results reach LoginActivity through four SingleLiveEvent fields: loading, error,
 * device-key result and token result. onLogin sends the username to fetch a device key, and the
 * activity then calls getCdmAccessToken with that key. A call succeeds only on HTTP 200 with a
 * parsed body whose status is 0. Every other outcome fills an ErrorResponse and publishes it.
 */
package tr.com.cyriro.onlinedoctor.ui.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.com.cyriro.onlinedoctor.network.api.OnlineDoctorApi;
import tr.com.cyriro.onlinedoctor.network.request.TokenRequest;
import tr.com.cyriro.onlinedoctor.network.request.TwilioTokenRequest;
import tr.com.cyriro.onlinedoctor.network.response.baseResponse.ErrorResponse;
import tr.com.cyriro.onlinedoctor.network.response.cdmAccessToken.CdmAccessTokenResponse;
import tr.com.cyriro.onlinedoctor.network.response.cdmAccessToken.CdmAccessTokenResponseBody;
import tr.com.cyriro.onlinedoctor.network.response.checkGlassByDeviceID.CheckGlassByDeviceIDResponse;
import tr.com.cyriro.onlinedoctor.network.response.checkGlassByDeviceID.CheckGlassByDeviceIDResponseBody;
import tr.com.cyriro.onlinedoctor.util.SingleLiveEvent;

public class LoginViewModel extends ViewModel {
    /**
     * onLogin leaves this true on success, so the spinner stays up through the token call that
     * follows.
     */
    private final SingleLiveEvent<Boolean> isLoading = new SingleLiveEvent<>();
    private final SingleLiveEvent<ErrorResponse> errorResponseMLD = new SingleLiveEvent<>();
    private final SingleLiveEvent<CheckGlassByDeviceIDResponse> checkGlassByDeviceIDMLD = new SingleLiveEvent<>();
    private final SingleLiveEvent<CdmAccessTokenResponse> cdmAccessTokenResponseMLD = new SingleLiveEvent<>();


    /**
     * Step one: shows loading, sends the username as the request ID, and on a status-0 reply
     * publishes the lookup result.
     */
    public void onLogin(String username) {
        isLoading.postValue(true);
        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setID(username);

        // A fresh ErrorResponse for each call, captured by the callback and filled by whichever
        // branch fails.
        ErrorResponse errorResponse = new ErrorResponse();

        OnlineDoctorApi.getOnlineDoctorPosts().getDeviceKey(tokenRequest).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The anonymous TypeToken subclass gives the body type. The body is parsed before
                // the code check; Retrofit's body() is null for non-2xx replies, and Gson returns
                // null for that.
                Type serverType = new TypeToken<CheckGlassByDeviceIDResponseBody>() {
                }.getType();
                CheckGlassByDeviceIDResponseBody checkGlassByDeviceIDResponseBody = new Gson().fromJson(response.body(), serverType);

                // Only exactly 200 counts; any other code, other 2xx included, is reported with
                // the HTTP code and message.
                if (response.code() == 200) {
                    if (checkGlassByDeviceIDResponseBody != null) {
                        // Status 0 means success; any other status becomes the error code together
                        // with the server message.
                        if (checkGlassByDeviceIDResponseBody.getResponseStatus() == 0) {
                            // setValue is allowed because Retrofit on Android runs callbacks on
                            // the main thread. Loading is not cleared because the token step
                            // follows.
                            checkGlassByDeviceIDMLD.setValue(checkGlassByDeviceIDResponseBody.getGlassByDeviceIDResponse());
                        } else {
                            errorResponse.setCode(checkGlassByDeviceIDResponseBody.getResponseStatus());
                            errorResponse.setMessage(checkGlassByDeviceIDResponseBody.getMessage());
                            errorResponseMLD.setValue(errorResponse);
                            isLoading.postValue(false);
                        }
                    } else {
                        // A 200 reply whose body parsed to null is reported with the HTTP code and
                        // message.
                        errorResponse.setCode(response.code());
                        errorResponse.setMessage(response.message());
                        errorResponseMLD.setValue(errorResponse);
                        isLoading.postValue(false);
                    }
                } else {
                    errorResponse.setCode(response.code());
                    errorResponse.setMessage(response.message());
                    errorResponseMLD.setValue(errorResponse);
                    isLoading.postValue(false);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network or conversion failure gets a fixed message, and no code is set.
                isLoading.postValue(false);
                errorResponse.setMessage("Beklenmeyen Bir Hata Meydana Geldi");
                errorResponseMLD.postValue(errorResponse);
            }
        });
    }

    /**
     * Step two: setValue at the start needs the main thread, which holds for both callers in
     * LoginActivity, onCreate and the device-key observer.
     */
    public void getCdmAccessToken(String userIdentity, String deviceKey) {
        isLoading.setValue(true);
        ErrorResponse errorResponse = new ErrorResponse();
        TwilioTokenRequest twilioTokenRequest = new TwilioTokenRequest();

        twilioTokenRequest.setUserIdentity(userIdentity);
        OnlineDoctorApi.getOnlineDoctorPosts().getTwilioAccessToken(twilioTokenRequest, deviceKey).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                Type serverType = new TypeToken<CdmAccessTokenResponseBody>() {
                }.getType();
                // Parsed as in onLogin: a non-2xx reply gives a null body here.
                CdmAccessTokenResponseBody cdmAccessTokenResponseBody = new Gson().fromJson(response.body(), serverType);

                if (response.code() == 200) {
                    if (cdmAccessTokenResponseBody != null) {
                        if (cdmAccessTokenResponseBody.getResponseStatus() == 0) {
                            cdmAccessTokenResponseMLD.setValue(cdmAccessTokenResponseBody.getCdmAccessTokenResponse());
                        } else {
                            errorResponse.setCode(cdmAccessTokenResponseBody.getResponseStatus());
                            errorResponse.setMessage(cdmAccessTokenResponseBody.getMessage());
                            errorResponseMLD.setValue(errorResponse);
                        }
                    } else {
                        errorResponse.setCode(response.code());
                        errorResponse.setMessage(response.message());
                        errorResponseMLD.setValue(errorResponse);
                    }
                } else {
                    errorResponse.setCode(response.code());
                    errorResponse.setMessage(response.message());
                    errorResponseMLD.setValue(errorResponse);
                }
                // Loading is cleared after every response, success or error, unlike onLogin.
                isLoading.postValue(false);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Same as onLogin: fixed message, no code, and loading cleared.
                isLoading.postValue(false);
                errorResponse.setMessage("Beklenmeyen Bir Hata Meydana Geldi");
                errorResponseMLD.postValue(errorResponse);
            }
        });
    }

    public MutableLiveData<Boolean> getLoading() {
        return isLoading;
    }


    public MutableLiveData<ErrorResponse> getErrorResponseMLD() {
        return errorResponseMLD;
    }

    /**
     * LoginActivity stores the device key from each event and starts getCdmAccessToken.
     */
    public SingleLiveEvent<CheckGlassByDeviceIDResponse> getCheckGlassByDeviceIDMLD() {
        return checkGlassByDeviceIDMLD;
    }

    /**
     * LoginActivity stores the token and identity from each event and opens the room screen.
     */
    public SingleLiveEvent<CdmAccessTokenResponse> getCdmAccessTokenResponseMLD() {
        return cdmAccessTokenResponseMLD;
    }

}
