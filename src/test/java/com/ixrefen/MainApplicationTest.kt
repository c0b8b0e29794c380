/*
 * Tests that Robolectric creates MainApplication from the manifest, so that MainApplication.app is
 * the runtime's application object, and that AppUtils.getDataDir returns that application's data
 * directory.
 */
package com.ixrefen

import com.cydanex.ssrclient.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    @Test
    fun hostCreatesMainApplicationFromTheManifest() {
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.app)
    }

    @Test
    fun dataDirIsTheRunningAppsDataDir() {
        assertEquals(MainApplication.app!!.applicationInfo.dataDir, AppUtils.getDataDir())
    }
}
