/*
 * Declares the database that holds the calling_history table at schema version 1. getInstance
 * hands out one shared instance whose queries may run on the main thread.
 */
package tr.com.cyriro.onlinedoctor.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {CallingHistoryEntity.class}, version = 1)
public abstract class CallingHistoryDatabase extends RoomDatabase {

    public abstract CallingHistoryDao callingHistoryDao();

    public static CallingHistoryDatabase instance;

    public static CallingHistoryDatabase getInstance(Context context){
        // Built on the first call only; later calls ignore the context they pass.
        if (instance == null)
            instance = Room.databaseBuilder(context, CallingHistoryDatabase.class, "CallingHistory")
                            .allowMainThreadQueries().build();

        return instance;
    }
}
