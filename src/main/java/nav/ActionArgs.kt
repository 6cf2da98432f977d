package nav

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Navigation directions whose arguments are built by [toBundle].
 */
interface ActionArgs : NavDirections {
    fun toBundle(): Bundle

    override val arguments: Bundle
        get() = toBundle()
}
