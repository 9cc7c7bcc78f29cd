/*
 * Robolectric starts the app through BerlinApplication, so this test reads the real component that
 * onCreate built and checks each configuration value it exposes. restoreLocale puts back the
 * default Locale after each test, so a changed locale does not leak into other tests.
 */
package com.braririo.app

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BerlinApplicationTest {

    /**
     * Captured when the test instance is built, before the test changes the default.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun startedAppGivesConfigurationThroughItsComponent() {
        val component = (RuntimeEnvironment.getApplication() as BerlinApplication).component

        assertEquals("sentry-key-placeholder", component.sentryKey())
        assertEquals("prod", component.environment())
        assertEquals("google", component.mobileServices())
        assertEquals("com.braririo.berlin", component.packageName())
        assertEquals(1407, component.versionCode())
        assertEquals("5.4.7-build.1407", component.versionName())
        // The component already exists here, so the expected es_ES shows that locale() reads the
        // default Locale at call time.
        Locale.setDefault(Locale("es", "ES"))
        assertEquals("es_ES", component.locale())
    }
}
