/*
 * Modifier element that declares no members and adds no behaviour of its own.
 */
package layout;

import androidx.compose.ui.Modifier;

public final class EmptyModifierElement implements Modifier.Element {
}
