package androidx.work.impl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import unnamed.WorkSpec;

/**
 * Stand-in for WorkManager's Room database, which no registry here serves with these members: the
 * work specs are kept in memory by id, and o runs a query under the database's lock.
 */
public final class WorkDatabase {
    public final Map<String, WorkSpec> specs = new LinkedHashMap<>();

    public synchronized Object runInTransaction(Function<WorkDatabase, Object> query) {
        return query.apply(this);
    }
}
