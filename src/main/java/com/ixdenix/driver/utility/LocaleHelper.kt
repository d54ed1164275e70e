/*
 * Applies a language code to a context. applyStoredLocale reads the saved locale from the settings
 * preference and delegates to wrapWithLocale, which picks a path by API level. Both paths set the
 * JVM default locale, and callers should use the returned context.
 */
package com.ixdenix.driver.utility

import android.content.Context
import android.os.Build
import java.util.Locale

object LocaleHelper {

    /** Apply the user's persisted language preference to a context. */
    fun applyStoredLocale(context: Context): Context {
        val languageCode = CommonTasks.getSettingsPreference().locale
        return wrapWithLocale(context, languageCode)
    }

    fun wrapWithLocale(context: Context, languageCode: String?): Context {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createLocaleContext(context, languageCode)
        } else {
            // Below N, the given context's resources are updated in place and the same context
            // comes back.
            updateLocaleLegacy(context, languageCode)
        }
    }

    @Suppress("DEPRECATION")
    private fun updateLocaleLegacy(context: Context, languageCode: String?): Context {
        val locale = Locale(languageCode ?: "")
        Locale.setDefault(locale)

        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    @Suppress("NewApi")
    private fun createLocaleContext(context: Context, languageCode: String?): Context {
        val locale = Locale(languageCode ?: "")
        Locale.setDefault(locale)

        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        // On N and above, a new context is built from the configuration, which also carries the
        // locale's layout direction.
        return context.createConfigurationContext(config)
    }
}
