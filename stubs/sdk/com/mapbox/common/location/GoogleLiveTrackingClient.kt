// Stand-in for Mapbox Common's GoogleLiveTrackingClient (the Mapbox Maps SDK is not served).
// There is no location client behind it, so a finished start reports nothing.
package com.mapbox.common.location

class GoogleLiveTrackingClient {
    companion object {
        @JvmStatic
        fun d(callback: LocationClientStartStopCallback, client: GoogleLiveTrackingClient, result: Void?) {}
    }
}
