package app.summary

import kotlin.jvm.internal.Lambda

/**
 * Close action used when defaults bit 2 is set; invoking it does nothing.
 */
object NoOpAction : Lambda<ul.n_2>(0), gm.a_2<ul.n_2> {
    override fun invoke(): ul.n_2 {
        return ul.n_2.a
    }
}
