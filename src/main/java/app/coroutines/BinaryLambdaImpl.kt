/*
 * Base class for two-argument suspend lambdas: it fixes arity at 2, and when there is no
 * completion, toString renders the object as a lambda.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class BinaryLambdaImpl(completion: Continuation<Any?>?) :
    InterceptedContinuation(completion), FunctionBase<Any?> {
    public final override val arity: Int = 2

    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
