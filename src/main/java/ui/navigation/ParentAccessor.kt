/*
 * Maps a view parent to its own parent, which may be null.
 */
package ui.navigation

import android.view.ViewParent

object ParentAccessor:(ViewParent) -> ViewParent? {
    override fun invoke(p1: ViewParent) = p1.parent
}
