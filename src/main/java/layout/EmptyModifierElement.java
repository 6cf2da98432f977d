package layout;

import zindex.Modifier;

/**
 * Element with no members of its own.
 */
public final class EmptyModifierElement implements Modifier.Element {
}
