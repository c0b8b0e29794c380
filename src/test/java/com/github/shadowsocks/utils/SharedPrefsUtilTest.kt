/*
 * Tests SharedPrefsUtil against Robolectric's in-memory SharedPreferences in the file named prefs.
 * A string stored with putValue reads back unchanged. getValue returns a value of the same type as
 * its default, reading int, boolean, float and long entries, and gives that default when the key
 * is absent.
 */
package com.github.shadowsocks.utils

import com.ixrefen.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPrefsUtilTest {

    private val app = MainApplication.app!!

    @Test
    fun storedStringIsReadBack() {
        SharedPrefsUtil.putValue(app, "prefs", "key", "value")
        assertEquals("value", SharedPrefsUtil.getValue(app, "prefs", "key", "default"))
    }

    @Test
    fun typedValuesAreReadOrTheDefaultWhenAbsent() {
        // Mode 0 is MODE_PRIVATE. The values are written directly instead of through putValue, so
        // the reads below test getValue on its own.
        app.getSharedPreferences("prefs", 0).edit().putInt("i", 7).putBoolean("b", true)
            .putFloat("f", 1.5f).putLong("l", 9L).commit()
        assertEquals(7, SharedPrefsUtil.getValue(app, "prefs", "i", 0))
        assertEquals(true, SharedPrefsUtil.getValue(app, "prefs", "b", false))
        assertEquals(1.5f, SharedPrefsUtil.getValue(app, "prefs", "f", 0f))
        assertEquals(9L, SharedPrefsUtil.getValue(app, "prefs", "l", 0L))
        // Each absent-key check uses a different default type, showing that every typed variant
        // falls back to its default.
        assertEquals("none", SharedPrefsUtil.getValue(app, "prefs", "absent", "none"))
        assertEquals(3, SharedPrefsUtil.getValue(app, "prefs", "absent", 3))
        assertEquals(true, SharedPrefsUtil.getValue(app, "prefs", "absent", true))
        assertEquals(2.5f, SharedPrefsUtil.getValue(app, "prefs", "absent", 2.5f))
        assertEquals(4L, SharedPrefsUtil.getValue(app, "prefs", "absent", 4L))
    }
}
