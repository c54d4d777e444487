/*
 * Builds a CountPicker in a themed context and clicks its increase and decrease buttons, checking
 * the count, the counter text and when each button is enabled.
 */
package com.tornevel.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tornevel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountPickerTest {

    @Test
    public void countsUpAndDownAndStopsAtZero() {
        // The app theme is wrapped around the application context so the picker's layout can
        // resolve themed attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        CountPicker picker = new CountPicker(context);
        ImageButton increase = picker.findViewById(R.id.increaseButton);
        ImageButton decrease = picker.findViewById(R.id.decreaseButton);
        TextView counter = picker.findViewById(R.id.counterText);
        // A new picker starts at zero, so decreasing is disabled.
        assertFalse(decrease.isEnabled());

        increase.performClick();
        increase.performClick();
        decrease.performClick();
        // 0, then 1, 2 and back to 1; getCount returns a float, compared with no tolerance.
        assertEquals(1f, picker.getCount(), 0f);
        assertEquals("1", counter.getText().toString());
        assertTrue(decrease.isEnabled());

        decrease.performClick();
        assertEquals("0", counter.getText().toString());
        // At zero, decrease is disabled again, so the count cannot drop below zero.
        assertFalse(decrease.isEnabled());

        picker.setEditable(false);
        // A picker that is not editable disables increase as well.
        assertFalse(increase.isEnabled());
    }
}
