/*
 * Reads the generated DataBinderMapper source as text and finds each layout-to-binding case with a
 * regular expression. Each matched layout is inflated under the app theme through DataBindingUtil.
 * The result must be the named binding class, and every public final instance field on it must be
 * non-null and of its declared type. A fixed total of matched cases catches the pattern quietly
 * missing entries.
 */
package com.tornevel.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout that DataBinderMapper lists inflates through DataBindingUtil into its binding class,
 * with each view the binding maps present and of the declared type.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // Wrapping the application with the app theme lets layouts resolve theme attributes while
        // they inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.tornevel.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        String mapper = new String(Files.readAllBytes(Paths.get("src/main/java/android/databinding/DataBinderMapper.java")), StandardCharsets.UTF_8);
        // Keeps only the text before the View[] overload, so the cases inside that overload are
        // not matched a second time.
        mapper = mapper.substring(0, mapper.indexOf("View[] views, int layoutId"));
        // Group 1 is the layout name, group 2 is present only when the case constructs the binding
        // with new, and group 3 is the binding class name; comment lines between the case label
        // and the return are skipped.
        Matcher m = Pattern.compile("case com\\.tornevel\\.R\\.layout\\.(\\w+):\\s*(?://[^\\n]*\\s*)*return (new )?com\\.tornevel\\.databinding\\.(\\w+)").matcher(mapper);
        int listed = 0;
        while (m.find()) {
            listed++;
            String layout = m.group(1);
            // Reads the R.layout constant by reflection, so a listed name with no resource fails
            // the test with an exception.
            int layoutId = com.tornevel.R.layout.class.getField(layout).getInt(null);
            // the six (component, View[]) bindings belong to merge layouts, which need a parent
            boolean merge = m.group(2) != null;
            // attachToParent is true only for merge layouts; the others inflate against a
            // throwaway FrameLayout without being added to it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), merge);
            assertNotNull(layout, binding);
            assertEquals(layout, "com.tornevel.databinding." + m.group(3), binding.getClass().getName());
            // getFields returns public fields only, inherited ones included, and only the final
            // instance fields among them are checked.
            for (Field field : binding.getClass().getFields()) {
                if (Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    Object value = field.get(binding);
                    assertNotNull(layout + ": " + field.getName(), value);
                    assertTrue(layout + ": " + field.getName(), field.getType().isInstance(value));
                }
            }
        }
        // A change in the mapper or in the pattern that alters how many cases are found shows up
        // as a different count here.
        assertEquals(109, listed);
    }
}
