/* Part of the stand-in for Realm's io.realm (Realm's old API is not served): reads and copies the
 * models' fields by reflection, as Realm's generated proxies would. Static and transient fields and
 * fields marked @Ignore are not stored. */
package io.realm;

import io.realm.annotations.Ignore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Models {

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private Models() {
    }

    /** The stored fields of the class and its superclasses. */
    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = t; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        });
    }

    /** The stored field with this name, as a query names it. */
    static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + type.getSimpleName() + "'.");
    }

    /** The primary key: "teamId" when the class has it, else "id", else none (null). */
    static Field keyField(Class<?> type) {
        Field id = null;
        for (Field field : fields(type)) {
            if (field.getName().equals("teamId")) {
                return field;
            }
            if (field.getName().equals("id")) {
                id = field;
            }
        }
        return id;
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " needs a constructor without arguments", e);
        }
    }

    /** Where a copy keeps its objects by class and primary key (a key of the copy's identity map). */
    private static final Object BY_KEY = new Object();

    /**
     * A deep copy: models and RealmLists are copied, other values are shared. As in Realm, models
     * with the same primary key become one object within a copy, holding the values met last.
     */
    @SuppressWarnings("unchecked")
    static <E> E copy(E value, Map<Object, Object> copied) {
        if (value instanceof RealmModel) {
            Object done = copied.get(value);
            if (done == null) {
                Field key = keyField(value.getClass());
                Map<List<Object>, Object> byKey =
                        (Map<List<Object>, Object>) copied.computeIfAbsent(BY_KEY, k -> new HashMap<>());
                List<Object> identity = key == null ? null : Arrays.asList(value.getClass(), read(value, key));
                done = identity == null ? null : byKey.get(identity);
                if (done == null) {
                    done = newInstance(value.getClass());
                    if (identity != null) {
                        byKey.put(identity, done);
                    }
                }
                copied.put(value, done);
                copyFields(value, done, copied);
            }
            return (E) done;
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(copy(item, copied));
            }
            return (E) list;
        }
        return value;
    }

    static void copyFields(Object from, Object to, Map<Object, Object> copied) {
        try {
            for (Field field : fields(from.getClass())) {
                field.set(to, copy(field.get(from), copied));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
