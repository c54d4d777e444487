/*
 * Backs a TeamCounters object with one row of a Realm table, so reads and writes of its five
 * integer fields go straight to that row's columns. On first use, each instance takes its realm,
 * row and column info from the thread's current object context, and each accessor runs the realm's
 * validity check before it touches the row. Static helpers create the schema and table, check an
 * existing table against the expected layout, copy or insert unmanaged objects by their teamId
 * primary key, and turn a managed object into a plain detached copy. The teamId key can only be
 * set while the object is still under construction.
 */
package io.realm;

import com.tornevel.data.model.TeamCounters;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Overrides the parent's accessors so that each value lives in the row held by c rather than in a
 * Java field; through these overrides, e and a(long) map to teamId, f/a(int) to total, g/b to
 * like, h/c to dislike and i/d to maybe.
 */
public class TeamCountersRealmProxy extends com.tornevel.data.model.TeamCounters
    implements RealmObjectProxy, by {

    /**
     * Filled by k() from the object context; its a to e entries are passed as the column index for
     * teamId, total, like, dislike and maybe, in that order, as the validation method and toString
     * show.
     */
    private bx b;
    /**
     * Holds this object's realm, row, default-value flag and excluded fields. It stays null until
     * k() runs, which is why every accessor tests it first.
     */
    private ProxyState c;
    /**
     * The five persisted field names, in the same order as the columns, wrapped so the list cannot
     * be modified after the static block.
     */
    private static final List<String> d;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("teamId");
        fieldNames.add("total");
        fieldNames.add("like");
        fieldNames.add("dislike");
        fieldNames.add("maybe");
        d = Collections.unmodifiableList(fieldNames);
    }

    /**
     * If the superclass constructor called an overridden accessor, k() has already run and c is
     * set, so the null check stops a second ProxyState from replacing it. Once construction is
     * marked finished, setters write through the row and the teamId setter throws.
     */
    TeamCountersRealmProxy() {
        if (c == null) {
            k();
        }
        c.setConstructionFinished();
    }

    /**
     * Reads the thread-local context that the caller fills in just before constructing a proxy
     * (see the copy path, which sets it and clears it in a finally block). The ProxyState must
     * exist before its realm, row and flags are set on it.
     */
    private void k() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.b = (bx) context.getColumnInfo();
        this.c = new ProxyState<com.tornevel.data.model.TeamCounters>(com.tornevel.data.model.TeamCounters.class, this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns teamId as the raw long stored in the row, after the realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public long e() {
        if (c == null) {
            k();
        }
        c.getRealm$realm().checkIfValid();
        return (long) c.getRow$realm().getLong(b.a);
    }

    /**
     * During construction this does nothing, because the key was already written when the row was
     * created. After construction it checks the realm and then always throws, so a managed
     * object's teamId can never change.
     */
    @Override
    public void a(long value) {
        if (c == null) {
            k();
        }
        /* The primary key is fixed once the object has been constructed. */
        if (!c.isUnderConstruction()) {
            c.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'teamId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads total as a long from the row and narrows it to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int f() {
        if (c == null) {
            k();
        }
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.b);
    }

    /**
     * While under construction, the value is dropped unless the context allowed default values; if
     * it is accepted, it is written through the table at the row's index. After construction, the
     * realm is checked and the value is written directly on the row.
     */
    @Override
    public void a(int value) {
        if (c == null) {
            k();
        }
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            row.getTable().setLong(b.b, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.b, value);
    }

    /**
     * Same read pattern as f(), for the like column.
     */
    @Override
    @SuppressWarnings("cast")
    public int g() {
        if (c == null) {
            k();
        }
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.c);
    }

    /**
     * Same construction and default-value rules as a(int), applied to the like column.
     */
    @Override
    public void b(int value) {
        if (c == null) {
            k();
        }
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            row.getTable().setLong(b.c, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.c, value);
    }

    /**
     * Same read pattern as f(), for the dislike column.
     */
    @Override
    @SuppressWarnings("cast")
    public int h() {
        if (c == null) {
            k();
        }
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.d);
    }

    /**
     * Same construction and default-value rules as a(int), applied to the dislike column.
     */
    @Override
    public void c(int value) {
        if (c == null) {
            k();
        }
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            row.getTable().setLong(b.d, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.d, value);
    }

    /**
     * Same read pattern as f(), for the maybe column.
     */
    @Override
    @SuppressWarnings("cast")
    public int i() {
        if (c == null) {
            k();
        }
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.e);
    }

    /**
     * Same construction and default-value rules as a(int), applied to the maybe column.
     */
    @Override
    public void d(int value) {
        if (c == null) {
            k();
        }
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            row.getTable().setLong(b.e, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.e, value);
    }

    /**
     * Adds the TeamCounters object schema only when it is absent: five required integers, with
     * teamId as the primary key and indexed. A second call returns the existing schema without
     * changing it.
     */
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        if (!realmSchema.contains("TeamCounters")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("TeamCounters");
            realmObjectSchema.add(new Property("teamId", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("total", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("like", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("dislike", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("maybe", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            return realmObjectSchema;
        }
        return realmSchema.get("TeamCounters");
    }

    /**
     * Creates the class_TeamCounters table with five non-nullable integer columns, then indexes
     * teamId and makes it the primary key. If the table already exists it is returned as it is,
     * and its columns are not checked here.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_TeamCounters")) {
            Table table = sharedRealm.getTable("class_TeamCounters");
            table.addColumn(RealmFieldType.INTEGER, "teamId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "total", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "like", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "dislike", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "maybe", Table.NOT_NULLABLE);
            table.addSearchIndex(table.getColumnIndex("teamId"));
            table.setPrimaryKey("teamId");
            return table;
        }
        return sharedRealm.getTable("class_TeamCounters");
    }

    /**
     * Checks an existing table against the expected layout and returns its column info, or throws
     * if a migration is needed. Fewer than five columns always throws. More than five throws
     * unless allowExtraColumns is set, in which case it is only logged; for example, six columns
     * with the flag set passes this step. Columns are then looked up by name, so extra or
     * reordered columns do not affect the later checks.
     */
    public static bx a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_TeamCounters")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TeamCounters' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_TeamCounters");
        final long columnCount = table.getColumnCount();
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Maps each column name to its type so that the checks below can find fields by name and
        // not by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability tests need the column indexes it
        // holds.
        final bx columnInfo = new bx(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("teamId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'teamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teamId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'teamId' in existing Realm file.");
        }
        // A nullable teamId column passes this step only if no row holds a null there; if one
        // does, this throws IllegalStateException rather than a migration exception.
        if (table.isColumnNullable(columnInfo.a) && table.findFirstNull(columnInfo.a) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'teamId'. Either maintain the same type for primary key field 'teamId', or remove the object with null value before migration.");
        }
        // Compares the primary key's column index with the index of the teamId column, so a key
        // set on any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("teamId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'teamId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("teamId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'teamId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("total")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("total") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'total' in existing Realm file.");
        }
        // Each counter must be non-nullable. Unlike teamId, a nullable counter column fails even
        // when it holds no nulls.
        if (table.isColumnNullable(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'total' does support null values in the existing Realm file. Use corresponding boxed type for field 'total' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("like")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'like' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("like") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'like' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'like' does support null values in the existing Realm file. Use corresponding boxed type for field 'like' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dislike")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dislike' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dislike") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'dislike' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dislike' does support null values in the existing Realm file. Use corresponding boxed type for field 'dislike' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("maybe")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'maybe' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maybe") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'maybe' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'maybe' does support null values in the existing Realm file. Use corresponding boxed type for field 'maybe' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * The internal table name, with the class_ prefix that the table and validation methods above
     * use.
     */
    public static String j() {
        return "class_TeamCounters";
    }

    /**
     * Copies an object into the realm, or updates the row that has the same teamId. An object
     * managed by a realm on another thread is rejected. One managed by a realm at the same path is
     * returned unchanged. A source already in the cache returns its earlier copy, so the same
     * object is never copied twice in one pass. For example, with update true and teamId 7 absent,
     * canUpdate becomes false and b() creates a new row; if 7 is present, a proxy on that row has
     * its counters overwritten.
     */
    @SuppressWarnings("cast")
    public static com.tornevel.data.model.TeamCounters a(Realm realm, com.tornevel.data.model.TeamCounters object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.tornevel.data.model.TeamCounters) cachedRealmObject;
        } else {
            com.tornevel.data.model.TeamCounters realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.tornevel.data.model.TeamCounters.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((by) object).e());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context is set with default values refused and no fields excluded.
                        // The finally block clears it, so a failing constructor does not leave it
                        // set for the next object built on this thread.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.tornevel.data.model.TeamCounters.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.TeamCountersRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return a(realm, realmObject, object, cache);
            } else {
                return b(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's teamId and registers it in the cache before copying
     * the fields. Because the returned proxy has finished construction, the four counter setters
     * write straight to its row; teamId is not copied again because row creation already set it.
     */
    public static com.tornevel.data.model.TeamCounters b(Realm realm, com.tornevel.data.model.TeamCounters newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.tornevel.data.model.TeamCounters) cachedRealmObject;
        } else {
            com.tornevel.data.model.TeamCounters realmObject = realm.createObjectInternal(com.tornevel.data.model.TeamCounters.class, ((by) newObject).e(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((by) realmObject).a(((by) newObject).f());
            ((by) realmObject).b(((by) newObject).g());
            ((by) realmObject).c(((by) newObject).h());
            ((by) realmObject).d(((by) newObject).i());
            return realmObject;
        }
    }

    /**
     * Inserts or updates one object and returns its row index. An object already managed by this
     * realm returns its own row index and nothing is written. Otherwise the row is found by
     * teamId, or a new row is added if there is none, and then the four counters are written with
     * native calls. For example, teamId 7 stored at row 3 returns 3 after overwriting its
     * counters.
     */
    public static long a(Realm realm, com.tornevel.data.model.TeamCounters object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.tornevel.data.model.TeamCounters.class);
        long tableNativePtr = table.getNativePtr();
        bx columnInfo = (bx) realm.schema.getColumnInfo(com.tornevel.data.model.TeamCounters.class);
        long pkColumnIndex = table.getPrimaryKey();
        // The key is a primitive long boxed into an Object, so it is never null and the lookup
        // below always runs.
        Object primaryKeyValue = ((by) object).e();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((by) object).e());
        }
        if (rowIndex == -1) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((by) object).e(), false);
        }
        cache.put(object, rowIndex);

        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((by) object).f(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((by) object).g(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, ((by) object).h(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((by) object).i(), false);
        return rowIndex;
    }

    /**
     * Batch form of the method above. Objects already in the cache are skipped, so an object that
     * appears twice in the iterator is written only once. Each element is cast to TeamCounters, so
     * an element of any other type throws ClassCastException.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.tornevel.data.model.TeamCounters.class);
        long tableNativePtr = table.getNativePtr();
        bx columnInfo = (bx) realm.schema.getColumnInfo(com.tornevel.data.model.TeamCounters.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.tornevel.data.model.TeamCounters object = null;
        while (objects.hasNext()) {
            object = (com.tornevel.data.model.TeamCounters) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from this realm records its existing row index and is not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1;
                Object primaryKeyValue = ((by) object).e();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((by) object).e());
                }
                if (rowIndex == -1) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((by) object).e(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((by) object).f(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((by) object).g(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, ((by) object).h(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((by) object).i(), false);
            }
        }
    }

    /**
     * Makes an unmanaged copy that the caller can use after the realm closes. Past maxDepth, or
     * when the input is null, it returns null. A cached copy is reused if it was made at the same
     * or a shallower depth; if it was made deeper, it is filled again and its minDepth is lowered.
     * For example, with a copy cached at minDepth 2 and a new visit at depth 1, the same instance
     * is refilled and minDepth becomes 1.
     */
    public static com.tornevel.data.model.TeamCounters a(com.tornevel.data.model.TeamCounters realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.tornevel.data.model.TeamCounters unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.tornevel.data.model.TeamCounters)cachedObject.object;
            }
            unmanagedObject = (com.tornevel.data.model.TeamCounters)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new com.tornevel.data.model.TeamCounters();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((by) unmanagedObject).a(((by) realmObject).e());
        ((by) unmanagedObject).a(((by) realmObject).f());
        ((by) unmanagedObject).b(((by) realmObject).g());
        ((by) unmanagedObject).c(((by) realmObject).h());
        ((by) unmanagedObject).d(((by) realmObject).i());
        return unmanagedObject;
    }

    /**
     * Overwrites only the four counters on an existing managed object. teamId is left out because
     * the proxy's key setter throws once construction is finished.
     */
    static com.tornevel.data.model.TeamCounters a(Realm realm, com.tornevel.data.model.TeamCounters realmObject, com.tornevel.data.model.TeamCounters newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((by) realmObject).a(((by) newObject).f());
        ((by) realmObject).b(((by) newObject).g());
        ((by) realmObject).c(((by) newObject).h());
        ((by) realmObject).d(((by) newObject).i());
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed object. Otherwise it gives one braced entry
     * per field, for example TeamCounters = [{teamId:7},{total:3},{like:1},{dislike:1},{maybe:1}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TeamCounters = [");
                stringBuilder.append("{teamId:");
                stringBuilder.append(e());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{total:");
                stringBuilder.append(f());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{like:");
                stringBuilder.append(g());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{dislike:");
                stringBuilder.append(h());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{maybe:");
                stringBuilder.append(i());
                stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives callers, such as the copy helpers above, the same state object that the accessors use
     * for the realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return c;
    }

    /**
     * The hash depends only on the realm path, table name and row index, not on the counter
     * values, so two proxies on the same row hash the same and changing a counter does not change
     * the hash. The shift and XOR fold both halves of the 64-bit index into an int; for row 5 it
     * adds 5.
     */
    @Override
    public int hashCode() {
        String realmName = c.getRealm$realm().getPath();
        String tableName = c.getRow$realm().getTable().getName();
        long rowIndex = c.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact same proxy class, then equal realm paths, table names and row indexes,
     * which matches the fields that hashCode uses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TeamCountersRealmProxy aTeamCounters = (TeamCountersRealmProxy)o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aTeamCounters.c.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aTeamCounters.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.getRow$realm().getIndex() != aTeamCounters.c.getRow$realm().getIndex()) return false;

        return true;
    }

}
