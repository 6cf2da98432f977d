// Stand-in for Mapbox Common's LocationClientStartStopCallback (the Mapbox Maps SDK is not served).
// Used as a type only.
package com.mapbox.common.location

interface LocationClientStartStopCallback
