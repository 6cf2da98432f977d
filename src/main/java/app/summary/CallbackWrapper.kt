package app.summary

import kotlin.jvm.internal.Lambda

/**
 * Forwards to callback, discards its result and always returns ul.n_2.a.
 */
class CallbackWrapper(@JvmField val callback: gm.a_2<ul.n_2>) : Lambda<ul.n_2>(0), gm.a_2<ul.n_2> {
    override fun invoke(): ul.n_2 {
        callback.invoke()
        return ul.n_2.a
    }
}
