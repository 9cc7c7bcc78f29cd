/*
 * Builds the Dagger component in onCreate; reading component any earlier throws, since it is
 * lateinit.
 */
package com.braririo.app

import android.app.Application

class BerlinApplication : Application() {

    lateinit var component: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        component = DaggerAppComponent.factory().create(this)
    }
}
