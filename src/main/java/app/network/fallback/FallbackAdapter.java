/*
 * Declares a final subclass that adds no members, so all its behaviour is inherited.
 */
package app.network.fallback;

import b2.c_2;

public final class FallbackAdapter extends c_2 {
}
