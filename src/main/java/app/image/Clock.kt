/*
 * Exposes System.currentTimeMillis as a function reference for reading wall-clock time.
 */
package app.image

object Clock {
    val millisSource = System::currentTimeMillis
}
