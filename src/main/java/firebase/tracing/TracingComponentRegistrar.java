/*
 * Rewrites the components of a Firebase registrar so that creating each named component is timed
 * in its own trace section. Unnamed components pass through untouched, and the output list keeps
 * the registrar's order.
 */
package firebase.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(final ComponentRegistrar registrar) {
        final ArrayList<Component<?>> list = new ArrayList<Component<?>>();
        // Each component appears once in the result, at the same position it had in the
        // registrar's list.
        for (Component<?> component : registrar.getComponents()) {
            final String name = component.getName();
            if (name != null) {
                // Named components get a factory that wraps creation in a trace section.
                final TraceSectionComponent factory = new TraceSectionComponent(name, component);
                // The loop variable is replaced, so the list receives the rewrapped component
                // instead of the original.
                component = component.withFactory(factory);
            }
            // Reached for named and unnamed components alike, so no component is dropped.
            list.add(component);
        }
        return list;
    }
}
