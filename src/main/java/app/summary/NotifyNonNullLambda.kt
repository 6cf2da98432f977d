/*
 * Callback that passes the link's url to block, doing nothing when the url is null.
 */
package app.summary

import app.benefits.model.Link

internal class NotifyNonNullLambda(private val link: Link, private val block: (String) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        link.url?.let(block)
    }
}
