package app.summary

import kotlin.jvm.internal.Lambda

class CallbackRunner(@JvmField val callback: gm.a_2<ul.n_2>?) : Lambda<ul.n_2>(0), gm.a_2<ul.n_2> {
    override fun invoke(): ul.n_2 {
        // The !! throws NullPointerException when callback is null, so the action must be non-null
        // before any click.
        callback!!.invoke()
        return ul.n_2.a
    }
}
