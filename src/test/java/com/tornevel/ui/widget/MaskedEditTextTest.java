/*
 * Formats text through MaskedEditText with the app's phone and date masks, checking both the shown
 * text and the raw digits from getMaskedText(true).
 */
package com.tornevel.ui.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.tornevel.AppConfig;
import com.tornevel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaskedEditTextTest {

    private MaskedEditText field(String mask) {
        // Themed like the app so the field builds with its styles.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        MaskedEditText field = new MaskedEditText(context);
        field.setMask(mask);
        return field;
    }

    @Test
    public void phoneNumberIsFormattedAndExtracted() {
        MaskedEditText phone = field(AppConfig.phoneMask);
        phone.setText("555123456789");
        // Twelve digits go in, but the mask shows only the first ten; the trailing 89 is dropped.
        assertEquals("(555) 123-4567", phone.getText().toString());
        // With true, only the digits the user typed come back, without the mask's brackets, space
        // and dash.
        assertEquals("5551234567", phone.getMaskedText(true).toString());
    }

    @Test
    public void birthDateDropsLettersAndShowsPlaceholders() {
        MaskedEditText birth = field(AppConfig.dateMask);
        birth.setText("01x02199");
        // The letter x is dropped, so seven digits fill the first seven slots and the last slot
        // shows the placeholder _.
        assertEquals("01/02/199_", birth.getText().toString());
        assertEquals("0102199", birth.getMaskedText(true).toString());
    }
}
