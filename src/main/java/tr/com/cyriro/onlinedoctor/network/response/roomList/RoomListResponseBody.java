/*
 * Gson model for a room-list reply whose JSON "Result" field is an array, read into a list of
 * RoomListResponseDTO beside the BaseResponse status and message. Gson leaves absent fields unset,
 * so the list is null when the reply has no "Result" key.
 */
package tr.com.cyriro.onlinedoctor.network.response.roomList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tr.com.cyriro.onlinedoctor.network.response.RoomListResponseDTO;
import tr.com.cyriro.onlinedoctor.network.response.baseResponse.BaseResponse;

public class RoomListResponseBody extends BaseResponse {
    @SerializedName("Result")
    private List<RoomListResponseDTO> roomListResponseDTOS;

    public List<RoomListResponseDTO> getRoomListResponseDTOS() {
        return roomListResponseDTOS;
    }

    public void setRoomListResponseDTOS(List<RoomListResponseDTO> roomListResponseDTOS) {
        this.roomListResponseDTOS = roomListResponseDTOS;
    }
}
