package tr.com.cyriro.onlinedoctor.network.response.baseResponse;

/**
 * An error shown to the user: a backend status or HTTP code and its message.
 */
public class ErrorResponse {
    private int code;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
