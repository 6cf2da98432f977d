// Stand-in for the Mapbox Maps SDK's resources (not served): its user-location icon is the app's
// placeholder of the same name.
package com.mapbox.maps;

public final class R {
    public static final class drawable {
        public static final int mapbox_user_icon = com.fendedex.espaceclient.R.drawable.mapbox_user_icon;
    }
}
