/*
 * Shows the terms-acceptance screen and sends the user's acceptance to CguViewModel. Accepting
 * calls acceptCguDocument, and CguStateObserver reacts to each state the view model emits: it
 * shows progress, reports errors or moves on to the home screen. The view binding is shared with
 * the observer and with showError, so it must stay set from onCreate until onDestroy.
 */
package com.fendedex.espaceclient.app.cgu

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.listeners.ClickDispatcher
import base.BaseActivity
import binding.ScreenBinding
import app.cgu.callbacks.CguBackPressCallback
import callbacks.CguBaseActivity
import com.google.android.material.snackbar.Snackbar
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.utils.AndroidUtils

class CguActivity : CguBaseActivity() {

    //region DATA
    val viewModel: CguViewModel by viewModels()
    var binding: ScreenBinding? = null
    //endregion

    // region : OVERRIDES
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created first because setContentView, every listener below and
        // CguStateObserver all read it.
        binding = ScreenBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // finishAffinity closes this activity together with the activities beneath it that share
        // its task affinity.
        binding?.closeAppButton?.setOnClickListener { finishAffinity() }
        binding?.acceptCguButton?.setOnClickListener { onAcceptClicked() }
        binding?.linkButton?.setOnClickListener { AndroidUtils.openLCGChatBot(this) }
        binding?.cguTitle?.setOnClickListener(ClickDispatcher(1, this))

        // Tying the observer to this activity's lifecycle means states arrive only while the
        // activity is started, and observation stops on destroy.
        viewModel.uiState.observe(this, CguStateObserver(this))

        onBackPressedDispatcher.addCallback(this, CguBackPressCallback(this))
    }

    override fun showError(error: BaseActivity) {
        // The loading animation is hidden before the short snackbar appears, so the spinner never
        // stays up behind the error message.
        binding!!.progressView.animationView.visibility = View.GONE
        Snackbar.make(binding!!.root, binding!!.root.resources.getText(R.string.psv_error), Snackbar.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference lets the destroyed view hierarchy be released.
        binding = null
    }
    // endregion

    // region : UI INTERACTIONS
    override fun onAcceptClicked() {
        viewModel.acceptCguDocument()
    }
    // endregion
}
