/*
 * Wraps a database query as a Callable so an executor can run it; call hands the query to the
 * database's runInTransaction and returns what that yields.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;
import java.util.function.Function;

public final class QueryTask implements Callable<Object> {
    public final Function<WorkDatabase, Object> query;
    public final WorkDatabase database;
    public final int kind;

    public QueryTask(Function<WorkDatabase, Object> query, WorkDatabase database, int kind) {
        this.query = query;
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return database.runInTransaction(query);
    }
}
