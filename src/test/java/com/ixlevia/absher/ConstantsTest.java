/*
 * Pins the lookups in Constants: titles for a service code in both languages, the sub-service list
 * for a code, and preference reads and writes. Each is checked for both known and unknown input.
 */
package com.ixlevia.absher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void titlesOfKnownAndUnknownCodes() {
        assertEquals(context.getString(R.string.medical), Constants.retrievePKG(context, "course03"));
        // Unknown codes give an empty title rather than null or an exception.
        assertEquals("", Constants.retrievePKG(context, "course99"));
        assertEquals("Software Development", Constants.retrievePKGEng(context, "course13"));
        assertEquals("", Constants.retrievePKGEng(context, "course99"));
    }

    @Test
    public void courseDetailsOfKnownAndUnknownCodes() {
        assertArrayEquals(new String[]{context.getString(R.string.hajandumrah), context.getString(R.string.travelandtourism)},
                Constants.getCourseDetails(context, "course05"));
        // An unknown service still yields one default item, so the booking spinner has something
        // to select.
        assertArrayEquals(new String[]{"الخدمة الافتراضية"}, Constants.getCourseDetails(context, "unknown"));
    }

    @Test
    public void preferencesReadEmptyWhenAbsent() {
        // Robolectric gives each test a fresh application, so the key starts absent and reads as
        // "".
        assertEquals("", Constants.getPreference(context, "name"));
        Constants.setPreference(context, "name", "Sara");
        assertEquals("Sara", Constants.getPreference(context, "name"));
    }
}
