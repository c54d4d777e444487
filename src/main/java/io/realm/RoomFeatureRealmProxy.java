/*
 * Maps the RoomFeature model onto a Realm table named class_RoomFeature with nine columns, two of
 * which link to rows of class_Photo. Instances are proxies whose getters and setters read and
 * write one stored row through a ProxyState, using column positions held in a
 * RoomFeatureColumnInfo; both come from the shared object context when the proxy is first set up.
 * The static methods cover the object's lifecycle. createRealmObjectSchema and initTable define
 * the class and its table, and validateTable checks an existing table and returns the column info.
 * copyOrUpdate, copy and update bring objects in through proxies, insertOrUpdate writes rows
 * directly with native Table calls, and createDetachedCopy turns stored objects back into plain
 * RoomFeature instances. Each path that follows a Photo link calls the matching PhotoRealmProxy
 * method with the same cache map, so a Photo already recorded in that map is reused rather than
 * processed again.
 */
package io.realm;

import com.tornevel.data.model.Photo;
import com.tornevel.data.model.RoomFeature;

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
 * Extends the model so a proxy can be used wherever a RoomFeature is expected. It overrides the
 * getter and setter of all nine fields so that they work on the stored row instead of on Java
 * fields.
 */
public class RoomFeatureRealmProxy extends RoomFeature
        implements RoomFeatureRealmProxyInterface, RealmObjectProxy {

    /**
     * Column names in the same order the schema and table definitions below use. The list is
     * wrapped as unmodifiable, so callers cannot change it, and its nine entries match the column
     * count that validateTable insists on.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("isSelected");
        fieldNames.add("name");
        fieldNames.add("id");
        fieldNames.add("title");
        fieldNames.add("position");
        fieldNames.add("likes");
        fieldNames.add("dislikes");
        fieldNames.add("active_image");
        fieldNames.add("inactive_image");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column positions used by every accessor. It is filled in initialize from the object context
     * and stays null until initialize has run.
     */
    private RoomFeatureColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. The accessors, hashCode and the link checks of other
     * proxies reach the database only through this state.
     */
    private ProxyState<RoomFeature> proxyState;

    /**
     * The constructor reads whatever the shared object context holds at that moment. A caller must
     * therefore fill the context before calling new, as copyOrUpdate does with
     * threadContext.a(...) and then threadContext.f() in a finally block.
     */
    RoomFeatureRealmProxy() {
        // The null check keeps initialize from running twice. Every accessor repeats the same
        // check and calls initialize lazily.
        if (proxyState == null) {
            initialize();
        }
        // h() is called only after initialize has set proxyState, so it never runs on a null
        // state.
        proxyState.h();
    }

    /**
     * The context must have been filled for this class, because its c() value is cast to
     * RoomFeatureColumnInfo and a column info for any other class would throw ClassCastException
     * here.
     */
    private void initialize() {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RoomFeatureColumnInfo) context.c();
        // ProxyState is told both the model class and this proxy. The context's a(), b(), d() and
        // e() values are then handed to it in that order.
        this.proxyState = new ProxyState<RoomFeature>(RoomFeature.class, this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Every setter follows the same pattern. When proxyState.g() is true, the value is written
     * through the row's table, passing the row's c() position and a final true, and only if
     * proxyState.c() also holds. Otherwise the setter makes the same proxyState.a().e() call every
     * getter makes and then writes to the row directly.
     */
    @Override
    public void realmSet$isSelected(boolean value) {
        if(proxyState == null) {
            initialize();
        }
        if (proxyState.g()) {
            // When g() is true but c() is false, the value is dropped without any error.
            if(proxyState.c()){
                Row row = proxyState.b();
                row.b().a(columnInfo.isSelectedIndex, row.c(), value, true);
            }
        } else {
            // This call comes before the write so the direct branch goes through the same step the
            // getters take before touching the row.
            proxyState.a().e();
            proxyState.b().a(columnInfo.isSelectedIndex, value);
        }
    }

    /**
     * Each getter first makes the proxyState.a().e() call, then reads the column at the index held
     * in columnInfo. The cast narrows the value to the field's Java type: g() for the boolean, f()
     * for numbers, k() for strings.
     */
    @Override
    public boolean realmGet$isSelected() {
        if(proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.isSelectedIndex);
    }

    /**
     * A null string never reaches the string write. It goes to a separate call, a(index, row,
     * true) in the g() branch and c(index) in the direct branch. This relies on name being
     * declared nullable, as createRealmObjectSchema and initTable do.
     */
    @Override
    public void realmSet$name(String value) {
        if(proxyState == null) {
            initialize();
        }
        // Same two-branch rule as the boolean setter above, with the extra null split in each
        // branch.
        if (proxyState.g()) {
            if(proxyState.c()){
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.nameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.nameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameIndex);
            } else {
                proxyState.b().a(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Can return null, since name is a nullable column; toString replaces a null with the text
     * "null".
     */
    @Override
    public String realmGet$name() {
        if(proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.nameIndex);
    }

    /**
     * The id field is the key that copyOrUpdate and insertOrUpdate use to find existing rows, so
     * it cannot be rewritten. In the direct branch any call throws RealmException, even one
     * passing the current value. In the g() branch the call does nothing, because the key is
     * supplied when the row is created.
     */
    @Override
    public void realmSet$id(long value) {
        if(proxyState == null) {
            initialize();
        }
        if (proxyState.g()) {
            // The primary key is set when the object is created.
        } else {
            // The a().e() call still runs before the exception, just as it does before a write in
            // the other setters.
            proxyState.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the key column with f() and casts it to long. This is the value copy passes to realm.a
     * when it creates a row.
     */
    @Override
    public long realmGet$id() {
        if(proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.idIndex);
    }

    /**
     * Same null handling as realmSet$name; title is the other nullable string column.
     */
    @Override
    public void realmSet$title(String value) {
        if(proxyState == null) {
            initialize();
        }
        if (proxyState.g()) {
            if(proxyState.c()){
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.titleIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.titleIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.titleIndex);
            } else {
                proxyState.b().a(columnInfo.titleIndex, value);
            }
        }
    }

    @Override
    public String realmGet$title() {
        if(proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.titleIndex);
    }

    /**
     * The int setters for position, likes and dislikes share one shape and differ only in the
     * column index they pass.
     */
    @Override
    public void realmSet$position(int value) {
        if(proxyState == null) {
            initialize();
        }
        if (proxyState.g()) {
            if(proxyState.c()){
                Row row = proxyState.b();
                row.b().a(columnInfo.positionIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.positionIndex, value);
        }
    }

    /**
     * Narrows the value read by f() to int for the Java field.
     */
    @Override
    public int realmGet$position() {
        if(proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.positionIndex);
    }

    @Override
    public void realmSet$likes(int value) {
        if(proxyState == null) {
            initialize();
        }
        if (proxyState.g()) {
            if(proxyState.c()){
                Row row = proxyState.b();
                row.b().a(columnInfo.likesIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.likesIndex, value);
        }
    }

    @Override
    public int realmGet$likes() {
        if(proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.likesIndex);
    }

    @Override
    public void realmSet$dislikes(int value) {
        if(proxyState == null) {
            initialize();
        }
        if (proxyState.g()) {
            if(proxyState.c()){
                Row row = proxyState.b();
                row.b().a(columnInfo.dislikesIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dislikesIndex, value);
        }
    }

    @Override
    public int realmGet$dislikes() {
        if(proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.dislikesIndex);
    }

    /**
     * Returns null when proxyState.b().a(index) is true for the link column. Otherwise it asks the
     * Realm for a Photo bound to the row given by m(index), passing false and an empty list as the
     * last two arguments.
     */
    @Override
    public Photo realmGet$active_image() {
        if(proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.active_imageIndex)) {
            return null;
        }
        return proxyState.a().a(Photo.class, proxyState.b().m(columnInfo.active_imageIndex), false, Collections.<String>emptyList());
    }

    /**
     * In the g() branch the write is skipped when c() is false or when proxyState.d() contains
     * "active_image". A value that fails RealmObject.b is first copied into the Realm. The result
     * must then pass RealmObject.a and belong to the very same Realm instance, or
     * IllegalArgumentException is thrown. The direct branch never copies: the value must pass both
     * RealmObject.b and RealmObject.a.
     */
    @Override
    public void realmSet$active_image(Photo value) {
        if(proxyState == null) {
            initialize();
        }
        if (proxyState.g()) {
            if (proxyState.c() && !proxyState.d().contains("active_image")) {
                Photo photo = value;
                if (value != null && !RealmObject.b(value)) {
                    // Copy an unmanaged object into the Realm before linking it.
                    photo = ((Realm) proxyState.a()).a(value);
                }
                Row row = proxyState.b();
                if (photo == null) {
                    // A null link is cleared with o(index) rather than by writing a null value.
                    row.o(columnInfo.active_imageIndex);
                } else {
                    if (!RealmObject.a(photo)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // The Realm instances are compared by reference, so a Photo held by any other
                    // Realm instance is rejected.
                    if (((RealmObjectProxy) photo).realmGet$proxyState().a() != proxyState.a()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // The link stores the target Photo's row position c(), read from that Photo
                    // proxy's own state.
                    row.b().b(columnInfo.active_imageIndex, row.c(), ((RealmObjectProxy) photo).realmGet$proxyState().b().c(), true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.active_imageIndex);
            } else {
                // Unlike the g() branch, an unmanaged Photo is rejected here instead of being
                // copied in.
                if (!RealmObject.b(value) || !RealmObject.a(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().a() != proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.b().b(columnInfo.active_imageIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Behaves like realmGet$active_image but reads the inactive_image column.
     */
    @Override
    public Photo realmGet$inactive_image() {
        if(proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.inactive_imageIndex)) {
            return null;
        }
        return proxyState.a().a(Photo.class, proxyState.b().m(columnInfo.inactive_imageIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$active_image, with "inactive_image" as the name checked in proxyState.d().
     */
    @Override
    public void realmSet$inactive_image(Photo value) {
        if(proxyState == null) {
            initialize();
        }
        if (proxyState.g()) {
            if (proxyState.c() && !proxyState.d().contains("inactive_image")) {
                Photo photo = value;
                if (value != null && !RealmObject.b(value)) {
                    // Copy an unmanaged object into the Realm before linking it.
                    photo = ((Realm) proxyState.a()).a(value);
                }
                Row row = proxyState.b();
                if (photo == null) {
                    row.o(columnInfo.inactive_imageIndex);
                } else {
                    if (!RealmObject.a(photo)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) photo).realmGet$proxyState().a() != proxyState.a()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.b().b(columnInfo.inactive_imageIndex, row.c(), ((RealmObjectProxy) photo).realmGet$proxyState().b().c(), true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.inactive_imageIndex);
            } else {
                if (!RealmObject.b(value) || !RealmObject.a(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().a() != proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.b().b(columnInfo.inactive_imageIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Builds the RoomFeature object schema only when the schema does not have it yet. If the class
     * already exists it is returned untouched, so edits here do not reach schemas that already
     * contain it. The Photo schema is created first when missing, because each OBJECT property
     * needs realmSchema.a("Photo") to resolve.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("RoomFeature")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("RoomFeature");
            // Of the three booleans in each Property, id alone has all three set to true. Name and
            // title alone have the last one false, which matches the two string columns that
            // initTable marks with true.
            realmObjectSchema.a(new Property("isSelected", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.a(new Property("title", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("position", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("likes", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("dislikes", RealmFieldType.INTEGER, false, false, true));
            // The Photo class must be present before the active_image property can refer to it.
            if (!realmSchema.c("Photo")) {
                PhotoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("active_image", RealmFieldType.OBJECT, realmSchema.a("Photo")));
            // After the check above, Photo is already present, so this branch does not create it a
            // second time in the same call.
            if (!realmSchema.c("Photo")) {
                PhotoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("inactive_image", RealmFieldType.OBJECT, realmSchema.a("Photo")));
            return realmObjectSchema;
        }
        return realmSchema.a("RoomFeature");
    }

    /**
     * Creates the class_RoomFeature table when it is absent, adding columns in FIELD_NAMES order;
     * otherwise it returns the existing table unchanged. The two string columns get true as the
     * third argument and the other plain columns get false, in line with the nullability
     * validateTable later demands.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_RoomFeature")) {
            Table table = sharedRealm.b("class_RoomFeature");
            table.a(RealmFieldType.BOOLEAN, "isSelected", false);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.STRING, "title", true);
            table.a(RealmFieldType.INTEGER, "position", false);
            table.a(RealmFieldType.INTEGER, "likes", false);
            table.a(RealmFieldType.INTEGER, "dislikes", false);
            // class_Photo must exist before the link column is added, because
            // sharedRealm.b("class_Photo") supplies the link target.
            if (!sharedRealm.a("class_Photo")) {
                PhotoRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "active_image", sharedRealm.b("class_Photo"));
            // By this point class_Photo exists from the block above, so initTable is not reached a
            // second time.
            if (!sharedRealm.a("class_Photo")) {
                PhotoRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "inactive_image", sharedRealm.b("class_Photo"));
            // Both calls target the id column, found by its name. validateTable later checks f()
            // and i() against that same column.
            table.h(table.a("id"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_RoomFeature");
    }

    /**
     * Checks the class_RoomFeature table of an opened Realm against this model and returns a
     * column info built from it. It stops at the first mismatch: missing table, wrong column
     * count, a missing field, a wrong type, wrong nullability, missing key setup, or a link
     * pointing somewhere other than class_Photo. All of these except the null-key case throw
     * RealmMigrationNeededException carrying sharedRealm.i().
     */
    public static RoomFeatureColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_RoomFeature")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'RoomFeature' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_RoomFeature");
        final long columnCount = table.d();
        // With 8 columns the call always throws. With 10 columns it logs through RealmLog.b and
        // continues when allowExtraColumns is true, and throws otherwise. The number 9 matches the
        // size of FIELD_NAMES.
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if(allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }

        // Maps each column name to its type so the field checks below work by name, not by
        // position. If two columns shared a name, HashMap.put would keep the later one.
        Map<String, RealmFieldType> fieldTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            fieldTypes.put(table.b(i), table.c(i));
        }
        // The column info is built before the field checks because they read its index fields for
        // the nullability tests.
        final RoomFeatureColumnInfo columnInfo = new RoomFeatureColumnInfo(sharedRealm.i(), table);

        if (!fieldTypes.containsKey("isSelected")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'isSelected' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (!RealmFieldType.BOOLEAN.equals(fieldTypes.get("isSelected"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'isSelected' in existing Realm file.");
        } else if (table.a(columnInfo.isSelectedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'isSelected' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSelected' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!fieldTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (!RealmFieldType.STRING.equals(fieldTypes.get("name"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'name' in existing Realm file.");
        } else if (!table.a(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!fieldTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (!RealmFieldType.INTEGER.equals(fieldTypes.get("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'long' for field 'id' in existing Realm file.");
        } else if (table.a(columnInfo.idIndex) && table.k(columnInfo.idIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        } else if (table.f() != table.a("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        } else if (!table.i(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!fieldTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (!RealmFieldType.STRING.equals(fieldTypes.get("title"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'title' in existing Realm file.");
        } else if (!table.a(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!fieldTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (!RealmFieldType.INTEGER.equals(fieldTypes.get("position"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'position' in existing Realm file.");
        } else if (table.a(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!fieldTypes.containsKey("likes")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'likes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (!RealmFieldType.INTEGER.equals(fieldTypes.get("likes"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'likes' in existing Realm file.");
        } else if (table.a(columnInfo.likesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'likes' does support null values in the existing Realm file. Use corresponding boxed type for field 'likes' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!fieldTypes.containsKey("dislikes")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'dislikes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (!RealmFieldType.INTEGER.equals(fieldTypes.get("dislikes"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'dislikes' in existing Realm file.");
        } else if (table.a(columnInfo.dislikesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'dislikes' does support null values in the existing Realm file. Use corresponding boxed type for field 'dislikes' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!fieldTypes.containsKey("active_image")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'active_image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (!RealmFieldType.OBJECT.equals(fieldTypes.get("active_image"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Photo' for field 'active_image'");
        } else if (!sharedRealm.a("class_Photo")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_Photo' for field 'active_image'");
        }

        // Checks that the link column targets class_Photo. The message names both tables through
        // their k() values.
        final Table activeImageTable = sharedRealm.b("class_Photo");
        if (!table.d(columnInfo.active_imageIndex).a(activeImageTable)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmObject for field 'active_image': '" + table.d(columnInfo.active_imageIndex).k() + "' expected - was '" + activeImageTable.k() + "'");
        }

        if (!fieldTypes.containsKey("inactive_image")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'inactive_image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (!RealmFieldType.OBJECT.equals(fieldTypes.get("inactive_image"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Photo' for field 'inactive_image'");
        } else if (!sharedRealm.a("class_Photo")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_Photo' for field 'inactive_image'");
        }

        // The same target check is repeated for the second link column.
        final Table inactiveImageTable = sharedRealm.b("class_Photo");
        if (!table.d(columnInfo.inactive_imageIndex).a(inactiveImageTable)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmObject for field 'inactive_image': '" + table.d(columnInfo.inactive_imageIndex).k() + "' expected - was '" + inactiveImageTable.k() + "'");
        }

        return columnInfo;
    }

    /**
     * The same literal is used by initTable, validateTable and the existence checks above, so
     * renaming the table means changing all of them.
     */
    public static String getTableName() {
        return "class_RoomFeature";
    }

    /**
     * Returns a managed RoomFeature for object. An object whose Realm field c differs from realm.c
     * causes IllegalArgumentException. One already held by a Realm whose g() equals realm.g() is
     * returned as is, and one already in the cache returns the cached proxy. Otherwise, with
     * update true, a row with the same id is updated in place; with no such row, or with update
     * false, a new row is copied in.
     */
    @SuppressWarnings("cast")
    public static RoomFeature copyOrUpdate(Realm realm, RoomFeature object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The proxyState.a() null check keeps proxies that have no Realm from reaching the
        // comparison of c.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().g().equals(realm.g())) {
            return object;
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them during this operation. An
        // object reached twice, for example through both image links of related objects, yields
        // one managed object.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RoomFeature) cachedRealmObject;
        }

        RoomFeature realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(RoomFeature.class);
            // Column f() is the key column that validateTable ties to "id".
            long pkColumnIndex = table.f();
            long rowIndex = table.b(pkColumnIndex, ((RoomFeatureRealmProxyInterface) object).realmGet$id());
            if (rowIndex != -1L) {
                try {
                    // Fills the context with the found row e(rowIndex) and the RoomFeature column
                    // info so that the constructor on the next line binds to that row. The finally
                    // block runs threadContext.f() even if construction throws.
                    threadContext.a(realm, table.e(rowIndex), realm.f.a(RoomFeature.class), false, Collections.<String>emptyList());
                    realmObject = new RoomFeatureRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadContext.f();
                }
            } else {
                // For example, with update true and no row holding id 42, canUpdate turns false.
                // copy then creates the row with id 42, still passing update true on to the Photo
                // links.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row through realm.a with the id supplied at creation, because realmSet$id
     * refuses changes outside the g() branch. It then copies the six plain fields through the
     * setters. The new proxy enters the cache before any link is copied, so a link path that leads
     * back to newObject reuses it instead of creating a second row.
     */
    public static RoomFeature copy(Realm realm, RoomFeature newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RoomFeature) cachedRealmObject;
        }

        RoomFeature realmObject = realm.a(RoomFeature.class, ((RoomFeatureRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((RoomFeatureRealmProxyInterface) realmObject).realmSet$isSelected(((RoomFeatureRealmProxyInterface) newObject).realmGet$isSelected());
        ((RoomFeatureRealmProxyInterface) realmObject).realmSet$name(((RoomFeatureRealmProxyInterface) newObject).realmGet$name());
        ((RoomFeatureRealmProxyInterface) realmObject).realmSet$title(((RoomFeatureRealmProxyInterface) newObject).realmGet$title());
        ((RoomFeatureRealmProxyInterface) realmObject).realmSet$position(((RoomFeatureRealmProxyInterface) newObject).realmGet$position());
        ((RoomFeatureRealmProxyInterface) realmObject).realmSet$likes(((RoomFeatureRealmProxyInterface) newObject).realmGet$likes());
        ((RoomFeatureRealmProxyInterface) realmObject).realmSet$dislikes(((RoomFeatureRealmProxyInterface) newObject).realmGet$dislikes());

        // A Photo already in the cache is linked directly. Any other Photo goes through
        // PhotoRealmProxy.copyOrUpdate with the same update flag, and a null source clears the
        // link.
        Photo activeImageObj = ((RoomFeatureRealmProxyInterface) newObject).realmGet$active_image();
        if (activeImageObj != null) {
            Photo cacheActiveImage = (Photo) cache.get(activeImageObj);
            if (cacheActiveImage != null) {
                ((RoomFeatureRealmProxyInterface) realmObject).realmSet$active_image(cacheActiveImage);
            } else {
                ((RoomFeatureRealmProxyInterface) realmObject).realmSet$active_image(PhotoRealmProxy.copyOrUpdate(realm, activeImageObj, update, cache));
            }
        } else {
            ((RoomFeatureRealmProxyInterface) realmObject).realmSet$active_image(null);
        }

        // Same handling for the second link, sharing the cache, so a Photo used as both images is
        // copied once.
        Photo inactiveImageObj = ((RoomFeatureRealmProxyInterface) newObject).realmGet$inactive_image();
        if (inactiveImageObj != null) {
            Photo cacheInactiveImage = (Photo) cache.get(inactiveImageObj);
            if (cacheInactiveImage != null) {
                ((RoomFeatureRealmProxyInterface) realmObject).realmSet$inactive_image(cacheInactiveImage);
            } else {
                ((RoomFeatureRealmProxyInterface) realmObject).realmSet$inactive_image(PhotoRealmProxy.copyOrUpdate(realm, inactiveImageObj, update, cache));
            }
        } else {
            ((RoomFeatureRealmProxyInterface) realmObject).realmSet$inactive_image(null);
        }

        return realmObject;
    }

    /**
     * Writes object straight into the table with native calls and returns its row position. An
     * object already held by a Realm whose g() equals realm.g() is not rewritten, and its current
     * c() position is returned. Otherwise the row with the same id is found or created, and every
     * column is overwritten.
     */
    public static long insertOrUpdate(Realm realm, RoomFeature object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.b(RoomFeature.class);
        long tableNativePtr = table.a();
        RoomFeatureColumnInfo columnInfo = (RoomFeatureColumnInfo) realm.f.a(RoomFeature.class);
        long pkColumnIndex = table.f();
        // A value of -1L means no row was found. It is replaced by a newly created row before any
        // column is written.
        long rowIndex = -1L;
        Object primaryKeyValue = ((RoomFeatureRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RoomFeatureRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == -1L) {
            // table.a(id, false) adds a row that already carries the key, so the key column is
            // never written separately.
            rowIndex = table.a(((RoomFeatureRealmProxyInterface) object).realmGet$id(), false);
        }
        // The cache entry is made before the links are written. If inserting a Photo leads back to
        // this object, that path gets this row position instead of recursing.
        cache.put(object, rowIndex);
        // All columns are overwritten, so an existing row takes every value from object, including
        // nulls for name and title.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex, ((RoomFeatureRealmProxyInterface) object).realmGet$isSelected(), false);
        String realmGet$name = ((RoomFeatureRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$title = ((RoomFeatureRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((RoomFeatureRealmProxyInterface) object).realmGet$position(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.likesIndex, rowIndex, ((RoomFeatureRealmProxyInterface) object).realmGet$likes(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dislikesIndex, rowIndex, ((RoomFeatureRealmProxyInterface) object).realmGet$dislikes(), false);

        // The link target is either a row position already cached for that Photo or the result of
        // PhotoRealmProxy.insertOrUpdate. A null link is cleared with nativeNullifyLink so that an
        // earlier link on an updated row does not survive.
        Photo activeImageObj = ((RoomFeatureRealmProxyInterface) object).realmGet$active_image();
        if (activeImageObj != null) {
            Long cacheActiveImage = cache.get(activeImageObj);
            if (cacheActiveImage == null) {
                cacheActiveImage = PhotoRealmProxy.insertOrUpdate(realm, activeImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.active_imageIndex, rowIndex, cacheActiveImage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.active_imageIndex, rowIndex);
        }

        Photo inactiveImageObj = ((RoomFeatureRealmProxyInterface) object).realmGet$inactive_image();
        if (inactiveImageObj != null) {
            Long cacheInactiveImage = cache.get(inactiveImageObj);
            if (cacheInactiveImage == null) {
                cacheInactiveImage = PhotoRealmProxy.insertOrUpdate(realm, inactiveImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.inactive_imageIndex, rowIndex, cacheInactiveImage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.inactive_imageIndex, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate that looks up the table, column info and key column once for
     * all objects. Each element is cast to RoomFeature, so an element of another model type throws
     * ClassCastException. Objects already in the cache are skipped, so an object repeated in the
     * iterator is written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(RoomFeature.class);
        long tableNativePtr = table.a();
        RoomFeatureColumnInfo columnInfo = (RoomFeatureColumnInfo) realm.f.a(RoomFeature.class);
        long pkColumnIndex = table.f();
        RoomFeature object = null;
        while (objects.hasNext()) {
            object = (RoomFeature) objects.next();
            if(!cache.containsKey(object)) {
                // An object already held by this Realm is recorded with its existing row position
                // and is not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((RoomFeatureRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RoomFeatureRealmProxyInterface) object).realmGet$id());
                }
                // A missing row is created with the id, exactly as in the single-object version.
                if (rowIndex == -1L) {
                    rowIndex = table.a(((RoomFeatureRealmProxyInterface) object).realmGet$id(), false);
                }
                // Cached before the links are written, for the same cyclic-reference reason as in
                // the single-object version.
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex, ((RoomFeatureRealmProxyInterface) object).realmGet$isSelected(), false);
                String realmGet$name = ((RoomFeatureRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$title = ((RoomFeatureRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((RoomFeatureRealmProxyInterface) object).realmGet$position(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.likesIndex, rowIndex, ((RoomFeatureRealmProxyInterface) object).realmGet$likes(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dislikesIndex, rowIndex, ((RoomFeatureRealmProxyInterface) object).realmGet$dislikes(), false);

                // Link handling matches the single-object version: reuse a cached row position,
                // otherwise insert the Photo, and nullify the link when it is null.
                Photo activeImageObj = ((RoomFeatureRealmProxyInterface) object).realmGet$active_image();
                if (activeImageObj != null) {
                    Long cacheActiveImage = cache.get(activeImageObj);
                    if (cacheActiveImage == null) {
                        cacheActiveImage = PhotoRealmProxy.insertOrUpdate(realm, activeImageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.active_imageIndex, rowIndex, cacheActiveImage, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.active_imageIndex, rowIndex);
                }

                Photo inactiveImageObj = ((RoomFeatureRealmProxyInterface) object).realmGet$inactive_image();
                if (inactiveImageObj != null) {
                    Long cacheInactiveImage = cache.get(inactiveImageObj);
                    if (cacheInactiveImage == null) {
                        cacheInactiveImage = PhotoRealmProxy.insertOrUpdate(realm, inactiveImageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.inactive_imageIndex, rowIndex, cacheInactiveImage, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.inactive_imageIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RoomFeature copy of realmObject, following links up to maxDepth. It
     * returns null for a null input or once currentDepth exceeds maxDepth. The cache maps each
     * stored object to its copy and the smallest depth at which that copy was filled.
     */
    public static RoomFeature createDetachedCopy(RoomFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RoomFeature unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RoomFeature) cachedObject.b;
            } else {
                unmanagedObject = (RoomFeature) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // The copy is a plain RoomFeature, so realmSet$id on it is the model's own setter, not
            // the override here that throws.
            unmanagedObject = new RoomFeature();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RoomFeatureRealmProxyInterface) unmanagedObject).realmSet$isSelected(((RoomFeatureRealmProxyInterface) realmObject).realmGet$isSelected());
        ((RoomFeatureRealmProxyInterface) unmanagedObject).realmSet$name(((RoomFeatureRealmProxyInterface) realmObject).realmGet$name());
        ((RoomFeatureRealmProxyInterface) unmanagedObject).realmSet$id(((RoomFeatureRealmProxyInterface) realmObject).realmGet$id());
        ((RoomFeatureRealmProxyInterface) unmanagedObject).realmSet$title(((RoomFeatureRealmProxyInterface) realmObject).realmGet$title());
        ((RoomFeatureRealmProxyInterface) unmanagedObject).realmSet$position(((RoomFeatureRealmProxyInterface) realmObject).realmGet$position());
        ((RoomFeatureRealmProxyInterface) unmanagedObject).realmSet$likes(((RoomFeatureRealmProxyInterface) realmObject).realmGet$likes());
        ((RoomFeatureRealmProxyInterface) unmanagedObject).realmSet$dislikes(((RoomFeatureRealmProxyInterface) realmObject).realmGet$dislikes());

        ((RoomFeatureRealmProxyInterface) unmanagedObject).realmSet$active_image(PhotoRealmProxy.createDetachedCopy(((RoomFeatureRealmProxyInterface) realmObject).realmGet$active_image(), currentDepth + 1, maxDepth, cache));
        ((RoomFeatureRealmProxyInterface) unmanagedObject).realmSet$inactive_image(PhotoRealmProxy.createDetachedCopy(((RoomFeatureRealmProxyInterface) realmObject).realmGet$inactive_image(), currentDepth + 1, maxDepth, cache));

        // The links were copied with currentDepth + 1, so when currentDepth already equals
        // maxDepth, the Photo calls receive a depth above the limit.
        return unmanagedObject;
    }

    /**
     * Overwrites the six plain fields and both links of realmObject with the values from
     * newObject. The id is left alone because the row was found by it. A Photo not yet in the
     * cache goes through PhotoRealmProxy.copyOrUpdate with update fixed to true, so linked Photos
     * are updated as well.
     */
    static RoomFeature update(Realm realm, RoomFeature realmObject, RoomFeature newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RoomFeatureRealmProxyInterface) realmObject).realmSet$isSelected(((RoomFeatureRealmProxyInterface) newObject).realmGet$isSelected());
        ((RoomFeatureRealmProxyInterface) realmObject).realmSet$name(((RoomFeatureRealmProxyInterface) newObject).realmGet$name());
        ((RoomFeatureRealmProxyInterface) realmObject).realmSet$title(((RoomFeatureRealmProxyInterface) newObject).realmGet$title());
        ((RoomFeatureRealmProxyInterface) realmObject).realmSet$position(((RoomFeatureRealmProxyInterface) newObject).realmGet$position());
        ((RoomFeatureRealmProxyInterface) realmObject).realmSet$likes(((RoomFeatureRealmProxyInterface) newObject).realmGet$likes());
        ((RoomFeatureRealmProxyInterface) realmObject).realmSet$dislikes(((RoomFeatureRealmProxyInterface) newObject).realmGet$dislikes());
        Photo activeImageObj = ((RoomFeatureRealmProxyInterface) newObject).realmGet$active_image();
        if (activeImageObj != null) {
            Photo cacheActiveImage = (Photo) cache.get(activeImageObj);
            if (cacheActiveImage != null) {
                ((RoomFeatureRealmProxyInterface) realmObject).realmSet$active_image(cacheActiveImage);
            } else {
                ((RoomFeatureRealmProxyInterface) realmObject).realmSet$active_image(PhotoRealmProxy.copyOrUpdate(realm, activeImageObj, true, cache));
            }
        } else {
            ((RoomFeatureRealmProxyInterface) realmObject).realmSet$active_image(null);
        }
        // Same rule for the second link, clearing it when newObject has none.
        Photo inactiveImageObj = ((RoomFeatureRealmProxyInterface) newObject).realmGet$inactive_image();
        if (inactiveImageObj != null) {
            Photo cacheInactiveImage = (Photo) cache.get(inactiveImageObj);
            if (cacheInactiveImage != null) {
                ((RoomFeatureRealmProxyInterface) realmObject).realmSet$inactive_image(cacheInactiveImage);
            } else {
                ((RoomFeatureRealmProxyInterface) realmObject).realmSet$inactive_image(PhotoRealmProxy.copyOrUpdate(realm, inactiveImageObj, true, cache));
            }
        } else {
            ((RoomFeatureRealmProxyInterface) realmObject).realmSet$inactive_image(null);
        }
        return realmObject;
    }

    /**
     * Returns "Invalid object" without reading any column when RealmObject.a(this) is false.
     * Otherwise the output looks like RoomFeature =
     * [{isSelected:true},{name:null},{id:7},...,{inactive_image:Photo}].
     */
    @Override
    public String toString() {
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RoomFeature = [");
        stringBuilder.append("{isSelected:");
        stringBuilder.append(realmGet$isSelected());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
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
        stringBuilder.append("{likes:");
        stringBuilder.append(realmGet$likes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dislikes:");
        stringBuilder.append(realmGet$dislikes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active_image:");
        // Links are shown only as the word Photo or null, so the linked objects' fields are not
        // printed.
        stringBuilder.append(realmGet$active_image() != null ? "Photo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inactive_image:");
        stringBuilder.append(realmGet$inactive_image() != null ? "Photo" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Other proxies read this state to compare Realm instances and to get this object's row
     * position, as the link setters and insertOrUpdate do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm's g() name, the table name k() and the row position c() with the usual
     * multiply-by-31 scheme starting from 17. Two proxies on the same row of the same Realm
     * therefore hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().g();
        String tableName = proxyState.b().b().k();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit position into an int. For example, 0x100000002 XOR 0x1 gives
        // 0x100000003, and the cast keeps the low 32 bits, 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
