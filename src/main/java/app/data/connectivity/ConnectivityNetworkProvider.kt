/*
 * Reports facts about the device's current default network from ConnectivityManager. getOption
 * maps its transport to a MutuelleOption, and getPosition returns its upstream bandwidth. Both
 * methods look up the service and the capabilities afresh on each call and share no state.
 */
package app.data.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.documents.MutuelleOption

class ConnectivityNetworkProvider(private val context: Context) : OptionChoice {

    override fun getOption(): MutuelleOption? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Uses the system's default network
        val network = connectivityManager.activeNetwork
        // With no default network, network is null and this lookup also returns null.
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        return if (capabilities != null) {
            when {
                // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular
                // transports maps to WIFI.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                    MutuelleOption.WIFI
                // Any other transport gives null, the same result as having no network at all.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    MutuelleOption.CELLULAR
                else -> null
            }
        } else {
            null
        }
    }

    override fun getPosition(): Int? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Upstream bandwidth in kbps of the system's default network
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // This is null whenever no capabilities are found; otherwise the value is returned as
        // reported, without conversion.
        return capabilities?.linkUpstreamBandwidthKbps
    }
}
