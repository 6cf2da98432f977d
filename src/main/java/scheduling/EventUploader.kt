package scheduling

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

/**
 * The stores an event uploader reads: pending events and the count of dropped ones.
 */
interface EventUploader {
    val eventStore: EventStore
    val metricsStore: ClientHealthMetricsStore
}
