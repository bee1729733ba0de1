package tr.com.cyriro.onlinedoctor.network.response.checkGlassByDeviceID;

import com.google.gson.annotations.SerializedName;

/**
 * The "Result" of getDeviceKey: the key the backend gave this device.
 */
public class CheckGlassByDeviceIDResponse {
    @SerializedName("DeviceKey")
    private String deviceKey;

    public String getDeviceKey() {
        return deviceKey;
    }
}
