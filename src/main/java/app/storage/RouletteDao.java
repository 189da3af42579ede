/*
 * Room access to roulette_info: insert a list in one call, read all rows by ascending id, delete
 * every row.
 */
package app.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import entity.RouletteEntity;

import java.util.List;

@Dao
public interface RouletteDao {

    @Insert
    void insertAll(List<RouletteEntity> items);

    @Query("SELECT * FROM roulette_info ORDER BY id")
    List<RouletteEntity> getAll();

    @Query("DELETE FROM roulette_info")
    void deleteAll();
}
