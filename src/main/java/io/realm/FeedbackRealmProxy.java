/*
 * Maps the Feedback model onto a table named class_Feedback with four columns: an integer primary
 * key id, a string status, a list of links to RoomFeedback rows, and a single reporter link into
 * the Member table. Each accessor first makes sure the proxy context is injected, then reads or
 * writes the row held by proxyState. Setters take a separate path when proxyState.g() is true.
 * Static helpers build the schema and table, check an existing table against the expected layout,
 * copy or upsert objects into a Realm, insert them through native table calls, and build detached
 * copies. The copy, insert and detach helpers pass an identity cache through the object graph, so
 * objects that are shared or that form cycles are handled once.
 */
package io.realm;

import com.tornevel.data.model.Feedback;
import com.tornevel.data.model.RoomFeedback;
import com.tornevel.data.model.UserProfile;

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

public class FeedbackRealmProxy extends Feedback
        implements RealmObjectProxy, FeedbackRealmProxyInterface {

    /**
     * Column indexes for this class's table, taken from the thread's object context in
     * injectObjectContext. Every accessor passes one of these indexes to the row.
     */
    private FeedbackColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs. The constructor and every accessor trigger it lazily,
     * so no accessor reads the row without it.
     */
    private ProxyState proxyState;
    /**
     * Cached wrapper for the roomFeedbacks link column, built on the first read and returned on
     * later reads. setRoomFeedbacks rewrites the link column itself and leaves this field alone,
     * so the cached list keeps wrapping the same column.
     */
    private RealmList<RoomFeedback> roomFeedbacks;

    /**
     * Persisted field names, filled once in the static block and then wrapped unmodifiable.
     */
    private static final List<String> fieldNames;
    static {
        List<String> fieldNames_ = new ArrayList<String>();
        fieldNames_.add("id");
        fieldNames_.add("status");
        fieldNames_.add("roomFeedbacks");
        fieldNames_.add("reporter");
        fieldNames = Collections.unmodifiableList(fieldNames_);
    }

    /**
     * Package-private. copyOrUpdate fills the thread-local object context just before calling
     * this, so that injectObjectContext can read the row and column info from it.
     */
    FeedbackRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.h();
    }

    /**
     * Reads the per-thread context from BaseRealm.h_2 and copies its four values into a fresh
     * ProxyState. It only gets a usable context while that context is set, which copyOrUpdate
     * arranges by calling objectContext.a(...) before construction and objectContext.f() in
     * finally afterwards.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h_2.get();
        this.columnInfo = (FeedbackColumnInfo) context.c();
        this.proxyState = new ProxyState<Feedback>(Feedback.class, this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.idIndex);
    }

    @Override
    public void setId(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if(proxyState.g()) {
            // Primary Key
            return;
        }
        proxyState.a().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.a().e();
        // A null result is possible, and toString handles it by printing the text null.
        return (java.lang.String) proxyState.b().k(columnInfo.statusIndex);
    }

    @Override
    public void setStatus(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    // Null and non-null values use different table calls with the same column
                    // index, the row index from row.c() and a trailing true flag.
                    row.b().a(columnInfo.statusIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.statusIndex, row.c(), value, true);
                }
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.statusIndex);
            return;
        }
        proxyState.b().a(columnInfo.statusIndex, value);
    }

    @Override
    public RealmList<RoomFeedback> realmGet$roomFeedbacks() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.a().e();
        // use the cached value if available
        if (roomFeedbacks != null) {
            return roomFeedbacks;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.roomFeedbacksIndex);
            roomFeedbacks = new RealmList<RoomFeedback>(RoomFeedback.class, linkView, proxyState.a());
            return roomFeedbacks;
        }
    }

    @Override
    public void setRoomFeedbacks(RealmList<RoomFeedback> value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            // With proxyState.g() true, the write is skipped unless proxyState.c() holds and the
            // name roomFeedbacks is absent from proxyState.d().
            if (!proxyState.c() || proxyState.d().contains("roomFeedbacks")) {
                return;
            }
            // Unmanaged elements are copied into the Realm first
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<RoomFeedback> original = value;
                value = new RealmList<RoomFeedback>();
                // Nulls and elements for which RealmObject.b is true are kept as they are; all
                // others go through realm.a. The rebuilt list keeps the original order.
                for (RoomFeedback roomFeedback : original) {
                    if (roomFeedback == null || RealmObject.b(roomFeedback)) {
                        value.a(roomFeedback);
                    } else {
                        value.a(realm.a(roomFeedback));
                    }
                }
            }
        }

        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.roomFeedbacksIndex);
        // Clearing happens before validation. If value holds a valid A and then a B from another
        // Realm, A is appended, B throws, and the stored list ends as just [A].
        links.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must pass both RealmObject checks. A failure throws
            // IllegalArgumentException partway through the loop, after the earlier elements have
            // already been linked.
            if (!(RealmObject.b(linkedObject) && RealmObject.a(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The reference comparison uses !=, so two distinct objects returned by proxyState.a()
            // count as different even when their g() values are equal.
            if (((RealmObjectProxy)linkedObject).r_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy)linkedObject).r_().b().c());
        }
    }

    /**
     * Returns null when row.a(reporterIndex) holds. Otherwise it builds a UserProfile from the
     * linked row index m(...) through proxyState.a().a(...). Unlike roomFeedbacks, nothing is
     * cached, so each call goes back to the row.
     */
    @Override
    public UserProfile realmGet$reporter() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.reporterIndex)) {
            return null;
        }
        return (UserProfile) proxyState.a().a(UserProfile.class, proxyState.b().m(columnInfo.reporterIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setReporter(UserProfile value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (proxyState.c() && !proxyState.d().contains("reporter")) {
                // An unmanaged object is copied into the Realm first
                if (value != null && !RealmObject.b(value)) {
                    value = ((Realm) proxyState.a()).a(value);
                }
                final Row row = proxyState.b();
                if (value == null) {
                    row.o(columnInfo.reporterIndex);
                } else {
                    // Reached after any copy through realm.a, so this check applies to the copied
                    // object and not to the caller's original.
                    if (!RealmObject.a(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy)value).r_().a() != proxyState.a()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // Links by the target's row index through the row's table, passing the same
                    // trailing true flag as in setStatus.
                    row.b().b(columnInfo.reporterIndex, row.c(), ((RealmObjectProxy)value).r_().b().c(), true);
                }
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().o(columnInfo.reporterIndex);
            return;
        }
        if (!(RealmObject.b(value) && RealmObject.a(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).r_().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.b().b(columnInfo.reporterIndex, ((RealmObjectProxy) value).r_().b().c());
    }

    /**
     * Returns the existing Feedback schema when there is one. Otherwise it adds id and status,
     * then creates the RoomFeedback and Member schemas on demand before adding the properties that
     * refer to them, so that realmSchema.a(name) can look those classes up.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("Feedback")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("Feedback");
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.a(new Property("status", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.c("RoomFeedback")) {
                RoomFeedbackRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("roomFeedbacks", RealmFieldType.LIST, realmSchema.a("RoomFeedback")));
            if (!realmSchema.c("Member")) {
                MemberRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // reporter refers to the Member class, as do createTable, validateTable, copy and
            // insert.
            realmObjectSchema.a(new Property("reporter", RealmFieldType.OBJECT, realmSchema.a("Member")));
            return realmObjectSchema;
        }
        return realmSchema.a("Feedback");
    }

    /**
     * Mirrors createRealmObjectSchema at the table level. class_Feedback is created only once.
     * Target tables are created first so that the list and object columns can point at them.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_Feedback")) {
            Table table = sharedRealm.b("class_Feedback");
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.STRING, "status", true);
            if (!sharedRealm.a("class_RoomFeedback")) {
                RoomFeedbackRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "roomFeedbacks", sharedRealm.b("class_RoomFeedback"));
            if (!sharedRealm.a("class_Member")) {
                MemberRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "reporter", sharedRealm.b("class_Member"));
            // validateTable later requires table.f() to equal this id column index and
            // table.i(...) to hold for it.
            table.h(table.a("id"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_Feedback");
    }

    /**
     * Checks an existing class_Feedback table against the expected layout and returns the resolved
     * column indexes on success. Checks run in field order and stop at the first failure. Every
     * failure throws RealmMigrationNeededException except the primary-key check on the id column's
     * values, which throws IllegalStateException.
     */
    public static FeedbackColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.a("class_Feedback")) {
            Table table = sharedRealm.b("class_Feedback");
            final long columnCount = table.d();
            // Fewer than four columns always fails. More than four is logged and tolerated only
            // when allowExtraColumns is true: for example, five columns with the flag set logs
            // expected 4 but was 5 and continues.
            if (columnCount != 4) {
                if (columnCount < 4) {
                    throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 4 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.b("Field count is more than expected - expected 4 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 4 but was " + columnCount);
                }
            }
            // Maps each column name to its type, so the per-field checks below find fields by name
            // regardless of column order.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.b(i), table.c(i));
            }

            // Built before the per-field checks so they can use its resolved indexes. It is
            // returned only if all checks pass.
            final FeedbackColumnInfo columnInfo = new FeedbackColumnInfo(sharedRealm.i(), table);

            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'long' for field 'id' in existing Realm file.");
            }
            // Both table calls on the id column must agree before this throws. It is the only
            // check here that raises IllegalStateException rather than a migration exception.
            if (table.a(columnInfo.idIndex) && table.k(columnInfo.idIndex) != -1) {
                throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
            }
            if (table.f() != table.a("id")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
            }
            if (!table.i(table.a("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("status")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("status") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'status' in existing Realm file.");
            }
            if (!table.a(columnInfo.statusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'status' is required. Either set @Required to field 'status' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("roomFeedbacks")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'roomFeedbacks'");
            }
            if (columnTypes.get("roomFeedbacks") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'RoomFeedback' for field 'roomFeedbacks'");
            }
            if (!sharedRealm.a("class_RoomFeedback")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_RoomFeedback' for field 'roomFeedbacks'");
            }
            Table table_1 = sharedRealm.b("class_RoomFeedback");
            // Link columns also check their target: table.d(index) must match the
            // class_RoomFeedback table through a(...). A list column that points at any other
            // table therefore fails even though its type is LIST.
            if (!table.d(columnInfo.roomFeedbacksIndex).a(table_1)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'roomFeedbacks': '" + table.d(columnInfo.roomFeedbacksIndex).k() + "' expected - was '" + table_1.k() + "'");
            }
            if (!columnTypes.containsKey("reporter")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'reporter' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("reporter") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Member' for field 'reporter'");
            }
            if (!sharedRealm.a("class_Member")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_Member' for field 'reporter'");
            }
            Table table_2 = sharedRealm.b("class_Member");
            // Same target check as for roomFeedbacks, against the class_Member table.
            if (!table.d(columnInfo.reporterIndex).a(table_2)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmObject for field 'reporter': '" + table.d(columnInfo.reporterIndex).k() + "' expected - was '" + table_2.k() + "'");
            }
            return columnInfo;
        }
        // Reached only when the class_Feedback table is absent.
        throw new RealmMigrationNeededException(sharedRealm.i(), "The 'Feedback' class is missing from the schema for this Realm.");
    }

    /**
     * The same name that createTable and validateTable use literally.
     */
    public static String getTableName() {
        return "class_Feedback";
    }

    /**
     * Entry point for copying a Feedback into realm. An object bound to a Realm whose c differs is
     * rejected. One already in a Realm with an equal g() is returned as it is, and one already in
     * the cache returns its earlier copy. With update true, the id is looked up, and a matching
     * row is wrapped in a new proxy and overwritten by updateFromCopy. Otherwise, or when no row
     * has that id, copy creates a new row.
     */
    public static Feedback copyOrUpdate(Realm realm, Feedback object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).r_().a() != null && ((RealmObjectProxy) object).r_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Equality of g() decides this, not instance identity, so an object from another instance
        // with the same g() is returned without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).r_().a() != null && ((RealmObjectProxy) object).r_().a().g().equals(realm.g())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h_2.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Feedback) cachedRealmObject;
        }
        Feedback realmObject;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(Feedback.class);
            long pkColumnIndex = table.f();
            // Finds the row whose primary key equals the object's id; a result of -1 means there
            // is no such row.
            long rowIndex = table.b(pkColumnIndex, ((FeedbackRealmProxyInterface) object).realmGet$id());
            if (rowIndex != -1) {
                try {
                    // The proxy constructor reads its row and column info from this thread-local
                    // context. The context is therefore set just before new FeedbackRealmProxy()
                    // and reset in finally, even if construction throws.
                    objectContext.a(realm, table.e(rowIndex), realm.f.a(Feedback.class), false, Collections.<String> emptyList());
                    realmObject = new FeedbackRealmProxy();
                    // Cached before updateFromCopy descends into the children, so a child that
                    // leads back to this object reuses this proxy instead of recursing without
                    // end.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                // No row has this id, so the method falls through to copy, which creates the row,
                // even though update was requested.
                canUpdate = false;
                realmObject = null;
            }
        } else {
            canUpdate = update;
            realmObject = null;
        }

        if (canUpdate) {
            return updateFromCopy(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the object's id and fills it field by field. The new object goes
     * into the cache before any child is copied, so cycles through roomFeedbacks or reporter
     * resolve to it.
     */
    public static Feedback copy(Realm realm, Feedback newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Feedback) cachedRealmObject;
        }

        Feedback realmObject = realm.a(Feedback.class, ((FeedbackRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((FeedbackRealmProxyInterface) realmObject).setStatus(((FeedbackRealmProxyInterface) newObject).realmGet$status());

        RealmList<RoomFeedback> roomFeedbackList = ((FeedbackRealmProxyInterface) newObject).realmGet$roomFeedbacks();
        if (roomFeedbackList != null) {
            RealmList<RoomFeedback> roomFeedbackRealmList = ((FeedbackRealmProxyInterface) realmObject).realmGet$roomFeedbacks();
            // Elements are appended in source order. Each comes from the cache if it has already
            // been copied, and otherwise from RoomFeedbackRealmProxy.copyOrUpdate with the
            // caller's update flag.
            for (int i = 0; i < roomFeedbackList.size(); i++) {
                RoomFeedback roomFeedbackItem = roomFeedbackList.b(i);
                RoomFeedback cacheroomFeedback = (RoomFeedback) cache.get(roomFeedbackItem);
                if (cacheroomFeedback != null) {
                    roomFeedbackRealmList.a(cacheroomFeedback);
                } else {
                    roomFeedbackRealmList.a(RoomFeedbackRealmProxy.copyOrUpdate(realm, roomFeedbackList.b(i), update, cache));
                }
            }
        }

        // reporter is copied through MemberRealmProxy, matching the Member table that the reporter
        // column links to. A null reporter is written explicitly as null.
        UserProfile reporterObj = ((FeedbackRealmProxyInterface) newObject).realmGet$reporter();
        if (reporterObj != null) {
            UserProfile cachereporter = (UserProfile) cache.get(reporterObj);
            if (cachereporter != null) {
                ((FeedbackRealmProxyInterface) realmObject).setReporter(cachereporter);
            } else {
                ((FeedbackRealmProxyInterface) realmObject).setReporter(MemberRealmProxy.copyOrUpdate(realm, reporterObj, update, cache));
            }
        } else {
            ((FeedbackRealmProxyInterface) realmObject).setReporter(null);
        }
        return realmObject;
    }

    /**
     * Writes one object straight through native table calls and returns its row index. Unlike
     * copy, it creates no proxy for the result. An object already in a Realm with an equal g()
     * just returns its own row index.
     */
    public static long insert(Realm realm, Feedback object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).r_().a() != null && ((RealmObjectProxy) object).r_().a().g().equals(realm.g())) {
            return ((RealmObjectProxy) object).r_().b().c();
        }
        Table table = realm.b(Feedback.class);
        long tableNativePtr = table.a();
        FeedbackColumnInfo columnInfo = (FeedbackColumnInfo) realm.f.a(Feedback.class);
        long pkColumnIndex = table.f();
        Object primaryKeyValue = ((FeedbackRealmProxyInterface) object).realmGet$id();
        // Reuses the row holding the same id when one exists, so inserting id 7 twice writes into
        // one row. A new row is added with that key only when the lookup returns -1.
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((FeedbackRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == -1) {
            rowIndex = table.a(primaryKeyValue, false);
        }
        // Cached before the links are written, so a RoomFeedback or Member that leads back here
        // gets this row index instead of inserting again.
        cache.put(object, rowIndex);

        String realmGet$status = ((FeedbackRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }

        // The link list is cleared and rebuilt so the stored list matches the object's list in
        // order. An object whose list is null ends with an empty list.
        long linkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.roomFeedbacksIndex, rowIndex);
        LinkView.nativeClear(linkViewPtr);
        RealmList<RoomFeedback> roomFeedbackList = ((FeedbackRealmProxyInterface) object).realmGet$roomFeedbacks();
        if (roomFeedbackList != null) {
            for (RoomFeedback roomFeedbackItem : roomFeedbackList) {
                Long cacheItemIndexroomFeedback = cache.get(roomFeedbackItem);
                if (cacheItemIndexroomFeedback == null) {
                    cacheItemIndexroomFeedback = RoomFeedbackRealmProxy.insert(realm, roomFeedbackItem, cache);
                }
                LinkView.nativeAdd(linkViewPtr, cacheItemIndexroomFeedback);
            }
        }
        // The native link view is closed after use, so any new exit added between getting and
        // closing it must close it as well.
        LinkView.nativeClose(linkViewPtr);

        UserProfile reporterObj = ((FeedbackRealmProxyInterface) object).realmGet$reporter();
        if (reporterObj != null) {
            Long cacheItemIndexreporter = cache.get(reporterObj);
            if (cacheItemIndexreporter == null) {
                cacheItemIndexreporter = MemberRealmProxy.insert(realm, reporterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.reporterIndex, rowIndex, cacheItemIndexreporter, false);
        } else {
            // A null reporter removes any link left over from an earlier insert with the same id.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.reporterIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as insert in a loop, looking up the table, column info and
     * primary-key index only once. Objects already in the cache are skipped entirely, so a
     * duplicate in the iterator is written once. Objects already in this Realm only record their
     * row index.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Feedback.class);
        long tableNativePtr = table.a();
        FeedbackColumnInfo columnInfo = (FeedbackColumnInfo) realm.f.a(Feedback.class);
        long pkColumnIndex = table.f();
        Feedback object = null;
        while (objects.hasNext()) {
            object = (Feedback) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).r_().a() != null && ((RealmObjectProxy) object).r_().a().g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).r_().b().c());
                    continue;
                }
                long rowIndex = -1;
                Object primaryKeyValue = ((FeedbackRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((FeedbackRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1) {
                    // A new row is created only when no existing row holds this id, as in insert.
                    rowIndex = table.a(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$status = ((FeedbackRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }

                long linkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.roomFeedbacksIndex, rowIndex);
                LinkView.nativeClear(linkViewPtr);
                RealmList<RoomFeedback> roomFeedbackList = ((FeedbackRealmProxyInterface) object).realmGet$roomFeedbacks();
                if (roomFeedbackList != null) {
                    for (RoomFeedback roomFeedbackItem : roomFeedbackList) {
                        Long cacheItemIndexroomFeedback = cache.get(roomFeedbackItem);
                        if (cacheItemIndexroomFeedback == null) {
                            cacheItemIndexroomFeedback = RoomFeedbackRealmProxy.insert(realm, roomFeedbackItem, cache);
                        }
                        LinkView.nativeAdd(linkViewPtr, cacheItemIndexroomFeedback);
                    }
                }
                LinkView.nativeClose(linkViewPtr);

                UserProfile reporterObj = ((FeedbackRealmProxyInterface) object).realmGet$reporter();
                if (reporterObj != null) {
                    Long cacheItemIndexreporter = cache.get(reporterObj);
                    if (cacheItemIndexreporter == null) {
                        cacheItemIndexreporter = MemberRealmProxy.insert(realm, reporterObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.reporterIndex, rowIndex, cacheItemIndexreporter, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.reporterIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Feedback graph down to maxDepth, and returns null past maxDepth or for a
     * null input. The cache records the depth at which each object was copied. An object met again
     * at the same or a deeper level reuses that copy, while one met at a shallower level is
     * refilled so its links gain depth. reporter is always copied at currentDepth + 1, so at
     * maxDepth that call returns null.
     */
    public static Feedback createDetachedCopy(Feedback realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Feedback unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // For example, with maxDepth 2, an object first copied at depth 2 gets a null
                // list. Meeting it again at depth 1 lowers its cached depth to 1 and refills it
                // with children copied at depth 2.
                return (Feedback) cachedObject.b;
            } else {
                unmanagedObject = (Feedback) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new Feedback();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((FeedbackRealmProxyInterface) unmanagedObject).setId(((FeedbackRealmProxyInterface) realmObject).realmGet$id());
        ((FeedbackRealmProxyInterface) unmanagedObject).setStatus(((FeedbackRealmProxyInterface) realmObject).realmGet$status());

        // Deep copy of roomFeedbacks
        if (currentDepth == maxDepth) {
            ((FeedbackRealmProxyInterface) unmanagedObject).setRoomFeedbacks(null);
        } else {
            // At maxDepth the list is set to null, not left empty. Below it, a fresh list is
            // attached before the loop and filled in order with copies made at nextDepth.
            RealmList<RoomFeedback> managedroomFeedbacksList = ((FeedbackRealmProxyInterface) realmObject).realmGet$roomFeedbacks();
            RealmList<RoomFeedback> unmanageroomFeedbacksList = new RealmList<RoomFeedback>();
            ((FeedbackRealmProxyInterface) unmanagedObject).setRoomFeedbacks(unmanageroomFeedbacksList);
            int nextDepth = currentDepth + 1;
            int size = managedroomFeedbacksList.size();
            for (int i = 0; i < size; i++) {
                RoomFeedback item = RoomFeedbackRealmProxy.createDetachedCopy(managedroomFeedbacksList.b(i), nextDepth, maxDepth, cache);
                unmanageroomFeedbacksList.a(item);
            }
        }

        // Deep copy of reporter
        ((FeedbackRealmProxyInterface) unmanagedObject).setReporter(MemberRealmProxy.createDetachedCopy(((FeedbackRealmProxyInterface) realmObject).realmGet$reporter(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Overwrites the managed parent with the child's values. id is left untouched, since
     * copyOrUpdate found the parent by that id. Children go through copyOrUpdate with update
     * forced to true, whatever flag the caller used.
     */
    static Feedback updateFromCopy(Realm realm, Feedback parent, Feedback child, Map<RealmModel, RealmObjectProxy> cache) {
        ((FeedbackRealmProxyInterface) parent).setStatus(((FeedbackRealmProxyInterface) child).realmGet$status());

        RealmList<RoomFeedback> roomFeedbackList = ((FeedbackRealmProxyInterface) child).realmGet$roomFeedbacks();
        RealmList<RoomFeedback> roomFeedbackRealmList = ((FeedbackRealmProxyInterface) parent).realmGet$roomFeedbacks();
        // Cleared even when the child's list is null, so a null list leaves the stored list empty.
        roomFeedbackRealmList.clear();
        if (roomFeedbackList != null) {
            for (int i = 0; i < roomFeedbackList.size(); i++) {
                RoomFeedback roomFeedbackItem = roomFeedbackList.b(i);
                RoomFeedback cacheroomFeedback = (RoomFeedback) cache.get(roomFeedbackItem);
                if (cacheroomFeedback != null) {
                    roomFeedbackRealmList.a(cacheroomFeedback);
                } else {
                    roomFeedbackRealmList.a(RoomFeedbackRealmProxy.copyOrUpdate(realm, roomFeedbackList.b(i), true, cache));
                }
            }
        }

        // A null reporter on the child unlinks the parent's reporter instead of keeping the old
        // one.
        UserProfile reporterObj = ((FeedbackRealmProxyInterface) child).realmGet$reporter();
        if (reporterObj != null) {
            UserProfile cachereporter = (UserProfile) cache.get(reporterObj);
            if (cachereporter != null) {
                ((FeedbackRealmProxyInterface) parent).setReporter(cachereporter);
            } else {
                ((FeedbackRealmProxyInterface) parent).setReporter(MemberRealmProxy.copyOrUpdate(realm, reporterObj, true, cache));
            }
        } else {
            ((FeedbackRealmProxyInterface) parent).setReporter(null);
        }
        return parent;
    }

    /**
     * Prints id, status, the size of the list and, for reporter, only Member or null. For example:
     * Feedback =
     * [{id:3},{status:null},{roomFeedbacks:RealmList<RoomFeedback>[2]},{reporter:Member}]. An
     * object that fails RealmObject.a prints Invalid object without reading its row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Feedback = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomFeedbacks:");
        stringBuilder.append("RealmList<RoomFeedback>[").append(realmGet$roomFeedbacks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reporter:");
        stringBuilder.append(realmGet$reporter() != null ? "Member" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The copy and insert helpers read this through r_() to reach an object's Realm and row.
     */
    @Override
    public ProxyState r_() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: the g() value, the table name and the row
     * index. Equal proxies therefore hash alike. The row index is folded to an int by xoring its
     * high and low halves, so row index 5 adds 5 after 31 times the running result.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().g();
        String tableName = proxyState.b().b().k();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality follows location, not field values. Two proxies are equal when they have the same
     * class, g() value, table name and row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FeedbackRealmProxy aFeedback = (FeedbackRealmProxy)o;

        String path = proxyState.a().g();
        String otherPath = aFeedback.proxyState.a().g();
        // Null-safe comparison, so two null paths count as equal. The table name check below works
        // the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().k();
        String otherTableName = aFeedback.proxyState.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aFeedback.proxyState.b().c()) return false;

        return true;
    }

}
