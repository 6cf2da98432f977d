// Stand-in for TagCommander's privacy center screen (see TCPrivacy.kt): one button accepts every
// consent category, the other refuses them all; either saves the choice and closes the screen.
package com.tagcommander.lib.privacy

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout

class TCPrivacyCenter : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(button("Tout accepter", "1"))
        layout.addView(button("Tout refuser", "0"))
        setContentView(layout)
    }

    private fun button(label: String, value: String) = Button(this).apply {
        text = label
        setOnClickListener {
            TCPrivacy.getInstance().saveConsent(TCPrivacy.CATEGORIES.associateWith { value })
            finish()
        }
    }
}
