package com.braririo.app.commons

object urlUtils {

    /**
     * The API base URL; a setting, so a run can point it at another server.
     */
    var apiUrl: String = "https://api.city-guide.example/"
}
