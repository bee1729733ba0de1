package tr.com.cyriro.onlinedoctor.model;

import tr.com.cyriro.onlinedoctor.network.response.RoomListResponseDTO;

/**
 * One row of the room list: a room from the backend and its timer.
 */
public class RoomEntity {
    private String timer;
    private RoomListResponseDTO listResponseDTOS;

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public RoomListResponseDTO getListResponseDTOS() {
        return listResponseDTOS;
    }

    public void setListResponseDTOS(RoomListResponseDTO listResponseDTOS) {
        this.listResponseDTOS = listResponseDTOS;
    }
}
