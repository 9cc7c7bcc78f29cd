/*
 * Maps a language code to the matching Texts constants for the city guide. Each lookup lowercases
 * the code first, so "ES" and "es" both pick Spanish. Any code other than es, fr, it or pt falls
 * back to English.
 */
package com.braririo.app.commons.string_utils

class CityTextsImpl : CityTexts {

	// Activities URL is the language's activities page followed by the city name
	override fun getUrlActivities(language: String): String =
		when (language.lowercase()) {
			"es" -> "${Texts.ES.ACTIVITIES_URL}/${Texts.ES.CITY_NAME}"
			"fr" -> "${Texts.FR.ACTIVITIES_URL}/${Texts.FR.CITY_NAME}"
			"it" -> "${Texts.IT.ACTIVITIES_URL}/${Texts.IT.CITY_NAME}"
			"pt" -> "${Texts.PT.ACTIVITIES_URL}/${Texts.PT.CITY_NAME}"
			else -> "${Texts.EN.ACTIVITIES_URL}/${Texts.EN.CITY_NAME}"
		}

	/**
	 * Returns the guide's root for the language, so "pt" gives the Portuguese root while "de" gets
	 * the English one.
	 */
	override fun getUrlCity(language: String): String =
		when (language.lowercase()) {
			"es" -> Texts.ES.GUIDE_URL
			"fr" -> Texts.FR.GUIDE_URL
			"it" -> Texts.IT.GUIDE_URL
			"pt" -> Texts.PT.GUIDE_URL
			else -> Texts.EN.GUIDE_URL
		}

	/**
	 * Italian and Portuguese get their own spellings of the city, and the other languages get the
	 * same name.
	 */
	override fun getCityName(language: String): String =
		when (language.lowercase()) {
			"es" -> Texts.ES.CITY_NAME
			"fr" -> Texts.FR.CITY_NAME
			"it" -> Texts.IT.CITY_NAME
			"pt" -> Texts.PT.CITY_NAME
			else -> Texts.EN.CITY_NAME
		}
}
