package app.psv.filter

/** The slider's value while it moves, and its progress once the thumb has settled. */
interface OnSeekIndicatorChangeListener {
    fun onValueChanged(seekValue: Float)
    fun onProgressChanged(progress: Int) {}
}
