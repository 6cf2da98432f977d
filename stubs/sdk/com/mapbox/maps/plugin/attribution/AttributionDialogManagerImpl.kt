// Stand-in for the Mapbox Maps SDK's AttributionDialogManagerImpl (the Mapbox Maps SDK is not served).
// Called members only: a tap on an item of the attribution dialog opens that attribution's page.
package com.mapbox.maps.plugin.attribution

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class AttributionDialogManagerImpl(
    private val context: Context,
    private val attributionUrls: List<String>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(attributionUrls[which]))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
