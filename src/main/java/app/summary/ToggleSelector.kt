package app.summary

/**
 * Only first's value is used when the state is true; otherwise both feed the transition keyframes.
 */
class ToggleSelector(
    val state: j0.o_2<Boolean>
) : (c3.i_2, c3.i_2) -> Any {

    override fun invoke(first: c3.i_2, second: c3.i_2): Any {
        val first     = first.a
        val second    = second.a

        return if (state.c())
            fa.a_2.S0(ColorKeyframes(first))
        else
            fa.a_2.S0(ColorTransitionKeyframes(first, second))
    }
}
