/*
 * Room DAO for the favorites_info table. It reads every row ordered by sort descending, then
 * timestamp ascending. It inserts, updates or deletes single entities or lists, or clears the
 * whole table.
 */
package app.storage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import model.FavoritesModel;

import java.util.List;

@Dao
public interface FavoritesDao {

    @Query("select * from favorites_info order by sort desc, timestamp asc")
    List<FavoritesModel> getAll();

    @Query("DELETE FROM favorites_info")
    void deleteAll();

    @Update
    void updateAll(List<FavoritesModel> information);

    @Update
    void update(FavoritesModel bean);

    @Insert
    void insertAll(List<FavoritesModel> information);

    @Delete
    void delete(FavoritesModel information);

    @Insert
    Long insert(FavoritesModel information);
}
