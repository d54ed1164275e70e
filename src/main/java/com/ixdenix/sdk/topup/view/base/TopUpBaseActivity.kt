/*
 * Base for top-up screens: it holds the SDK singleton, reapplies the current configuration locale
 * after each setContentView, and on back sets result code 1013 and finishes. The toolbar's home
 * button goes down that same back path. Subclasses call setupActionBar with their toolbar and
 * observeCommonData with their view model, so that unauthorized events reach notifyUnauthorized.
 */
package com.ixdenix.sdk.topup.view.base

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.topup.utils.notifyUnauthorized
import java.util.Locale

abstract class TopUpBaseActivity : AppCompatActivity() {

    protected val sdk: IxdenixTopUpSdk = IxdenixTopUpSdk.getInstance()

    private fun currentLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above the first entry of the locale list is used; the deprecated
            // single locale is used below that.
            resources.configuration.locales.get(0)!!
        } else {
            resources.configuration.locale!!
        }
    }

    private fun applyLocale() {
        val configuration = resources.configuration
        configuration.locale = currentLocale()
        // Writes the locale back into these resources; passing null keeps the current display
        // metrics.
        resources.updateConfiguration(configuration, null)
    }

    fun observeCommonData(viewModel: TopUpBaseViewModel) {
        viewModel.getUnauthorizedEvents().observe(this, Observer {
            notifyUnauthorized()
        })
    }

    fun setupActionBar(toolbar: Toolbar, title: String? = null) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        if (title != null)
            supportActionBar?.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and bound to this activity's lifecycle, so it
        // handles every back press until the activity is destroyed.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Custom result code reported when the user backs out
                    setResult(1013)
                    finish()
                }

            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // onBackPressed goes through the dispatcher, so the home button also sets 1013 and
            // finishes.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Runs after the superclass has inflated the layout.
        applyLocale()
    }
}
