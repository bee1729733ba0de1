package tr.com.cyriro.onlinedoctor.network.response.baseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every backend answer: ResponseStatus 0 means success, any other value comes
 * with a Message.
 */
public class BaseResponse {
    @SerializedName("ResponseStatus")
    private int responseStatus;
    @SerializedName("Message")
    private String message;

    public int getResponseStatus() {
        return responseStatus;
    }

    public String getMessage() {
        return message;
    }
}
