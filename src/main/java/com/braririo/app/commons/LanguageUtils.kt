package com.braririo.app.commons

import com.braririo.app.commons.language_utils.SupportedLanguagesImpl
import java.util.Locale

object languageUtils {

    /**
     * The default Locale's language when it is supported, else the default language; worked out
     * again on every access.
     */
    val currentLanguage: String
        get() {
            val languages = SupportedLanguagesImpl()
            val language = Locale.getDefault().language
            return if (language in languages.supportedLanguages) language else languages.defaultLanguage
        }
}
