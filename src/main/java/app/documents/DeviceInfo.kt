package app.documents

/**
 * The device a request is sent from: built from its maker and model and its Android version, read
 * back as brand and os.
 */
class DeviceInfo(deviceId: String, deviceFamily: String) {
    val brand: String = deviceId
    val os: String = deviceFamily
}
