/*
 * Gson fills these fields from the JSON keys CustomerId, CustomerName and RoomName; a missing key
 * leaves 0 or null, and the class has no setters.
 */
package tr.com.cyriro.onlinedoctor.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * One room of getChatListByDeviceID's "Result".
 */
public class RoomListResponseDTO {
    @SerializedName("CustomerId")
    private int customerId;
    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("RoomName")
    private String roomName;

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getRoomName() {
        return roomName;
    }
}
