/*
 * Lets an implementer supply per-language URLs and city names, while the default getters resolve
 * them for the current app language or the default supported language. The search defaults come
 * straight from the Texts.Default constants.
 */
package com.braririo.app.commons.string_utils

import com.braririo.app.commons.languageUtils
import com.braririo.app.commons.language_utils.SupportedLanguagesImpl

interface CityTexts {
	val defaultCityNameSearch: String
		get() = Texts.Default.CITY_NAME_SEARCH

	val defaultCountryNameSearch: String
		get() = Texts.Default.COUNTRY_NAME_SEARCH

	/**
	 * A new SupportedLanguagesImpl is built on each read just to get its default language.
	 */
	val defaultUrlActivities: String
		get() = getUrlActivities(SupportedLanguagesImpl().defaultLanguage)

	val currentUrlActivities: String
		get() = getUrlActivities(languageUtils.currentLanguage)

	val currentUrlCity: String
		get() = getUrlCity(languageUtils.currentLanguage)

	val currentCityName: String
		get() = getCityName(languageUtils.currentLanguage)

	fun getUrlActivities(language: String): String
	fun getUrlCity(language: String): String
	fun getCityName(language: String): String
}
