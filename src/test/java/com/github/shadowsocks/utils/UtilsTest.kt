/*
 * Pins the contracts of Utils helpers. isIP accepts only four dot-separated decimal parts from 0
 * to 255, with no sign, empty part, trailing dot or hostname. isNUM accepts plain digits only.
 * resolve returns a name's first address or null, refusing IPv6 unless its flag is set.
 * printToFile writes the value followed by the platform line separator.
 */
package com.github.shadowsocks.utils

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun isIpAcceptsOnlyFourPartsOfZeroTo255() {
        assertTrue(Utils.isIP("0.0.0.0"))
        assertTrue(Utils.isIP("255.255.255.255"))
        for (s in listOf("1.2.3", "1.2.3.4.5", "1.2..4", "1.2.3.256", "1.2.3.a", "1.2.3.-4",
                "1.2.3.4.", "", "1234.1.1.1", "example.com")) {
            assertFalse(s, Utils.isIP(s))
        }
    }

    @Test
    fun isNumAcceptsDigitsOnly() {
        assertTrue(Utils.isNUM("0123456789"))
        assertFalse(Utils.isNUM("12a"))
        assertFalse(Utils.isNUM("-1"))
    }

    @Test
    fun resolveGivesTheFirstAddressAndIPv6OnlyWhenEnabled() {
        assertEquals("127.0.0.1", Utils.resolve("localhost", false))
        // The literal ::1 yields only an IPv6 address, so with the flag off nothing qualifies and
        // null is returned.
        assertNull(Utils.resolve("::1", false))
        // Java's InetAddress prints IPv6 without zero compression, hence the long form.
        assertEquals("0:0:0:0:0:0:0:1", Utils.resolve("::1", true))
    }

    @Test
    fun resolveGivesNullWhenNothingResolves() {
        // The .invalid top-level name is reserved and never resolves.
        assertNull(Utils.resolve("no-such-host.invalid", true))
    }

    @Test
    fun printToFileWritesValueAndLineBreak() {
        val file = File.createTempFile("print", ".txt")
        Utils.printToFile(file.path, "value")
        assertEquals("value" + System.lineSeparator(), file.readText())
        file.delete()
    }
}
