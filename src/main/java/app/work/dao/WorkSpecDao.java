/*
 * Interface for WorkManager WorkSpec records: insertion, lookup and deletion by id, queries by
 * name, state, tag, time or limit, and updates of state, start time, output and last enqueue time.
 * Most list results are raw List, so their element types are left to implementations.
 */
package app.work.dao;

import androidx.work.Data;
import androidx.work.impl.model.WorkSpec;
import androidx.work.WorkInfo;

import java.util.List;

public interface WorkSpecDao {

    void insertWorkSpec(WorkSpec workSpec);

    List getWorkSpecIdsByName(String name);

    WorkSpec getWorkSpec(String id);

    void deleteById(String id);

    int updateStartTime(String id, long time);

    List getRunningWork();

    List getWorkSpecsByState(int state);

    List getAllWorkSpecIds();

    List getWorkSpecsByLimit(int limit);

    int updateState(WorkInfo.State state, String... workSpecIds);

    boolean hasUnfinishedWork();

    int countWorkSpecs();

    List getTagsByWorkSpec(String workSpecId);

    WorkInfo.State getState(String workSpecId);

    void setOutput(String workSpecId, Data output);

    int getRunCount(String workSpecId);

    int getAttemptCount(String workSpecId);

    List getIdsByTag(String tag);

    List getWorkSpecsByTime(long currentTimeMillis);

    void setLastEnqueueTime(String id, long time);

    List getInputData(String id);
}
