/*
 * Holds the per-language constants that CityTextsImpl reads. Each language interface has a
 * companion object with a city name, a guide root and an activities page. Default holds the search
 * terms. The interfaces serve only as namespaces for these constants.
 */
package com.braririo.app.commons.string_utils

interface Texts {

	interface ES {
		companion object {
			const val CITY_NAME = "berlin"
			const val GUIDE_URL = "https://www.city-guide-es.example"
			/**
			 * ACTIVITIES_URL has no trailing slash, because getUrlActivities adds one before the
			 * city name, which yields the activities path followed by /berlin.
			 */
			const val ACTIVITIES_URL = "https://www.city-guide-es.example/actividades"
		}
	}

	interface EN {
		companion object {
			const val CITY_NAME = "berlin"
			const val GUIDE_URL = "https://www.city-guide-en.example"
			const val ACTIVITIES_URL = "https://www.city-guide-en.example/activities"
		}
	}

	interface FR {
		companion object {
			const val CITY_NAME = "berlin"
			const val GUIDE_URL = "https://www.city-guide-fr.example"
			const val ACTIVITIES_URL = "https://www.city-guide-fr.example/activites"
		}
	}

	interface IT {
		companion object {
			/**
			 * The localized city name also changes the activities URL, which here ends in
			 * /berlino.
			 */
			const val CITY_NAME = "berlino"
			const val GUIDE_URL = "https://www.city-guide-it.example"
			const val ACTIVITIES_URL = "https://www.city-guide-it.example/attivita"
		}
	}

	interface PT {
		companion object {
			const val CITY_NAME = "berlim"
			const val GUIDE_URL = "https://www.city-guide-pt.example"
			const val ACTIVITIES_URL = "https://www.city-guide-pt.example/atividades"
		}
	}

	interface Default {
		companion object {
			const val CITY_NAME_SEARCH = "berlin"
			/**
			 * The country search term is in Spanish, while the city search term matches the
			 * English city name.
			 */
			const val COUNTRY_NAME_SEARCH = "alemania"
		}
	}
}
