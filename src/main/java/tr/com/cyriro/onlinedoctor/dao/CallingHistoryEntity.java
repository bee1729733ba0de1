/*
 * Maps one Room table row of a call record (customer name, room name, date, timer) and doubles as
 * a lazily created shared object that carries the current call's data, including a Context and a
 * room id that Room does not store.
 */
package tr.com.cyriro.onlinedoctor.dao;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One row of calling_history. The shared instance carries the room being called between the
 * screens; its context and roomId are not columns.
 */
@Entity(tableName = "calling_history")
public class CallingHistoryEntity {
    @Ignore
    private static CallingHistoryEntity instance;

    /**
     * Room treats an id of 0 as unset on insert and assigns the next value, so new rows should
     * leave it at 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    private String customerName;
    private String roomName;
    /**
     * Epoch milliseconds as a decimal string.
     */
    public String date;
    private String timer;

    @Ignore
    private Context context;
    @Ignore
    private int roomId;

    /**
     * The first call creates the object and later calls return that same one, so values set on it
     * stay until something changes them.
     */
    public static CallingHistoryEntity getInstance() {
        if (instance == null) {
            instance = new CallingHistoryEntity();
        }
        return instance;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getDate() {
        return date;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
