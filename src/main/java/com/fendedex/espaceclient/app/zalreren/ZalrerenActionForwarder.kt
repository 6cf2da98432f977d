/*
 * Passes all five nullable strings, unchanged and in order, to errorAction on the held navigation
 * actions.
 */
package com.fendedex.espaceclient.app.zalreren

class ZalrerenActionForwarder(private val viewModel: ZalrerenNavigationActions) : (String?, String?, String?, String?, String?) -> Unit {
    override fun invoke(p1: String?, p2: String?, p3: String?, p4: String?, p5: String?) {
        this.viewModel.errorAction(p1, p2, p3, p4, p5)
    }

}
