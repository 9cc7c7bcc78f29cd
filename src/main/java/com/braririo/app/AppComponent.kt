/*
 * Dagger graph for the app: one singleton AppComponent built from CommonModule and DatabaseModule,
 * with the application context bound through its Factory. It exposes the app's configuration
 * values and the Room database. DatabaseModule provides only the database and the context comes
 * from the factory, so the named String and Int values must be bound in CommonModule.
 */
package com.braririo.app

import android.content.Context
import com.braririo.app.commons.CommonModule
import com.braririo.app.data.db.AppDatabase
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
object DatabaseModule {

    /**
     * Singleton scope gives one AppDatabase per component, so every database() call returns the
     * same instance.
     */
    @Provides
    @Singleton
    fun providesDatabase(@ApplicationContext context: Context): AppDatabase =
            AppDatabase.build(context)
}

@Singleton
@Component(modules = [CommonModule::class, DatabaseModule::class])
interface AppComponent {

    @Named("locale")
    fun locale(): String

    @Named("sentryKey")
    fun sentryKey(): String

    @Named("environment")
    fun environment(): String

    @Named("mobileServices")
    fun mobileServices(): String

    fun packageName(): String

    @Named("versionCode")
    fun versionCode(): Int

    @Named("versionName")
    fun versionName(): String

    fun database(): AppDatabase

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance @ApplicationContext context: Context): AppComponent
    }
}
