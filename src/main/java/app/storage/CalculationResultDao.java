/*
 * Room DAO for the calculation_result_info table. It counts rows, lists every row newest timestamp
 * first, deletes all rows or one entity, and inserts one entity, returning its row id.
 */
package app.storage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import model.CalculationResultModel;

import java.util.List;

@Dao
public interface CalculationResultDao {

    @Query("select count(*) from calculation_result_info")
    int count();

    @Query("select * from calculation_result_info order by timestamp desc")
    List<CalculationResultModel> getAll();

    @Query("DELETE FROM calculation_result_info")
    void deleteAll();

    @Delete
    void delete(CalculationResultModel info);

    @Insert
    Long insert(CalculationResultModel info);
}
