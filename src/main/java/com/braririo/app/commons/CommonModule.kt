/*
 * Provides app-wide values to Dagger injection, each read from the default locale, a string
 * resource or BuildConfig constants generated for the build and its flavors. Values of one type
 * are told apart by @Named qualifiers, so an injection site must ask for the matching name; the
 * package name is the only String binding without a qualifier.
 */
package com.braririo.app.commons

import android.content.Context
import com.braririo.app.BuildConfig
import com.braririo.app.R
import com.braririo.kosmo.string
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Named

@Module
object CommonModule {

    @Provides
    @Named("locale")
    fun providesLocale(): String =
            Locale.getDefault().toString()

    @Provides
    @Named("sentryKey")
    fun providesSentryKey(@ApplicationContext context: Context): String =
            context.string(R.string.key_sentry)

    @Provides
    @Named("environment")
    fun providesEnvironment(): String =
            BuildConfig.FLAVOR_environment

    @Provides
    @Named("mobileServices")
    fun providesMobileServices(): String = BuildConfig.FLAVOR_mobileServices

    @Provides
    fun providesPackageName(): String =
            BuildConfig.APPLICATION_ID

    @Provides
    @Named("versionCode")
    fun providesVersionCode(): Int =
            BuildConfig.VERSION_CODE

    @Provides
    @Named("versionName")
    fun providesVersionName(): String =
            BuildConfig.VERSION_NAME

}
