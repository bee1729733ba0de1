/*
 * Builds Retrofit services for the backend: two POST calls and one GET call, each answered as a
 * Gson JsonObject. Every getter builds a fresh Retrofit and reads the base URL property at that
 * moment, so a change to the property affects only services made afterward.
 */
package tr.com.cyriro.onlinedoctor.network.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import tr.com.cyriro.onlinedoctor.network.request.TokenRequest;
import tr.com.cyriro.onlinedoctor.network.request.TwilioTokenRequest;

/**
 * The backend's calls. Its address is the system property onlinedoctor.baseUrl, by default this
 * machine's port 8080.
 */
public class OnlineDoctorApi {
    public static final String BASE_URL_PROPERTY = "onlinedoctor.baseUrl";

    public interface OnlineDoctorPosts {
        @POST("api/deviceKey")
        Call<JsonObject> getDeviceKey(@Body TokenRequest tokenRequest);

        @POST("api/accessToken")
        Call<JsonObject> getTwilioAccessToken(@Body TwilioTokenRequest twilioTokenRequest, @Header("DeviceKey") String deviceKey);
    }

    public interface OnlineDoctorGets {
        @GET("api/chatList")
        Call<JsonObject> getChatListByDeviceID(@Query("deviceKey") String deviceKey);
    }

    public static OnlineDoctorPosts getOnlineDoctorPosts() {
        return retrofit().create(OnlineDoctorPosts.class);
    }

    public static OnlineDoctorGets getOnlineDoctorGets() {
        return retrofit().create(OnlineDoctorGets.class);
    }

    private static Retrofit retrofit() {
        // Retrofit rejects a base URL whose path does not end with '/', so a property value must
        // end with one; relative paths such as api/chatList are then appended after it.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
