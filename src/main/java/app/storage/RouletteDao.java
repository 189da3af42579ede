package app.storage;

import androidx.room.Dao;
import androidx.room.Insert;

import entity.RouletteEntity;

import java.util.List;

@Dao
public interface RouletteDao {

    @Insert
    void insertAll(List<RouletteEntity> items);
}
