/*
 * Maps the RoomFeedback model onto a Realm table with an integer id column and four link-list
 * columns. Each proxy holds a ProxyState and column indices taken from BaseRealm's object context,
 * and routes every getter and setter to its table row. Getters build one RealmList per list column
 * and reuse it on later calls. Setters replace a column's links after checking each element.
 * Static helpers create the schema and table, check an existing table before handing back its
 * column indices, copy, update or insert unmanaged objects, and build detached copies to a depth
 * limit; identity caches let shared or cyclic references be processed once.
 */
package io.realm;

import com.tornevel.data.model.Note;
import com.tornevel.data.model.Photo;
import com.tornevel.data.model.RealmLong;
import com.tornevel.data.model.RoomFeedback;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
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
 * Overrides every RoomFeedback accessor so values come from the table row behind proxyState rather
 * than from superclass fields. Each method that reads or writes the row first initializes
 * proxyState if needed, then calls proxyState.a().e().
 */
public class RoomFeedbackRealmProxy extends RoomFeedback
        implements RealmObjectProxy, RoomFeedbackRealmInterface {

    /**
     * Indices of the five columns, taken from the object context in initialize. The getters and
     * setters pass idIndex and the four list indices to the row.
     */
    private RoomFeedbackColumnInfo columnInfo;
    /**
     * Null until initialize runs. The constructor always runs it, so it is set for every
     * constructed proxy; the null checks in the accessors repeat that step.
     */
    private ProxyState<RoomFeedback> proxyState;
    /**
     * Cached view over the likedFeatures links of this row, built on the first getLikedFeatures
     * call and returned unchanged afterwards. Nothing in this class resets it, and the other three
     * list fields follow the same rule.
     */
    private RealmList<RealmLong> likedFeaturesList;
    private RealmList<Photo> photosList;
    private RealmList<Note> notesList;
    private RealmList<RealmLong> dislikedFeaturesList;

    /**
     * Field names in the order createTable adds the columns: id first, then the four lists.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("likedFeatures");
        fieldNames.add("photos");
        fieldNames.add("notes");
        fieldNames.add("dislikedFeatures");
        // Wrapped as unmodifiable, so any add or remove on FIELD_NAMES throws
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private. copyOrUpdate calls objectContext.a with the realm, row, column info, false
     * and an empty list just before constructing a proxy, and calls objectContext.f in a finally
     * block afterwards. initialize reads its values from that context.
     */
    RoomFeedbackRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        // Reached only after the null check above, so proxyState is never null at this call.
        proxyState.h();
    }

    private void initialize() {
        // The object context that copyOrUpdate sets up around construction. Its c, a, b, d and e
        // values feed the column info and the ProxyState below.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Throws ClassCastException if the context's column info is not a RoomFeedbackColumnInfo.
        this.columnInfo = (RoomFeedbackColumnInfo) context.c();
        this.proxyState = new ProxyState<RoomFeedback>(RoomFeedback.class, this);
        // The four context values reach ProxyState through overloads of a. Java picks each
        // overload from the static type of its argument, so these four lines can be reordered
        // without changing which setter runs.
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Initializes if needed and calls proxyState.a().e() before touching the row. It then reads
     * the value at columnInfo.idIndex, and the cast makes it a long.
     */
    @Override
    @SuppressWarnings("cast")
    public long getId() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.idIndex);
    }

    /**
     * Never writes the id column. When proxyState.g() is true the call does nothing. Otherwise it
     * calls proxyState.a().e() and throws RealmException. The id is passed to realm.a in copy and
     * to table.a in insert when a row is created.
     */
    @Override
    public void setId(long value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.g()) {
            // Primary key
        } else {
            proxyState.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * The first call wraps the LinkView of column likedFeaturesIndex, together with the realm from
     * proxyState.a(), in a RealmList and stores it in likedFeaturesList. Every later call returns
     * that same instance.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmLong> getLikedFeatures() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        // use the cached value if available
        if (likedFeaturesList != null) {
            return likedFeaturesList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.likedFeaturesIndex);
            likedFeaturesList = new RealmList<RealmLong>(RealmLong.class, linkView, proxyState.a());
            return likedFeaturesList;
        }
    }

    /**
     * Works in two phases. When proxyState.g() is true, the value may first be swapped for a copy
     * whose items all come from this realm. The row's LinkView then has a() applied, and each
     * element of value is checked and appended.
     */
    @Override
    public void setLikedFeatures(RealmList<RealmLong> value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.g()) {
            // Returns without touching the row when proxyState.c() is false, or when the d() set
            // already names likedFeatures.
            if (!proxyState.c() || proxyState.d().contains("likedFeatures")) {
                return;
            }
            // Only a non-null list whose a() is false gets rebuilt. A list for which a() is true
            // passes through unchanged to the checks below.
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<RealmLong> original = value;
                // A new list is filled so that the caller's list is not modified. Null items, and
                // items for which RealmObject.b is true, are added as they are. Every other item
                // is replaced by the object that realm.copyToRealm returns.
                value = new RealmList<RealmLong>();
                for (RealmLong item : original) {
                    if (item == null || RealmObject.b(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.likedFeaturesIndex);
        // Runs before the null check, so a null value still has links.a() applied to the row's
        // links before the method returns.
        links.a();
        if (value == null) {
            return;
        }
        // Each element must pass both RealmObject.b and RealmObject.a, and its realm must be the
        // same instance as this proxy's realm. The realms are compared with !=, so an element from
        // a different Realm instance fails even when it points at the same file.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.b(linkedObject) && RealmObject.a(linkedObject))) {
                // Elements appended before a failing element stay appended. The exception stops
                // the loop part way, with links.a() already applied.
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's proxyState.b().c() value. insert records the same value in its
            // cache for a managed object, as that object's row index.
            links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
        }
    }

    /**
     * Same lazy, cached construction as getLikedFeatures, over column photosIndex with Photo
     * items.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Photo> getPhotos() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        // use the cached value if available
        if (photosList != null) {
            return photosList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.photosIndex);
            photosList = new RealmList<Photo>(Photo.class, linkView, proxyState.a());
            return photosList;
        }
    }

    /**
     * Same two phases and element checks as setLikedFeatures. The early return is keyed on
     * "photos" in the d() set, and links go to column photosIndex.
     */
    @Override
    public void setPhotos(RealmList<Photo> value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.g()) {
            if (!proxyState.c() || proxyState.d().contains("photos")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Photo> original = value;
                value = new RealmList<Photo>();
                for (Photo item : original) {
                    if (item == null || RealmObject.b(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.photosIndex);
        links.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.b(linkedObject) && RealmObject.a(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
        }
    }

    /**
     * Same lazy, cached construction as getLikedFeatures, over column notesIndex with Note items.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Note> getNotes() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        // use the cached value if available
        if (notesList != null) {
            return notesList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.notesIndex);
            notesList = new RealmList<Note>(Note.class, linkView, proxyState.a());
            return notesList;
        }
    }

    /**
     * Same two phases and element checks as setLikedFeatures, keyed on "notes" and writing column
     * notesIndex.
     */
    @Override
    public void setNotes(RealmList<Note> value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.g()) {
            if (!proxyState.c() || proxyState.d().contains("notes")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Note> original = value;
                value = new RealmList<Note>();
                for (Note item : original) {
                    if (item == null || RealmObject.b(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.notesIndex);
        links.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.b(linkedObject) && RealmObject.a(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
        }
    }

    /**
     * Same lazy, cached construction as getLikedFeatures, over column dislikedFeaturesIndex. It
     * shares the RealmLong item class with likedFeatures but caches its own list.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmLong> getDislikedFeatures() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        // use the cached value if available
        if (dislikedFeaturesList != null) {
            return dislikedFeaturesList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.dislikedFeaturesIndex);
            dislikedFeaturesList = new RealmList<RealmLong>(RealmLong.class, linkView, proxyState.a());
            return dislikedFeaturesList;
        }
    }

    /**
     * Same two phases and element checks as setLikedFeatures, keyed on "dislikedFeatures" and
     * writing column dislikedFeaturesIndex.
     */
    @Override
    public void setDislikedFeatures(RealmList<RealmLong> value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.g()) {
            if (!proxyState.c() || proxyState.d().contains("dislikedFeatures")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<RealmLong> original = value;
                value = new RealmList<RealmLong>();
                for (RealmLong item : original) {
                    if (item == null || RealmObject.b(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.dislikedFeaturesIndex);
        links.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.b(linkedObject) && RealmObject.a(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
        }
    }

    /**
     * Adds RoomFeedback to the schema when realmSchema.c reports it absent, or returns the
     * existing entry. Each list property takes the target class object from realmSchema.a, so that
     * class is created first when it is missing.
     */
    public static RealmObjectSchema createObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("RoomFeedback")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("RoomFeedback");
            // The id property is added before any list property, in the same order as the columns
            // in createTable.
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, true, true, true));
            if (!realmSchema.c("RealmLong")) {
                RealmLongRealmProxy.createObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("likedFeatures", RealmFieldType.LIST,
                    realmSchema.a("RealmLong")));
            // Photo is created here through PhotoRealmProxy.createSchema, while RealmLong and Note
            // are created through createObjectSchema.
            if (!realmSchema.c("Photo")) {
                PhotoRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("photos", RealmFieldType.LIST,
                    realmSchema.a("Photo")));
            if (!realmSchema.c("Note")) {
                NoteRealmProxy.createObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("notes", RealmFieldType.LIST,
                    realmSchema.a("Note")));
            // Repeats the RealmLong check made for likedFeatures. The create call runs again only
            // if realmSchema.c still reports RealmLong absent at this point.
            if (!realmSchema.c("RealmLong")) {
                RealmLongRealmProxy.createObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("dislikedFeatures", RealmFieldType.LIST,
                    realmSchema.a("RealmLong")));
            return realmObjectSchema;
        }
        return realmSchema.a("RoomFeedback");
    }

    /**
     * Creates class_RoomFeedback when sharedRealm.a reports it absent; otherwise it returns the
     * existing table. Columns are added in the order id, likedFeatures, photos, notes,
     * dislikedFeatures, which is the five-column layout validateTable expects. Each linked table
     * is created before the LIST column that points at it.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_RoomFeedback")) {
            Table table = sharedRealm.b("class_RoomFeedback");
            table.a(RealmFieldType.INTEGER, "id", false);
            if (!sharedRealm.a("class_RealmLong")) {
                RealmLongRealmProxy.createTable(sharedRealm);
            }
            // sharedRealm.b("class_RealmLong") supplies the target table of the list column, so
            // the table must already exist. That is why the create call above comes first.
            table.a(RealmFieldType.LIST, "likedFeatures", sharedRealm.b("class_RealmLong"));
            if (!sharedRealm.a("class_Photo")) {
                PhotoRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "photos", sharedRealm.b("class_Photo"));
            if (!sharedRealm.a("class_Note")) {
                NoteRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "notes", sharedRealm.b("class_Note"));
            // The second RealmLong check. For dislikedFeatures it finds the table that the
            // likedFeatures step ensured.
            if (!sharedRealm.a("class_RealmLong")) {
                RealmLongRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "dislikedFeatures", sharedRealm.b("class_RealmLong"));
            // These two calls on the id column run only after every column exists. validateTable
            // later requires table.f() to equal the id column and table.i to be true for it.
            table.h(table.a("id"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_RoomFeedback");
    }

    /**
     * Checks an existing class_RoomFeedback table and returns its column info. It fails fast in a
     * fixed order: column count, then for id its presence, type, primary key and index, then for
     * each list its presence, LIST type, target table existence and target table identity.
     */
    public static RoomFeedbackColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.a("class_RoomFeedback")) {
            Table table = sharedRealm.b("class_RoomFeedback");
            final long columnCount = table.d();
            // Too few columns always throws. Too many columns throws unless allowExtraColumns is
            // true, in which case it is only logged. For example, 6 columns with allowExtraColumns
            // true logs "expected 5 but was 6" and continues; 4 columns throws either way.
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
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // The counter is a long because table.d() returns a long column count. Names map to
            // types, so each field check below is a map lookup.
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.b(i), table.c(i));
            }

            // Built before the per-field checks because the primary key and link checks read its
            // idIndex and list indices.
            final RoomFeedbackColumnInfo columnInfo = new RoomFeedbackColumnInfo(sharedRealm.i(), table);

            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'long' for field 'id' in existing Realm file.");
            }
            // Throws IllegalStateException, not RealmMigrationNeededException, so a caller
            // catching only the migration exception will not catch this case.
            if (table.a(columnInfo.idIndex) && table.k(columnInfo.idIndex) != -1L) {
                throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
            }
            // table.f() must be the column index that table.a("id") returns, or the file is
            // treated as lacking the primary key.
            if (table.f() != table.a("id")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
            }
            if (!table.i(table.a("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("likedFeatures")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'likedFeatures'");
            }
            if (columnTypes.get("likedFeatures") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'RealmLong' for field 'likedFeatures'");
            }
            // Besides the column's LIST type, the linked table must exist and be the column's
            // target. table.d(index).a(target) makes that comparison for each list.
            if (!sharedRealm.a("class_RealmLong")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_RealmLong' for field 'likedFeatures'");
            }
            Table table_6 = sharedRealm.b("class_RealmLong");
            if (!table.d(columnInfo.likedFeaturesIndex).a(table_6)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'likedFeatures': '" + table.d(columnInfo.likedFeaturesIndex).k() + "' expected - was '" + table_6.k() + "'");
            }
            if (!columnTypes.containsKey("photos")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'photos'");
            }
            if (columnTypes.get("photos") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Photo' for field 'photos'");
            }
            if (!sharedRealm.a("class_Photo")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_Photo' for field 'photos'");
            }
            Table table_7 = sharedRealm.b("class_Photo");
            if (!table.d(columnInfo.photosIndex).a(table_7)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'photos': '" + table.d(columnInfo.photosIndex).k() + "' expected - was '" + table_7.k() + "'");
            }
            if (!columnTypes.containsKey("notes")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'notes'");
            }
            if (columnTypes.get("notes") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Note' for field 'notes'");
            }
            if (!sharedRealm.a("class_Note")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_Note' for field 'notes'");
            }
            Table table_8 = sharedRealm.b("class_Note");
            if (!table.d(columnInfo.notesIndex).a(table_8)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'notes': '" + table.d(columnInfo.notesIndex).k() + "' expected - was '" + table_8.k() + "'");
            }
            if (!columnTypes.containsKey("dislikedFeatures")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'dislikedFeatures'");
            }
            if (columnTypes.get("dislikedFeatures") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'RealmLong' for field 'dislikedFeatures'");
            }
            if (!sharedRealm.a("class_RealmLong")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_RealmLong' for field 'dislikedFeatures'");
            }
            Table table_9 = sharedRealm.b("class_RealmLong");
            if (!table.d(columnInfo.dislikedFeaturesIndex).a(table_9)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'dislikedFeatures': '" + table.d(columnInfo.dislikedFeaturesIndex).k() + "' expected - was '" + table_9.k() + "'");
            }
            return columnInfo;
        } else {
            // Reached when class_RoomFeedback does not exist at all, so none of the column checks
            // run.
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'RoomFeedback' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Uses the same "class_" prefix as the literal names in createTable and validateTable.
     */
    public static String getTableName() {
        return "class_RoomFeedback";
    }

    /**
     * Returns the managed counterpart of object. It throws when the object's realm has a different
     * c than this realm, and returns object unchanged when g() of both realms is equal. It reuses
     * a cached copy when one exists. With update true, it updates the row matching the id and
     * otherwise falls back to copy.
     */
    public static RoomFeedback copyOrUpdate(Realm realm, RoomFeedback object, boolean update, Map<RealmModel,
            RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().g().equals(realm.g())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RoomFeedback) cachedRealmObject;
        }
        RoomFeedback realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(RoomFeedback.class);
            long pkColumnIndex = table.f();
            // Looks up the row whose primary key column equals the object's id. A result of -1
            // means no such row, so canUpdate becomes false and copy creates one. For example,
            // update true with id 42 absent goes to copy with update still true, so nested items
            // may still be updated.
            long rowIndex = table.b(pkColumnIndex, ((RoomFeedbackRealmInterface) object).getId());
            if (rowIndex != -1L) {
                try {
                    // The context setup wraps the constructor in try/finally, so objectContext.f()
                    // runs even if constructing the proxy throws.
                    objectContext.a(realm, table.e(rowIndex), realm.schema.a(RoomFeedback.class), false, Collections.<String> emptyList());
                    realmObject = new RoomFeedbackRealmProxy();
                    // The proxy is cached before update runs, so a list item that leads back to
                    // this object gets this proxy instead of a second copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                canUpdate = false;
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row through realm.a with the object's id, caches it, and then fills the four
     * lists. Caching comes before the lists, so items that refer back to newObject find
     * realmObject in the cache and do not recurse forever.
     */
    public static RoomFeedback copy(Realm realm, RoomFeedback newObject, boolean update, Map<RealmModel,
            RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RoomFeedback) cachedRealmObject;
        }

        RoomFeedback realmObject = realm.a(RoomFeedback.class,
                ((RoomFeedbackRealmInterface) newObject).getId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // A null source list leaves the new object's list untouched. A non-null list visits every
        // position from 0 to size() - 1 and appends items in source order.
        RealmList<RealmLong> likedFeaturesList = ((RoomFeedbackRealmInterface) newObject).getLikedFeatures();
        if (likedFeaturesList != null) {
            RealmList<RealmLong> likedFeaturesRealmList = ((RoomFeedbackRealmInterface) realmObject).getLikedFeatures();
            for (int i = 0; i < likedFeaturesList.size(); i++) {
                RealmLong likedFeaturesItem = likedFeaturesList.b(i);
                RealmLong cacheLikedFeaturesItem = (RealmLong) cache.get(likedFeaturesItem);
                // An item copied earlier in this same operation is appended as its cached managed
                // copy, so an item listed twice maps to one managed object.
                if (cacheLikedFeaturesItem != null) {
                    likedFeaturesRealmList.a(cacheLikedFeaturesItem);
                } else {
                    likedFeaturesRealmList.a(RealmLongRealmProxy.copyOrUpdate(realm, likedFeaturesList.b(i), update, cache));
                }
            }
        }
        RealmList<Photo> photosList = ((RoomFeedbackRealmInterface) newObject).getPhotos();
        if (photosList != null) {
            RealmList<Photo> photosRealmList = ((RoomFeedbackRealmInterface) realmObject).getPhotos();
            for (int i = 0; i < photosList.size(); i++) {
                Photo photosItem = photosList.b(i);
                Photo cachephotosItem = (Photo) cache.get(photosItem);
                if (cachephotosItem != null) {
                    photosRealmList.a(cachephotosItem);
                } else {
                    photosRealmList.a(PhotoRealmProxy.copyOrUpdate(realm, photosList.b(i), update, cache));
                }
            }
        }
        RealmList<Note> notesList = ((RoomFeedbackRealmInterface) newObject).getNotes();
        if (notesList != null) {
            RealmList<Note> notesRealmList = ((RoomFeedbackRealmInterface) realmObject).getNotes();
            for (int i = 0; i < notesList.size(); i++) {
                Note notesItem = notesList.b(i);
                Note cachenotesItem = (Note) cache.get(notesItem);
                if (cachenotesItem != null) {
                    notesRealmList.a(cachenotesItem);
                } else {
                    notesRealmList.a(NoteRealmProxy.copyOrUpdate(realm, notesList.b(i), update, cache));
                }
            }
        }
        RealmList<RealmLong> dislikedFeaturesList = ((RoomFeedbackRealmInterface) newObject).getDislikedFeatures();
        if (dislikedFeaturesList != null) {
            RealmList<RealmLong> dislikedFeaturesRealmList = ((RoomFeedbackRealmInterface) realmObject).getDislikedFeatures();
            for (int i = 0; i < dislikedFeaturesList.size(); i++) {
                RealmLong dislikedFeaturesItem = dislikedFeaturesList.b(i);
                RealmLong cachedislikedFeaturesItem = (RealmLong) cache.get(dislikedFeaturesItem);
                if (cachedislikedFeaturesItem != null) {
                    dislikedFeaturesRealmList.a(cachedislikedFeaturesItem);
                } else {
                    dislikedFeaturesRealmList.a(RealmLongRealmProxy.copyOrUpdate(realm, dislikedFeaturesList.b(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes object's row and returns its row index. Each of the four list columns gets its links
     * cleared with nativeClear and then refilled, so an existing row's lists are replaced, not
     * merged. For example, id 7 stored with two photos, inserted again with one photo, ends with
     * one photo.
     */
    public static long insert(Realm realm, RoomFeedback object, Map<RealmModel, Long> cache) {
        // A managed object of the same realm, judged by equal g(), is not written again; its
        // current row value is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.b(RoomFeedback.class);
        long tableNativePtr = table.a();
        RoomFeedbackColumnInfo columnInfo = (RoomFeedbackColumnInfo) realm.schema.a(RoomFeedback.class);
        long pkColumnIndex = table.f();
        long rowIndex = -1L;
        Object primaryKeyValue = ((RoomFeedbackRealmInterface) object).getId();
        if (primaryKeyValue != null) {
            // Finds the row holding this id in the primary key column. -1 means none, and the next
            // step creates a row with that id.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RoomFeedbackRealmInterface) object).getId());
        }
        if (rowIndex == -1L) {
            rowIndex = table.a(((RoomFeedbackRealmInterface) object).getId(), false);
        }
        // Recorded before the lists are written, so an item that refers back to this object,
        // directly or through a cycle, receives this rowIndex and does not insert it again.
        cache.put(object, rowIndex);
        long likedFeaturesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.likedFeaturesIndex, rowIndex);
        LinkView.nativeClear(likedFeaturesNativeLinkViewPtr);
        RealmList<RealmLong> likedFeaturesList = ((RoomFeedbackRealmInterface) object).getLikedFeatures();
        if (likedFeaturesList != null) {
            for (RealmLong likedFeaturesItem : likedFeaturesList) {
                // A cached item reuses its row index; any other item is inserted through its own
                // proxy, which adds it to the same cache.
                Long cacheItemIndexlikedFeatures = cache.get(likedFeaturesItem);
                if (cacheItemIndexlikedFeatures == null) {
                    cacheItemIndexlikedFeatures = RealmLongRealmProxy.insert(realm, likedFeaturesItem, cache);
                }
                LinkView.nativeAdd(likedFeaturesNativeLinkViewPtr, cacheItemIndexlikedFeatures);
            }
        }
        // Each link view pointer is closed after its adds and before the next column's pointer is
        // obtained, so only one is open at a time.
        LinkView.nativeClose(likedFeaturesNativeLinkViewPtr);
        long photosNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.photosIndex, rowIndex);
        LinkView.nativeClear(photosNativeLinkViewPtr);
        RealmList<Photo> photosList = ((RoomFeedbackRealmInterface) object).getPhotos();
        if (photosList != null) {
            for (Photo photosItem : photosList) {
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    cacheItemIndexphotos = PhotoRealmProxy.insert(realm, photosItem, cache);
                }
                LinkView.nativeAdd(photosNativeLinkViewPtr, cacheItemIndexphotos);
            }
        }
        LinkView.nativeClose(photosNativeLinkViewPtr);
        long notesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.notesIndex, rowIndex);
        LinkView.nativeClear(notesNativeLinkViewPtr);
        RealmList<Note> notesList = ((RoomFeedbackRealmInterface) object).getNotes();
        if (notesList != null) {
            for (Note notesItem : notesList) {
                Long cacheItemIndexnotes = cache.get(notesItem);
                if (cacheItemIndexnotes == null) {
                    cacheItemIndexnotes = NoteRealmProxy.insert(realm, notesItem, cache);
                }
                LinkView.nativeAdd(notesNativeLinkViewPtr, cacheItemIndexnotes);
            }
        }
        LinkView.nativeClose(notesNativeLinkViewPtr);
        long dislikedFeaturesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dislikedFeaturesIndex, rowIndex);
        LinkView.nativeClear(dislikedFeaturesNativeLinkViewPtr);
        RealmList<RealmLong> dislikedFeaturesList = ((RoomFeedbackRealmInterface) object).getDislikedFeatures();
        if (dislikedFeaturesList != null) {
            for (RealmLong dislikedFeaturesItem : dislikedFeaturesList) {
                Long cacheItemIndexdislikedFeatures = cache.get(dislikedFeaturesItem);
                if (cacheItemIndexdislikedFeatures == null) {
                    cacheItemIndexdislikedFeatures = RealmLongRealmProxy.insert(realm, dislikedFeaturesItem, cache);
                }
                LinkView.nativeAdd(dislikedFeaturesNativeLinkViewPtr, cacheItemIndexdislikedFeatures);
            }
        }
        LinkView.nativeClose(dislikedFeaturesNativeLinkViewPtr);
        return rowIndex;
    }

    /**
     * Runs the same row and list writes as insert for each object from the iterator. The table,
     * its native pointer, the column info and the primary key index are read once, outside the
     * loop. Objects already in the cache are skipped, so an object that appears twice is written
     * once, at its first occurrence. Elements that are not RoomFeedback throw ClassCastException
     * at the cast.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(RoomFeedback.class);
        long tableNativePtr = table.a();
        RoomFeedbackColumnInfo columnInfo = (RoomFeedbackColumnInfo) realm.schema.a(RoomFeedback.class);
        long pkColumnIndex = table.f();
        RoomFeedback object = null;
        while (objects.hasNext()) {
            object = (RoomFeedback) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().g().equals(realm.g())) {
                        // A managed object of this realm is only recorded with its current row
                        // value, so later list items can link to it without anything being
                        // written.
                        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                        continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((RoomFeedbackRealmInterface) object).getId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RoomFeedbackRealmInterface) object).getId());
                }
                if (rowIndex == -1L) {
                    rowIndex = table.a(((RoomFeedbackRealmInterface) object).getId(), false);
                }
                cache.put(object, rowIndex);
                long likedFeaturesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.likedFeaturesIndex, rowIndex);
                LinkView.nativeClear(likedFeaturesNativeLinkViewPtr);
                RealmList<RealmLong> likedFeaturesList = ((RoomFeedbackRealmInterface) object).getLikedFeatures();
                if (likedFeaturesList != null) {
                    for (RealmLong likedFeaturesItem : likedFeaturesList) {
                        Long cacheItemIndexlikedFeatures = cache.get(likedFeaturesItem);
                        if (cacheItemIndexlikedFeatures == null) {
                            cacheItemIndexlikedFeatures = RealmLongRealmProxy.insert(realm, likedFeaturesItem, cache);
                        }
                        LinkView.nativeAdd(likedFeaturesNativeLinkViewPtr, cacheItemIndexlikedFeatures);
                    }
                }
                LinkView.nativeClose(likedFeaturesNativeLinkViewPtr);
                long photosNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.photosIndex, rowIndex);
                LinkView.nativeClear(photosNativeLinkViewPtr);
                RealmList<Photo> photosList = ((RoomFeedbackRealmInterface) object).getPhotos();
                if (photosList != null) {
                    for (Photo photosItem : photosList) {
                        Long cacheItemIndexphotos = cache.get(photosItem);
                        if (cacheItemIndexphotos == null) {
                                cacheItemIndexphotos = PhotoRealmProxy.insert(realm, photosItem, cache);
                        }
                        LinkView.nativeAdd(photosNativeLinkViewPtr, cacheItemIndexphotos);
                    }
                }
                LinkView.nativeClose(photosNativeLinkViewPtr);
                long notesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.notesIndex, rowIndex);
                LinkView.nativeClear(notesNativeLinkViewPtr);
                RealmList<Note> notesList = ((RoomFeedbackRealmInterface) object).getNotes();
                if (notesList != null) {
                    for (Note notesItem : notesList) {
                        Long cacheItemIndexnotes = cache.get(notesItem);
                        if (cacheItemIndexnotes == null) {
                                cacheItemIndexnotes = NoteRealmProxy.insert(realm, notesItem, cache);
                        }
                        LinkView.nativeAdd(notesNativeLinkViewPtr, cacheItemIndexnotes);
                    }
                }
                LinkView.nativeClose(notesNativeLinkViewPtr);
                long dislikedFeaturesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dislikedFeaturesIndex, rowIndex);
                LinkView.nativeClear(dislikedFeaturesNativeLinkViewPtr);
                RealmList<RealmLong> dislikedFeaturesList = ((RoomFeedbackRealmInterface) object).getDislikedFeatures();
                if (dislikedFeaturesList != null) {
                    for (RealmLong dislikedFeaturesItem : dislikedFeaturesList) {
                        Long cacheItemIndexdislikedFeatures = cache.get(dislikedFeaturesItem);
                        if (cacheItemIndexdislikedFeatures == null) {
                                cacheItemIndexdislikedFeatures = RealmLongRealmProxy.insert(realm, dislikedFeaturesItem, cache);
                        }
                        LinkView.nativeAdd(dislikedFeaturesNativeLinkViewPtr, cacheItemIndexdislikedFeatures);
                    }
                }
                LinkView.nativeClose(dislikedFeaturesNativeLinkViewPtr);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject. Lists are followed one level deeper per step, and
     * returns null past maxDepth or for a null object. The cache holds the shallowest depth at
     * which each object was built. An object met again at a shallower depth gets its fields
     * rebuilt, so lists cut off before are now filled.
     */
    public static RoomFeedback createDetachedCopy(RoomFeedback realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        RoomFeedback unmanagedObject;
        // Example with maxDepth 2: an object first reached at depth 2 has null lists. Reached
        // again at depth 1, 1 < 2, so minDepth becomes 1 and its lists are rebuilt with items at
        // depth 2. Reached at depth 2 or more, the cached copy is returned as it is.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RoomFeedback)cachedObject.object;
            } else {
                unmanagedObject = (RoomFeedback)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new RoomFeedback();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RoomFeedbackRealmInterface) unmanagedObject).setId(((RoomFeedbackRealmInterface) realmObject).getId());
        // At the depth limit each list becomes null, not empty, which marks the list as not loaded
        // rather than as having no items.
        if (currentDepth == maxDepth) {
            ((RoomFeedbackRealmInterface) unmanagedObject).setLikedFeatures(null);
        } else {
            RealmList<RealmLong> managedlikedFeaturesList = ((RoomFeedbackRealmInterface) realmObject).getLikedFeatures();
            RealmList<RealmLong> unmanagedlikedFeaturesList = new RealmList<RealmLong>();
            ((RoomFeedbackRealmInterface) unmanagedObject).setLikedFeatures(unmanagedlikedFeaturesList);
            // Here currentDepth is below maxDepth, so nextDepth is at most maxDepth. Item copies
            // are therefore non-null unless the managed item itself is null.
            int nextDepth = currentDepth + 1;
            int size = managedlikedFeaturesList.size();
            for (int i = 0; i < size; i++) {
                RealmLong item = RealmLongRealmProxy.createDetachedCopy(managedlikedFeaturesList.b(i), nextDepth, maxDepth, cache);
                unmanagedlikedFeaturesList.a(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((RoomFeedbackRealmInterface) unmanagedObject).setPhotos(null);
        } else {
            RealmList<Photo> managedphotosList = ((RoomFeedbackRealmInterface) realmObject).getPhotos();
            RealmList<Photo> unmanagedphotosList = new RealmList<Photo>();
            ((RoomFeedbackRealmInterface) unmanagedObject).setPhotos(unmanagedphotosList);
            int nextDepth = currentDepth + 1;
            int size = managedphotosList.size();
            for (int i = 0; i < size; i++) {
                Photo item = PhotoRealmProxy.createDetachedCopy(managedphotosList.b(i), nextDepth, maxDepth, cache);
                unmanagedphotosList.a(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((RoomFeedbackRealmInterface) unmanagedObject).setNotes(null);
        } else {
            RealmList<Note> managednotesList = ((RoomFeedbackRealmInterface) realmObject).getNotes();
            RealmList<Note> unmanagednotesList = new RealmList<Note>();
            ((RoomFeedbackRealmInterface) unmanagedObject).setNotes(unmanagednotesList);
            int nextDepth = currentDepth + 1;
            int size = managednotesList.size();
            for (int i = 0; i < size; i++) {
                Note item = NoteRealmProxy.createDetachedCopy(managednotesList.b(i), nextDepth, maxDepth, cache);
                unmanagednotesList.a(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((RoomFeedbackRealmInterface) unmanagedObject).setDislikedFeatures(null);
        } else {
            RealmList<RealmLong> manageddislikedFeaturesList = ((RoomFeedbackRealmInterface) realmObject).getDislikedFeatures();
            RealmList<RealmLong> unmanageddislikedFeaturesList = new RealmList<RealmLong>();
            ((RoomFeedbackRealmInterface) unmanagedObject).setDislikedFeatures(unmanageddislikedFeaturesList);
            int nextDepth = currentDepth + 1;
            int size = manageddislikedFeaturesList.size();
            for (int i = 0; i < size; i++) {
                RealmLong item = RealmLongRealmProxy.createDetachedCopy(manageddislikedFeaturesList.b(i), nextDepth, maxDepth, cache);
                unmanageddislikedFeaturesList.a(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites the four lists of the managed realmObject with newObject's. Each target list is
     * cleared first, so a null source list leaves it empty. Nested items always go through
     * copyOrUpdate with update true, so matching rows are updated as well. The id is not written,
     * since the row was found by that id.
     */
    static RoomFeedback update(Realm realm, RoomFeedback realmObject, RoomFeedback newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmList<RealmLong> likedFeaturesList = ((RoomFeedbackRealmInterface) newObject).getLikedFeatures();
        RealmList<RealmLong> likedFeaturesRealmList = ((RoomFeedbackRealmInterface) realmObject).getLikedFeatures();
        likedFeaturesRealmList.clear();
        if (likedFeaturesList != null) {
            for (int i = 0; i < likedFeaturesList.size(); i++) {
                RealmLong likedFeaturesItem = likedFeaturesList.b(i);
                // Items copied earlier in the same operation are appended from the cache rather
                // than processed again.
                RealmLong cachelikedFeaturesItem = (RealmLong) cache.get(likedFeaturesItem);
                if (cachelikedFeaturesItem != null) {
                    likedFeaturesRealmList.a(cachelikedFeaturesItem);
                } else {
                    likedFeaturesRealmList.a(RealmLongRealmProxy.copyOrUpdate(realm, likedFeaturesList.b(i), true, cache));
                }
            }
        }

        RealmList<Photo> photosList = ((RoomFeedbackRealmInterface) newObject).getPhotos();
        RealmList<Photo> photosRealmList = ((RoomFeedbackRealmInterface) realmObject).getPhotos();
        photosRealmList.clear();
        if (photosList != null) {
            for (int i = 0; i < photosList.size(); i++) {
                Photo photosItem = photosList.b(i);
                Photo cachephotosItem = (Photo) cache.get(photosItem);
                if (cachephotosItem != null) {
                    photosRealmList.a(cachephotosItem);
                } else {
                    photosRealmList.a(PhotoRealmProxy.copyOrUpdate(realm, photosList.b(i), true, cache));
                }
            }
        }

        RealmList<Note> notesList = ((RoomFeedbackRealmInterface) newObject).getNotes();
        RealmList<Note> notesRealmList = ((RoomFeedbackRealmInterface) realmObject).getNotes();
        notesRealmList.clear();
        if (notesList != null) {
            for (int i = 0; i < notesList.size(); i++) {
                Note notesItem = notesList.b(i);
                Note cachenotesItem = (Note) cache.get(notesItem);
                if (cachenotesItem != null) {
                    notesRealmList.a(cachenotesItem);
                } else {
                    notesRealmList.a(NoteRealmProxy.copyOrUpdate(realm, notesList.b(i), true, cache));
                }
            }
        }

        RealmList<RealmLong> dislikedFeaturesList = ((RoomFeedbackRealmInterface) newObject).getDislikedFeatures();
        RealmList<RealmLong> dislikedFeaturesRealmList = ((RoomFeedbackRealmInterface) realmObject).getDislikedFeatures();
        dislikedFeaturesRealmList.clear();
        if (dislikedFeaturesList != null) {
            for (int i = 0; i < dislikedFeaturesList.size(); i++) {
                RealmLong dislikedFeaturesItem = dislikedFeaturesList.b(i);
                RealmLong cachedislikedFeaturesItem = (RealmLong) cache.get(dislikedFeaturesItem);
                if (cachedislikedFeaturesItem != null) {
                    dislikedFeaturesRealmList.a(cachedislikedFeaturesItem);
                } else {
                    dislikedFeaturesRealmList.a(RealmLongRealmProxy.copyOrUpdate(realm, dislikedFeaturesList.b(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.a(this) is false. Otherwise it shows the id and
     * the size of each list, not its contents. For example, id 5 with 2 liked features and 1 note
     * gives "RoomFeedback =
     * [{id:5},{likedFeatures:RealmList<RealmLong>[2]},{photos:RealmList<Photo>[0]},{notes:RealmList<Note>[1]},{dislikedFeatures:RealmList<RealmLong>[0]}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RoomFeedback = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likedFeatures:");
        stringBuilder.append("RealmList<RealmLong>[").append(getLikedFeatures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photos:");
        stringBuilder.append("RealmList<Photo>[").append(getPhotos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append("RealmList<Note>[").append(getNotes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dislikedFeatures:");
        stringBuilder.append("RealmList<RealmLong>[").append(getDislikedFeatures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the field without initializing it. The constructor always runs initialize, so the
     * value is non-null for any constructed proxy.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm's g() value, the row's table name and the row value b().c(), starting
     * from 17 and multiplying by 31 at each step. A null name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().g();
        String tableName = proxyState.b().b().k();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high half into its low half. Row 5
        // gives 5 ^ 0 = 5. Row 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, which casts to 0, the same as
        // row 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
