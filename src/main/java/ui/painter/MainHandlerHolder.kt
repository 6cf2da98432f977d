/*
 * Holds one main-looper Handler, created on first use, for drawable scheduling.
 */
package ui.painter

import android.os.Handler
import android.os.Looper

internal object MainHandlerHolder {
    internal val mainHandler:Handler by lazy(MainHandlerFactory)
    internal object MainHandlerFactory:()->Handler {
        override fun invoke() = Handler(Looper.getMainLooper())
    }
}
