package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for the early androidx.hilt annotation (hilt-lifecycle-viewmodel 1.0.0-alpha, not
 * served on Maven Central): marks a view model's SavedStateHandle parameter. Inert here, as every
 * Hilt annotation in this build.
 */
@Target(ElementType.PARAMETER)
public @interface Assisted {
}
