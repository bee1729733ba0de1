/*
 * Gson model for the device-key lookup reply, mapping the JSON "Result" object to a
 * CheckGlassByDeviceIDResponse beside the BaseResponse status and message. LoginViewModel
 * publishes that result only when the status is 0, and the activity then stores its device key.
 */
package tr.com.cyriro.onlinedoctor.network.response.checkGlassByDeviceID;

import com.google.gson.annotations.SerializedName;

import tr.com.cyriro.onlinedoctor.network.response.baseResponse.BaseResponse;

public class CheckGlassByDeviceIDResponseBody extends BaseResponse {
    @SerializedName("Result")
    private CheckGlassByDeviceIDResponse glassByDeviceIDResponse;

    public CheckGlassByDeviceIDResponse getGlassByDeviceIDResponse() {
        return glassByDeviceIDResponse;
    }

    public void setGlassByDeviceIDResponse(CheckGlassByDeviceIDResponse glassByDeviceIDResponse) {
        this.glassByDeviceIDResponse = glassByDeviceIDResponse;
    }
}
