/*
 * Shows the static activity_legal layout; it has no logic beyond setting the content view.
 */
package com.ixdenix.driver.ui.core.legal.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixdenix.driver.R

class LegalActivity  : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal)
    }

}
