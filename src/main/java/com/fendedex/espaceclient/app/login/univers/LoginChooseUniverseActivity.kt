/*
 * Lists the universes from the UNIVERSES extra as buttons and, once the view model reports the
 * chosen one stored, returns RESULT_OK and closes. A tap only hands the site to the view model;
 * the result is set in the universeStored observer, so the screen stays open until storing ends.
 */
package com.fendedex.espaceclient.app.login.univers

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.viewModels
import app.documents.Site
import app.login.universe.UniverseSite
import base.CallListener
import com.fendedex.espaceclient.R

/**
 * The user has several universes (sites): one button each, from the extra UNIVERSES. The chosen
 * site is stored, then the screen returns RESULT_OK to the login sheet.
 */
class LoginChooseUniverseActivity : CallListener() {

    private val viewModel: LoginChooseUniverseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_choose_universe_activity)
        val container = findViewById<LinearLayout>(R.id.universeContainer)
        // Elements that are not UniverseSite are dropped, and a missing extra adds no button at
        // all.
        @Suppress("DEPRECATION")
        intent.getParcelableArrayExtra("UNIVERSES")?.filterIsInstance<UniverseSite>()?.forEach { universe ->
            val site = Site.entries.firstOrNull { it.value == universe.siteLabel } ?: return@forEach
            container.addView(Button(this).apply {
                text = universe.siteLabel
                setOnClickListener { chooseUniverse(site) }
            })
        }
        // Bound to this activity's lifecycle; a false value leaves the screen open.
        viewModel.universeStored.observe(this) { stored ->
            if (stored) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    fun chooseUniverse(site: Site) {
        viewModel.chooseUniverse(site)
    }
}
