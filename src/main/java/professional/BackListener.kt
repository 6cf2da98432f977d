package professional

/** A results screen that can load its search again from the first page. */
interface BackListener {
    fun reloadResults()
}
