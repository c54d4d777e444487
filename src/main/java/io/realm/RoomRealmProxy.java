/*
 * Maps the Room model onto a Realm table of five columns (the id primary key, title, position, the
 * link list features and the single link roomFeedback), and routes every field read and write of
 * an instance through its ProxyState. The constructor reads BaseRealm.objectContext, so that
 * context must be filled before an instance is built, as copyOrUpdate does around its own
 * construction. The static methods define the schema and table, check an existing table against
 * them, and move data in: copyOrUpdate chooses between updating the row found by id and a fresh
 * copy, while insert and insertList write straight to the native table. createDetachedCopy moves
 * data out into plain Room objects up to a depth limit. Each copy and insert method passes one
 * cache map through its recursive calls into RoomFeatureRealmProxy and RoomFeedbackRealmProxy, so
 * a source object met twice maps to the same row or proxy.
 */
package io.realm;

import com.tornevel.data.model.Room;
import com.tornevel.data.model.RoomFeature;
import com.tornevel.data.model.RoomFeedback;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.LinkView;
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
 * Proxy subclass of Room whose overridden realmGet$/realmSet$ accessors read and write the bound
 * table row instead of Java fields; the static methods serve the whole Room class rather than one
 * row.
 */
public class RoomRealmProxy extends Room
        implements RoomRealmProxyInterface, RealmObjectProxy {

    /**
     * Column indexes for this table, taken from the object context in initProxyState; fields a to
     * e are used for id, title, position, features and roomFeedback in that order.
     */
    private bs columnInfo;
    /**
     * Set up lazily; every accessor checks it for null first, because a call made from the Room
     * superclass constructor runs before this class's constructor body.
     */
    private ProxyState proxyState;
    /**
     * Cached wrapper around the features link list, built on the first realmGet$features call and
     * returned unchanged on later calls.
     */
    private RealmList<RoomFeature> featuresList;
    /**
     * Field names in the same order as the properties created in createRealmObjectSchema.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("title");
        fieldNames.add("position");
        fieldNames.add("features");
        fieldNames.add("roomFeedback");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Binds the new proxy to whatever BaseRealm.objectContext currently holds and then runs
     * proxyState.h().
     */
    RoomRealmProxy() {
        // The field is always null at this point, so initProxyState always runs here.
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.h();
    }

    private void initProxyState() {
        // Reads the thread's object context; if it was not filled before construction, the column
        // info and proxy state come out wrong.
        o context = (o) BaseRealm.objectContext.get();
        this.columnInfo = (bs) context.c();
        // A new ProxyState is created for each proxy and then given the four values read from the
        // context.
        this.proxyState = new ProxyState<Room>(Room.class, this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public long realmGet$id() {
        if (proxyState == null) {
            initProxyState();
        }
        // proxyState.a().e() runs before every row read and write in this class.
        proxyState.a().e();
        // Reads the id column as a long through columnInfo.a.
        return proxyState.b().f(columnInfo.a);
    }

    @Override
    public void realmSet$id(long value) {
        if (proxyState == null) {
            initProxyState();
        }
        // When proxyState.g() is true the call is ignored; otherwise the id column is never
        // written, so the key stays fixed.
        if (proxyState.g()) {
            // nothing to do while the object is under construction
        } else {
            proxyState.a().e();
            // The e() call runs before the throw, so any failure from it surfaces ahead of this
            // exception.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$title() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.b);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState == null) {
            initProxyState();
        }
        // In the g() branch the value is written only when proxyState.c() is true, through the
        // table with a trailing true flag; in the other branch it goes straight to the row.
        if (proxyState.g()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    // Null takes its own call, matching the nullable title column created in
                    // initTable and required by validateTable.
                    row.b().a(columnInfo.b, row.c(), true);
                } else {
                    row.b().a(columnInfo.b, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                // Stores null and returns early, so the string setter below only ever receives a
                // non-null value.
                proxyState.b().c(columnInfo.b);
                return;
            }
            proxyState.b().a(columnInfo.b, value);
        }
    }

    @Override
    public int realmGet$position() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.a().e();
        // The column stores a long, so the cast keeps only the low 32 bits; a stored 4294967297
        // would read back as 1.
        return (int) proxyState.b().f(columnInfo.c);
    }

    @Override
    public void realmSet$position(int value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.g()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                // Same trailing-true table write as for title; position has no null branch because
                // its column is created non-nullable.
                row.b().a(columnInfo.c, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.c, value);
        }
    }

    @Override
    public RealmList<RoomFeature> realmGet$features() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.a().e();
        // use the cached value if available
        if (featuresList != null) {
            return featuresList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.d);
            featuresList = new RealmList<RoomFeature>(RoomFeature.class, linkView, proxyState.a());
            return featuresList;
        }
    }

    @Override
    public void realmSet$features(RealmList<RoomFeature> value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.g()) {
            // Returns without writing when c() is false or when "features" appears in the set
            // returned by d().
            if (!proxyState.c() || proxyState.d().contains("features")) {
                return;
            }
            // When value.a() is false, the items are rebuilt into a new list: null items and items
            // for which RealmObject.b holds are kept as they are, and the others are replaced by
            // what realm.a(item) returns.
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<RoomFeature> original = value;
                value = new RealmList<RoomFeature>();
                for (RoomFeature item : original) {
                    if (item == null || RealmObject.b(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        // Both branches reach this shared write path; a caller in the non-g() branch must pass
        // only items that pass the checks below.
        proxyState.a().e();
        LinkView linkView = proxyState.b().n(columnInfo.d);
        // The link list is emptied before the null check, so passing null leaves features empty
        // rather than unchanged.
        linkView.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Any element failing RealmObject.b or RealmObject.a aborts with an exception; links
            // added for earlier elements stay in place.
            if (!(RealmObject.b(linkedObject) && RealmObject.a(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares by reference, so the element must come from the very same instance, not
            // merely an equal one.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Adds the element by its row index, read through its own proxy state.
            linkView.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
        }
    }

    @Override
    public RoomFeedback realmGet$roomFeedback() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.a().e();
        // When the link column check reports true, the getter returns null without building an
        // object.
        if (proxyState.b().a(columnInfo.e)) {
            return null;
        }
        // Builds a fresh object for the linked row on each call; nothing is cached, unlike
        // features.
        return proxyState.a().a(RoomFeedback.class, proxyState.b().m(columnInfo.e), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$roomFeedback(RoomFeedback value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.g()) {
            // Same guard as in realmSet$features: c() must be true and "roomFeedback" must not be
            // in d().
            if (!proxyState.c() || proxyState.d().contains("roomFeedback")) {
                return;
            }
            // A value for which RealmObject.b is false is first passed through realm.a, and the
            // result is what gets linked.
            if (value != null && !RealmObject.b(value)) {
                value = ((Realm) proxyState.a()).a(value);
            }

            Row row = proxyState.b();
            if (value == null) {
                // Null clears the link through row.o.
                row.o(columnInfo.e);
                return;
            }
            if (!RealmObject.a(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().a() != proxyState.a()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Stores the target's row index through the table, with the trailing true flag used by
            // the other g()-branch writes.
            row.b().b(columnInfo.e, row.c(), ((RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.e);
                return;
            }
            // Unlike the g() branch, this path never converts a value; one failing RealmObject.b
            // or RealmObject.a is rejected.
            if (!(RealmObject.b(value) && RealmObject.a(value))) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().a() != proxyState.a()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.b().b(columnInfo.e, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
        }
    }

    /**
     * Returns the existing "Room" schema if it is present; otherwise it creates one with five
     * properties in FIELD_NAMES order.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.c("Room")) {
            realmObjectSchema = realmSchema.b("Room");
            // id gets all three flags true, title all false, and position only the last one true.
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.a(new Property("title", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("position", RealmFieldType.INTEGER, false, false, true));
            // Target classes are created before the properties that link to them, because
            // realmSchema.a must find "RoomFeature" and "RoomFeedback" when the link properties
            // are built.
            if (!realmSchema.c("RoomFeature")) {
                RoomFeatureRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("features", RealmFieldType.LIST, realmSchema.a("RoomFeature")));
            if (!realmSchema.c("RoomFeedback")) {
                RoomFeedbackRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("roomFeedback", RealmFieldType.OBJECT, realmSchema.a("RoomFeedback")));
        } else {
            realmObjectSchema = realmSchema.a("Room");
        }
        return realmObjectSchema;
    }

    /**
     * Creates class_Room with the same five columns the schema describes if it does not exist yet,
     * otherwise just returns it; an existing table is not checked here.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.a("class_Room")) {
            table = sharedRealm.b("class_Room");
            table.a(RealmFieldType.INTEGER, "id", false);
            // The third argument is true only for title, which matches validateTable's rule that
            // title must allow null and position must not.
            table.a(RealmFieldType.STRING, "title", true);
            table.a(RealmFieldType.INTEGER, "position", false);
            // Link columns need their target table, so the target tables are created first when
            // missing.
            if (!sharedRealm.a("class_RoomFeature")) {
                RoomFeatureRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "features", sharedRealm.b("class_RoomFeature"));
            if (!sharedRealm.a("class_RoomFeedback")) {
                RoomFeedbackRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "roomFeedback", sharedRealm.b("class_RoomFeedback"));
            // Both calls act on the id column, setting up what validateTable later demands: that
            // table.f() equals the id column and that table.i() holds for it.
            table.h(table.a("id"));
            table.b("id");
        } else {
            table = sharedRealm.b("class_Room");
        }
        return table;
    }

    /**
     * Checks an existing class_Room against the expected layout and returns the column info used
     * by the proxies; any mismatch throws, mostly RealmMigrationNeededException, in a fixed
     * field-by-field order.
     */
    public static bs validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.a("class_Room")) {
            Table table = sharedRealm.b("class_Room");
            final long columnCount = table.d();
            // The count must be exactly 5 unless extras are allowed: 4 columns always throw, while
            // 6 columns only log a warning when allowExtraColumns is true and throw otherwise.
            if (columnCount != 5) {
                if (columnCount < 5) {
                    throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 5 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.b("Field count is more than expected - expected 5 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 5 but was " + columnCount);
                }
            }
            // Maps column names to types; extra columns allowed above are never looked up here.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.b(i), table.c(i));
            }

            // Built before the per-field checks, so its indexes can be used for the nullability
            // checks that follow.
            final bs columnInfo = new bs(sharedRealm.i(), table);

            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'long' for field 'id' in existing Realm file.");
            }
            // Throws IllegalStateException rather than a migration exception when both table
            // checks on the id column hold.
            if (table.a(columnInfo.a) && table.k(columnInfo.a) != -1) {
                throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
            }
            if (table.f() != table.a("id")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
            }
            if (!table.i(table.a("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("title")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("title") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'title' in existing Realm file.");
            }
            // A title column failing table.a is reported as required, because this model keeps
            // title nullable.
            if (!table.a(columnInfo.b)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("position")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("position") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'position' in existing Realm file.");
            }
            // The reverse of the title rule: position must fail table.a, since it maps to a
            // primitive int.
            if (table.a(columnInfo.c)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("features")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'features'");
            }
            if (columnTypes.get("features") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'RoomFeature' for field 'features'");
            }
            if (!sharedRealm.a("class_RoomFeature")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_RoomFeature' for field 'features'");
            }
            Table featureTable = sharedRealm.b("class_RoomFeature");
            // Besides the column type, the link target of features must match class_RoomFeature,
            // and the message names both tables.
            if (!table.d(columnInfo.d).a(featureTable)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'features': '" + table.d(columnInfo.d).k() + "' expected - was '" + featureTable.k() + "'");
            }
            if (!columnTypes.containsKey("roomFeedback")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'roomFeedback' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("roomFeedback") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'RoomFeedback' for field 'roomFeedback'");
            }
            if (!sharedRealm.a("class_RoomFeedback")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_RoomFeedback' for field 'roomFeedback'");
            }
            Table feedbackTable = sharedRealm.b("class_RoomFeedback");
            // The same target check for roomFeedback against class_RoomFeedback.
            if (!table.d(columnInfo.e).a(feedbackTable)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmObject for field 'roomFeedback': '" + table.d(columnInfo.e).k() + "' expected - was '" + feedbackTable.k() + "'");
            }
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'Room' class is missing from the schema for this Realm.");
        }
    }

    /**
     * The same name that initTable and validateTable use for this class's table.
     */
    public static String getTableName() {
        return "class_Room";
    }

    /**
     * Returns a Room tied to realm for the given object, either the object itself, a proxy from
     * the cache, an updated existing row or a new copy.
     */
    public static Room copyOrUpdate(Realm realm, Room object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Throws when the object already belongs to a Realm instance whose field c differs from
        // the target's, the case the message calls another thread.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already held by a Realm whose g() equals the target's is returned unchanged,
        // with no copy and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().g().equals(realm.g())) {
            return object;
        }
        final o objectContext = (o) BaseRealm.objectContext.get();
        // A source object seen earlier in the same call tree maps to the proxy made for it then.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Room) cachedRealmObject;
        } else {
            Room realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.b(Room.class);
                long pkColumnIndex = table.f();
                // Looks up an existing row by the object's id; -1 means none, and the code then
                // falls back to copy.
                long rowIndex = table.b(pkColumnIndex, ((RoomRealmProxyInterface) object).realmGet$id());
                if (rowIndex != -1) {
                    try {
                        // Fills the thread's object context so the RoomRealmProxy constructor on
                        // the next line binds to the found row.
                        objectContext.a(realm, table.e(rowIndex), realm.f.a(Room.class), false, Collections.<String> emptyList());
                        realmObject = new RoomRealmProxy();
                        // The proxy is cached before updateObject runs, so nested references back
                        // to this source object resolve to it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Runs in finally, so f() is called on the context even if construction
                        // throws.
                        objectContext.f();
                    }
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return updateObject(realm, realmObject, object, cache);
            } else {
                // Passes update on, so nested feature and feedback objects may still be updated by
                // id even though this Room is copied.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed row with newObject's id and copies every field into it, recursing
     * through the cache for linked objects.
     */
    public static Room copy(Realm realm, Room newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Room) cachedRealmObject;
        } else {
            // The id is given at creation because realmSet$id only accepts writes while g() is
            // true.
            Room realmObject = realm.a(Room.class, ((RoomRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Cached right after creation, before linked objects are copied, so a link back to
            // newObject during recursion reuses this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RoomRealmProxyInterface) realmObject).realmSet$title(((RoomRealmProxyInterface) newObject).realmGet$title());
            ((RoomRealmProxyInterface) realmObject).realmSet$position(((RoomRealmProxyInterface) newObject).realmGet$position());

            // Each feature either reuses the cached managed copy or is copied by
            // RoomFeatureRealmProxy.copyOrUpdate; both are appended in source order.
            RealmList<RoomFeature> featuresList = ((RoomRealmProxyInterface) newObject).realmGet$features();
            if (featuresList != null) {
                RealmList<RoomFeature> featuresRealmList = ((RoomRealmProxyInterface) realmObject).realmGet$features();
                for (int i = 0; i < featuresList.size(); i++) {
                    RoomFeature roomFeatureItem = featuresList.b(i);
                    RoomFeature cacheroomFeature = (RoomFeature) cache.get(roomFeatureItem);
                    if (cacheroomFeature != null) {
                        featuresRealmList.a(cacheroomFeature);
                    } else {
                        featuresRealmList.a(RoomFeatureRealmProxy.copyOrUpdate(realm, featuresList.b(i), update, cache));
                    }
                }
            }

            // A null source link is written as null, so the copy never keeps a link the source
            // lacks.
            RoomFeedback roomFeedbackObj = ((RoomRealmProxyInterface) newObject).realmGet$roomFeedback();
            if (roomFeedbackObj != null) {
                RoomFeedback cacheroomFeedback = (RoomFeedback) cache.get(roomFeedbackObj);
                if (cacheroomFeedback != null) {
                    ((RoomRealmProxyInterface) realmObject).realmSet$roomFeedback(cacheroomFeedback);
                } else {
                    ((RoomRealmProxyInterface) realmObject).realmSet$roomFeedback(RoomFeedbackRealmProxy.copyOrUpdate(realm, roomFeedbackObj, update, cache));
                }
            } else {
                ((RoomRealmProxyInterface) realmObject).realmSet$roomFeedback(null);
            }
            return realmObject;
        }
    }

    /**
     * Writes one Room straight to the native table and returns its row index; a row with the same
     * id is reused, so the call acts as an upsert.
     */
    public static long insert(Realm realm, Room object, Map<RealmModel, Long> cache) {
        // An object already held by a Realm whose g() equals the target's is not written; its own
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.b(Room.class);
        long tableNativePtr = table.a();
        bs columnInfo = (bs) realm.f.a(Room.class);
        long pkColumnIndex = table.f();
        Long primaryKeyValue = ((RoomRealmProxyInterface) object).realmGet$id();
        // -1 marks "no row found", the value returned by nativeFindFirstInt on a miss.
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RoomRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == -1) {
            // Adds a new row carrying the key; an existing row keeps its index and is overwritten
            // by the writes below.
            rowIndex = table.a(primaryKeyValue, false);
        }
        // Recorded before linked objects are inserted, so a later lookup of this object in the
        // same cache gets this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$title = ((RoomRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((RoomRealmProxyInterface)object).realmGet$position(), false);

        long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.d, rowIndex);
        // Clearing first means an existing row's feature list is replaced rather than appended to;
        // e.g. a row linking features at rows 3 and 7, inserted again with one feature at row 9,
        // ends with just 9.
        LinkView.nativeClear(linkViewNativePtr);
        RealmList<RoomFeature> featuresList = ((RoomRealmProxyInterface) object).realmGet$features();
        if (featuresList != null) {
            Iterator<RoomFeature> featuresIterator = featuresList.iterator();
            while (featuresIterator.hasNext()) {
                RoomFeature roomFeatureItem = featuresIterator.next();
                Long cacheItemIndexroomFeature = cache.get(roomFeatureItem);
                if (cacheItemIndexroomFeature == null) {
                    cacheItemIndexroomFeature = RoomFeatureRealmProxy.insert(realm, roomFeatureItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexroomFeature);
            }
        }
        // Closes the native link view opened above once all rows are added.
        LinkView.nativeClose(linkViewNativePtr);

        RoomFeedback roomFeedbackObj = ((RoomRealmProxyInterface)object).realmGet$roomFeedback();
        Long cacheroomFeedback = null;
        if (roomFeedbackObj != null) {
            cacheroomFeedback = cache.get(roomFeedbackObj);
            if (cacheroomFeedback == null) {
                cacheroomFeedback = RoomFeedbackRealmProxy.insert(realm, roomFeedbackObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.e, rowIndex, cacheroomFeedback, false);
        } else {
            // A missing roomFeedback removes any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.e, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Same per-object writes as insert for each Room the iterator yields, with the table, pointer
     * and column info fetched once for the whole batch.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Room.class);
        long tableNativePtr = table.a();
        bs columnInfo = (bs) realm.f.a(Room.class);
        long pkColumnIndex = table.f();
        Room object = null;
        while (objects.hasNext()) {
            object = (Room) objects.next();
            // Objects already in the cache, for example reached earlier as links or repeated in
            // the iterator, are skipped entirely.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().g().equals(realm.g())) {
                // A managed object in the same Realm only gets its existing row index recorded, so
                // later links can find it.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                continue;
            }
            Long primaryKeyValue = ((RoomRealmProxyInterface) object).realmGet$id();
            long rowIndex = -1;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RoomRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == -1) {
                rowIndex = table.a(primaryKeyValue, false);
            }
            cache.put(object, rowIndex);
            String realmGet$title = ((RoomRealmProxyInterface)object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((RoomRealmProxyInterface)object).realmGet$position(), false);

            long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.d, rowIndex);
            LinkView.nativeClear(linkViewNativePtr);
            RealmList<RoomFeature> featuresList = ((RoomRealmProxyInterface) object).realmGet$features();
            if (featuresList != null) {
                Iterator<RoomFeature> featuresIterator = featuresList.iterator();
                while (featuresIterator.hasNext()) {
                    RoomFeature roomFeatureItem = featuresIterator.next();
                    Long cacheItemIndexroomFeature = cache.get(roomFeatureItem);
                    if (cacheItemIndexroomFeature == null) {
                        cacheItemIndexroomFeature = RoomFeatureRealmProxy.insert(realm, roomFeatureItem, cache);
                    }
                    LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexroomFeature);
                }
            }
            LinkView.nativeClose(linkViewNativePtr);

            RoomFeedback roomFeedbackObj = ((RoomRealmProxyInterface)object).realmGet$roomFeedback();
            Long cacheroomFeedback = null;
            if (roomFeedbackObj != null) {
                cacheroomFeedback = cache.get(roomFeedbackObj);
                if (cacheroomFeedback == null) {
                    cacheroomFeedback = RoomFeedbackRealmProxy.insert(realm, roomFeedbackObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.e, rowIndex, cacheroomFeedback, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.e, rowIndex);
            }
        }
    }

    /**
     * Builds a plain, unmanaged Room holding realmObject's data, following links until
     * currentDepth reaches maxDepth; past the limit or for null it returns null.
     */
    public static Room createDetachedCopy(Room realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.j<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.j<RealmModel> cachedObject = cache.get(realmObject);
        Room unmanagedObject;
        if (cachedObject != null) {
            // Cache entries remember the depth at which the copy was filled; reaching the object
            // again at the same or a deeper depth reuses it as is.
            if (currentDepth >= cachedObject.a) {
                return (Room) cachedObject.b;
            }
            // Reached at a shallower depth than before, the existing copy is refilled with the new
            // depth so more of its links fit; e.g. first seen at depth 2, then at depth 1, it is
            // refilled and recorded as 1.
            unmanagedObject = (Room) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new Room();
            cache.put(realmObject, new io.realm.internal.j<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RoomRealmProxyInterface) unmanagedObject).realmSet$id(((RoomRealmProxyInterface) realmObject).realmGet$id());
        ((RoomRealmProxyInterface) unmanagedObject).realmSet$title(((RoomRealmProxyInterface) realmObject).realmGet$title());
        ((RoomRealmProxyInterface) unmanagedObject).realmSet$position(((RoomRealmProxyInterface) realmObject).realmGet$position());

        // Deep copy of features
        if (currentDepth == maxDepth) {
            ((RoomRealmProxyInterface) unmanagedObject).realmSet$features(null);
        } else {
            // With maxDepth 1 and currentDepth 0, each feature is copied at depth 1, the limit,
            // while a Room copied at depth 1 gets features set to null.
            RealmList<RoomFeature> managedfeaturesList = ((RoomRealmProxyInterface) realmObject).realmGet$features();
            // The new list is set on the copy before it is filled, so the copy holds this same
            // list object as items are appended.
            RealmList<RoomFeature> unmanagedfeaturesList = new RealmList<RoomFeature>();
            ((RoomRealmProxyInterface) unmanagedObject).realmSet$features(unmanagedfeaturesList);
            int nextDepth = currentDepth + 1;
            int size = managedfeaturesList.size();
            for (int i = 0; i < size; i++) {
                RoomFeature item = RoomFeatureRealmProxy.createDetachedCopy(managedfeaturesList.b(i), nextDepth, maxDepth, cache);
                unmanagedfeaturesList.a(item);
            }
        }

        // Deep copy of roomFeedback
        ((RoomRealmProxyInterface) unmanagedObject).realmSet$roomFeedback(RoomFeedbackRealmProxy.createDetachedCopy(((RoomRealmProxyInterface) realmObject).realmGet$roomFeedback(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites title, position, features and roomFeedback of the existing managed realmObject
     * with newObject's values; id is left as it is.
     */
    static Room updateObject(Realm realm, Room realmObject, Room newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RoomRealmProxyInterface) realmObject).realmSet$title(((RoomRealmProxyInterface) newObject).realmGet$title());
        ((RoomRealmProxyInterface) realmObject).realmSet$position(((RoomRealmProxyInterface) newObject).realmGet$position());

        RealmList<RoomFeature> featuresList = ((RoomRealmProxyInterface) newObject).realmGet$features();
        RealmList<RoomFeature> featuresRealmList = ((RoomRealmProxyInterface) realmObject).realmGet$features();
        // Clearing before re-adding makes the result equal newObject's list, and a null source
        // list leaves features empty.
        featuresRealmList.clear();
        if (featuresList != null) {
            for (int i = 0; i < featuresList.size(); i++) {
                RoomFeature roomFeatureItem = featuresList.b(i);
                RoomFeature cacheroomFeature = (RoomFeature) cache.get(roomFeatureItem);
                if (cacheroomFeature != null) {
                    featuresRealmList.a(cacheroomFeature);
                } else {
                    // Nested features are always copied with update true, whatever the caller
                    // passed to copyOrUpdate.
                    featuresRealmList.a(RoomFeatureRealmProxy.copyOrUpdate(realm, featuresList.b(i), true, cache));
                }
            }
        }

        RoomFeedback roomFeedbackObj = ((RoomRealmProxyInterface) newObject).realmGet$roomFeedback();
        if (roomFeedbackObj != null) {
            RoomFeedback cacheroomFeedback = (RoomFeedback) cache.get(roomFeedbackObj);
            if (cacheroomFeedback != null) {
                ((RoomRealmProxyInterface) realmObject).realmSet$roomFeedback(cacheroomFeedback);
            } else {
                ((RoomRealmProxyInterface) realmObject).realmSet$roomFeedback(RoomFeedbackRealmProxy.copyOrUpdate(realm, roomFeedbackObj, true, cache));
            }
        } else {
            ((RoomRealmProxyInterface) realmObject).realmSet$roomFeedback(null);
        }
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.a fails for this proxy; otherwise lists each
     * field, showing features by size and roomFeedback only as present or null, e.g. Room =
     * [{id:3},{title:null},{position:0},{features:RealmList<RoomFeature>[2]},{roomFeedback:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Room = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{features:");
        stringBuilder.append("RealmList<RoomFeature>[").append(realmGet$features().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomFeedback:");
        stringBuilder.append(realmGet$roomFeedback() != null ? "RoomFeedback" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values equals compares, so equal proxies hash alike; the row is folded
     * as (int)(row ^ row >>> 32), which gives 5 for row 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().g();
        String tableName = proxyState.b().b().k();
        long currentRow = proxyState.b().c();

        // Uses the 17 and 31 scheme: result = 31 * (31 * (31 * 17 + h1) + h2) + rowHash, with 0
        // for a null string.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (currentRow ^ (currentRow >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly, so a plain Room never equals a proxy, even with the same
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        RoomRealmProxy aRoom = (RoomRealmProxy)o;

        String path = proxyState.a().g();
        String otherPath = aRoom.proxyState.a().g();
        // Compares the g() values of the two proxies' Realms, treating two nulls as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String realmName = proxyState.b().b().k();
        String otherRealmName = aRoom.proxyState.b().b().k();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        // Two proxies with equal Realm and table values are equal exactly when they point at the
        // same row index.
        if (proxyState.b().c() != aRoom.proxyState.b().c()) return false;

        return true;
    }

}
