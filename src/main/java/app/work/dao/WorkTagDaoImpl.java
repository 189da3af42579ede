/*
 * Room-style implementation of WorkTagDao over the WorkTag table of (tag, work_spec_id) pairs.
 * Inserts go through a prepared insertion adapter inside a transaction, and tag lookups run a
 * parameterized query whose cursor is copied into a list.
 */
package app.work.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkTag;

import java.util.ArrayList;
import java.util.List;

public final class WorkTagDaoImpl implements WorkTagDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<WorkTag> insertionAdapter;

    public WorkTagDaoImpl(RoomDatabase database) {
        this.database = database;

        this.insertionAdapter = new EntityInsertionAdapter<WorkTag>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE makes a row that breaks a uniqueness constraint be skipped silently
                // instead of throwing.
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkTag value) {
                // Null fields are bound as SQL NULL, and indexes 1 and 2 follow the placeholder
                // order tag, work_spec_id.
                if (value.tag == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.tag);
                }
                if (value.workSpecId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.workSpecId);
                }
            }
        };
    }

    @Override
    public void insert(WorkTag workTag) {
        // Room throws here if called from inside a suspending transaction on this thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(workTag);
            // Marks the transaction for commit; if insert throws first, endTransaction in the
            // finally block rolls it back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<String> getTagsByWorkSpecId(String workSpecId) {
        // DISTINCT collapses duplicate tags, so a tag stored twice for one id is returned once.
        final String _sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
        // The argument count 1 matches the single placeholder bound just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (workSpecId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workSpecId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Pre-sized to the row count; a spec with no tags yields an empty list, not null.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
