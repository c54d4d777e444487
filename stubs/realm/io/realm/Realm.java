/* Stand-in for Realm's io.realm.Realm (Realm's old API is not served, and its native library cannot
 * load on the JVM): an in-memory store that every instance shares. Each model class is a table of
 * objects; a class's primary key is its field "teamId" if it has one, else "id", else it has none.
 * Writes copy the object graph in (nested objects are kept inside their parent, not in tables of
 * their own); an upsert writes over the stored object with the same key, so references to it stay
 * valid, and nested copies of that class and key elsewhere in the store become links to it, as
 * Realm's links to a keyed object see its updates. Queries hand out the stored objects themselves,
 * so changes made to them stay in the store; copyFromRealm copies them out. Transactions run at
 * once on the calling thread, one at a time. */
package io.realm;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm implements Closeable {

    /** The body of a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Object LOCK = new Object();
    private static final Map<Class<?>, List<RealmModel>> TABLES = new LinkedHashMap<>();

    private boolean closed;
    private int transactions;

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /** Empties the store. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (LOCK) {
            TABLES.clear();
        }
        return true;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (LOCK) {
            transactions++;
            try {
                transaction.execute(this);
            } finally {
                transactions--;
            }
        }
    }

    /** Runs the transaction at once on the calling thread; the callers use no result of it. */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> type) {
        checkOpen();
        return new RealmQuery<>(this, type);
    }

    /** Adds a copy of the object; fails when an object with its key is stored already. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return write(object, false);
    }

    /** Adds a copy of the object, or writes it over the stored object with the same key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return write(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(write(object, true));
        }
        return stored;
    }

    public void insertOrUpdate(RealmModel object) {
        write(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            write(object, true);
        }
    }

    /** A deep copy that no longer belongs to the store. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        synchronized (LOCK) {
            return Models.copy(object, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        Map<Object, Object> copied = new IdentityHashMap<>();
        synchronized (LOCK) {
            for (E object : objects) {
                copies.add(Models.copy(object, copied));
            }
        }
        return copies;
    }

    public void deleteAll() {
        checkInTransaction();
        TABLES.clear();
    }

    /** The stored objects of exactly this class, in the order they were first stored. */
    List<RealmModel> rows(Class<?> type) {
        checkOpen();
        synchronized (LOCK) {
            List<RealmModel> table = TABLES.get(type);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }
    }

    /** Removes these stored objects (matched by identity) from their tables. */
    void delete(Collection<?> objects) {
        checkInTransaction();
        for (Object object : objects) {
            List<RealmModel> table = TABLES.get(object.getClass());
            if (table != null) {
                table.removeIf(row -> row == object);
            }
        }
    }

    private <E extends RealmModel> E write(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<?> type = object.getClass();
        List<RealmModel> table = TABLES.computeIfAbsent(type, t -> new ArrayList<>());
        Field key = Models.keyField(type);
        RealmModel row = null;
        if (key != null) {
            Object id = Models.read(object, key);
            for (RealmModel candidate : table) {
                if (Objects.equals(Models.read(candidate, key), id)) {
                    row = candidate;
                    break;
                }
            }
            if (row != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + id + " ("
                        + type.getSimpleName() + ")");
            }
        }
        if (row == null) {
            row = (RealmModel) Models.newInstance(type);
            table.add(row);
        }
        Map<Object, Object> copied = new IdentityHashMap<>();
        copied.put(object, row);
        Models.copyFields(object, row, copied);
        if (key != null) {
            Map<Object, Object> seen = new IdentityHashMap<>();
            for (List<RealmModel> rows : TABLES.values()) {
                for (RealmModel stored : rows) {
                    link(stored, row, key, seen);
                }
            }
        }
        @SuppressWarnings("unchecked")
        E stored = (E) row;
        return stored;
    }

    /** Points the models nested in this one that have the row's class and key at the row itself, as Realm's links to a keyed object do. */
    private static void link(Object model, RealmModel row, Field key, Map<Object, Object> seen) {
        if (seen.put(model, model) != null) {
            return;
        }
        try {
            for (Field field : Models.fields(model.getClass())) {
                Object value = field.get(model);
                if (value instanceof RealmList) {
                    @SuppressWarnings("unchecked") RealmList<Object> list = (RealmList<Object>) value;
                    for (int i = 0; i < list.size(); i++) {
                        list.set(i, linked(list.get(i), row, key, seen));
                    }
                } else if (value instanceof RealmModel) {
                    field.set(model, linked(value, row, key, seen));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object linked(Object value, RealmModel row, Field key, Map<Object, Object> seen) {
        if (value != row && value != null && value.getClass() == row.getClass()
                && Objects.equals(Models.read(value, key), Models.read(row, key))) {
            return row;
        }
        if (value instanceof RealmModel) {
            link(value, row, key, seen);
        }
        return value;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (transactions == 0) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
