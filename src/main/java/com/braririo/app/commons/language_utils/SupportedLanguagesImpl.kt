package com.braririo.app.commons.language_utils

/**
 * The languages that the city texts and the migrations hold; any other falls back to the default.
 */
class SupportedLanguagesImpl {
    val supportedLanguages: List<String> = listOf("en", "es", "fr", "it", "pt")

    val defaultLanguage: String = "en"
}
