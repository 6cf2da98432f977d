/*
 * Continuation base that keeps its coroutine context in a field, taken from the completion by
 * default, and caches the interceptor-wrapped continuation so it can be handed back to the
 * interceptor on release.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as BaseContinuation
import kotlin.coroutines.jvm.internal.CompletedContinuation as CompletedMarker

abstract class InterceptedContinuation(
    completion: Continuation<Any?>?,
    @JvmField val ctx: CoroutineContext?
) : BaseContinuation(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)
    /**
     * Throws when ctx is null, as with the one-argument constructor given a null completion.
     */
    override val context: CoroutineContext
        get() = ctx!!

    @JvmField
    @Transient
    var intercepted: Continuation<Any?>? = null

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing is released when no interception happened or when the interceptor returned this
        // continuation itself.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // Setting the completed marker drops the reference to the wrapped continuation.
        this.intercepted = CompletedMarker
    }
}
