package app.work.dao;

import androidx.work.impl.model.WorkTag;

import java.util.List;

/**
 * Data access for work tags, implemented by {@link WorkTagDaoImpl}.
 */
public interface WorkTagDao {

    /**
     * Stores one tag for one work spec.
     */
    void insert(WorkTag workTag);

    /**
     * Returns the tag names stored for the given work spec id.
     */
    List<String> getTagsByWorkSpecId(String workSpecId);
}
