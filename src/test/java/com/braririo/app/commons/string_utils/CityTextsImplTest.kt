package com.braririo.app.commons.string_utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/**
 * Checks that CityTextsImpl's current values follow the default Locale at each read, and that
 * unsupported languages fall back to English.
 */
class CityTextsImplTest {

    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun currentTextsFollowTheDefaultLocaleOnEachAccess() {
        // Made before any locale is set, so correct values after each switch show nothing is fixed
        // at construction.
        val texts = CityTextsImpl()

        Locale.setDefault(Locale.ITALIAN)
        assertEquals("berlino", texts.currentCityName)
        assertEquals("https://www.city-guide-it.example", texts.currentUrlCity)
        assertEquals("https://www.city-guide-it.example/attivita/berlino", texts.currentUrlActivities)

        // The same instance now yields French values, with no new object built.
        Locale.setDefault(Locale.FRENCH)
        assertEquals("berlin", texts.currentCityName)
        assertEquals("https://www.city-guide-fr.example", texts.currentUrlCity)
        assertEquals("https://www.city-guide-fr.example/activites/berlin", texts.currentUrlActivities)
    }

    @Test
    fun unsupportedLanguageAndDefaultValuesGiveEnglish() {
        // German is not among en, es, fr, it and pt, so the expected URLs are the English ones.
        Locale.setDefault(Locale.GERMAN)
        val texts = CityTextsImpl()
        assertEquals("https://www.city-guide-en.example", texts.currentUrlCity)
        assertEquals("https://www.city-guide-en.example/activities/berlin", texts.currentUrlActivities)

        // Portuguese is expected to give its own city name, while defaultUrlActivities stays
        // English whatever the locale.
        Locale.setDefault(Locale("pt", "PT"))
        assertEquals("berlim", texts.currentCityName)
        assertEquals("https://www.city-guide-en.example/activities/berlin", texts.defaultUrlActivities)
    }
}
