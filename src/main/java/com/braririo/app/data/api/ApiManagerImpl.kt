/*
 * Builds API service instances on top of CoreApiManagerImpl. It passes the build's user agent, the
 * device user id and the package name to the base class, and resolves every instance against
 * urlUtils.apiUrl.
 */
package com.braririo.app.data.api

import com.braririo.app.BuildConfig
import com.braririo.app.commons.urlUtils
import com.braririo.old_core.app.data.api.CoreApiApp
import com.braririo.old_core.app.data.api.impl.CoreApiManagerImpl

@Deprecated("Remove")
class ApiManagerImpl(val deviceUserId: String, val appPackageName: String) :
        CoreApiManagerImpl(
                false,
                BuildConfig.USER_AGENT,
                deviceUserId,
                appPackageName
        ) {

    /**
     * Reified Q lets callers write getInstance<Service>() instead of passing the class object.
     */
    inline fun <reified Q> getInstance(): Q =
            getInstance(Q::class.java, urlUtils.apiUrl, deviceUserId)

    /**
     * Computed on every access rather than stored in a field.
     */
    val apiEndPoint: CoreApiApp
        get() = getInstance(CoreApiApp::class.java, urlUtils.apiUrl, deviceUserId)

}
