/*
 * Base class for suspend lambdas whose arity is given by the subclass; without a completion,
 * toString renders the object as a lambda through Reflection.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class FunctionLambdaImpl(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : InterceptedContinuation(completion), FunctionBase<Any?> {

    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString() //for lambdas
}
