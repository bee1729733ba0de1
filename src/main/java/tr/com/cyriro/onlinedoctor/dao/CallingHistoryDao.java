/*
 * Declares the operations on the calling_history table: single-row insert, delete and update, a
 * full wipe, an observable list with the newest date first, and a one-row lookup.
 * CallingHistoryDao_Impl implements them.
 */
package tr.com.cyriro.onlinedoctor.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface CallingHistoryDao {

    /**
     * A row whose id already exists is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistory(CallingHistoryEntity callingHistoryEntity);

    @Delete
    void deleteHistory(CallingHistoryEntity callingHistoryEntity);

    @Update
    void updateHistory(CallingHistoryEntity callingHistoryEntity);

    @Query("DELETE FROM calling_history")
    void deleteAllHistory();

    @Query("SELECT * FROM calling_history ORDER BY date DESC")
    Flowable<List<CallingHistoryEntity>> getAllHistory();

    /**
     * Without ORDER BY, which row comes back is not fixed.
     */
    @Query("SELECT * FROM calling_history LIMIT 1")
    Single<CallingHistoryEntity> getOneHistory();

}
