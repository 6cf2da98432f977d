package edit

/**
 * What the search-edit sheet asks of the results screen that opened it.
 */
interface SearchEditor {
    fun reloadResults()

    /** Back to the flow at its first step, the speciality, keeping the address. */
    fun forward()

    /** Back to the flow at the address step, keeping the speciality. */
    fun openFirstStep()

    fun closeScreen()
}
