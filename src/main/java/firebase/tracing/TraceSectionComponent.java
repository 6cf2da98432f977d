/*
 * Component factory that wraps another component's factory in an Android trace section named after
 * that component, so the time spent creating it shows up in system traces.
 */
package firebase.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TraceSectionComponent implements ComponentFactory {
    public final String sectionName;
    public final Component delegate;

    public TraceSectionComponent(String sectionName, Component delegate) {
        this.sectionName = sectionName;
        this.delegate = delegate;
    }

    @Override
    public final Object create(final ComponentContainer container) {
        final String sectionName = this.sectionName;
        final Component delegate = this.delegate;
        try {
            // The section opens before the delegate factory runs, and finally closes it even when
            // creation throws, so every begin is paired with an end on the same thread.
            Trace.beginSection(sectionName);
            return delegate.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
