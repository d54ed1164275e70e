package com.ixdenix.driver.ui.core.about.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixdenix.driver.databinding.ActivityAboutBinding

/**
 * The about screen the profile tab opens; everything shown comes from the layout.
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityAboutBinding.inflate(layoutInflater).root)
    }
}
