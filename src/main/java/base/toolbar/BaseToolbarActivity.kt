/*
 * Makes the layout's toolbar the action bar, showing an up arrow but no title, and makes the up
 * arrow act as back.
 */
package base.toolbar

import android.view.View
import androidx.core.view.ViewCompat
import base.BaseActivity
import com.fendedex.espaceclient.R
import app.ui.TopInsetListener

abstract class BaseToolbarActivity: BaseActivity() {

    /**
     * Call only after the content view containing R.id.toolbar is set, or the non-null assertion
     * below throws.
     */
    fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
        }
        val toolbar = findViewById<View>(R.id.toolbar)!!
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, TopInsetListener(toolbar))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
