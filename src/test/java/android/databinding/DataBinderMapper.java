package android.databinding;

import android.view.View;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test-only stand-in for the app's mapper, src/main/java/android/databinding/DataBinderMapper.java,
 * while that file is out of the build (it names the bindings of every screen, and some screens do
 * not compile yet). It reads the layout-to-binding table from that very file and calls the bound
 * classes by reflection. Delete this file when the app's mapper leaves build.excludes.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;
    private static final Pattern CASE = Pattern.compile(
            "case com\\.tornevel\\.R\\.layout\\.(\\w+):\\s*return (new )?com\\.tornevel\\.databinding\\.(\\w+)");
    private static final Map<String, String> BIND = new HashMap<>();
    private static final Map<String, String> ROOTS = new HashMap<>();

    static {
        try {
            String source = new String(Files.readAllBytes(
                    Paths.get("src/main/java/android/databinding/DataBinderMapper.java")), StandardCharsets.UTF_8);
            Matcher m = CASE.matcher(source);
            while (m.find()) {
                (m.group(2) == null ? BIND : ROOTS).put(m.group(1), "com.tornevel.databinding." + m.group(3));
            }
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = layoutName(layoutId);
        if (ROOTS.containsKey(name)) {
            return getDataBinder(component, new View[] {view}, layoutId);
        }
        return call(BIND.get(name), "bind", new Class<?>[] {View.class, DataBindingComponent.class}, view, component);
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return call(ROOTS.get(layoutName(layoutId)), null, new Class<?>[] {DataBindingComponent.class, View[].class},
                component, views);
    }

    int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            return Class.forName("com.tornevel.R$layout").getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    String convertBrIdToString(int id) {
        return id < 0 || id >= DataBinderMapper$InnerBrLookup.sKeys.length ? null : DataBinderMapper$InnerBrLookup.sKeys[id];
    }

    private static String layoutName(int layoutId) {
        try {
            for (Field field : Class.forName("com.tornevel.R$layout").getFields()) {
                if (field.getInt(null) == layoutId) {
                    return field.getName();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    private static ViewDataBinding call(String className, String method, Class<?>[] types, Object... args) {
        if (className == null) {
            return null;
        }
        try {
            Class<?> type = Class.forName(className);
            return (ViewDataBinding) (method == null ? type.getConstructor(types).newInstance(args)
                    : type.getMethod(method, types).invoke(null, args));
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className + " is not in the build", e);
        }
    }
}
