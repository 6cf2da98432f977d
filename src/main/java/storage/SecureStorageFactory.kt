package storage

import android.content.Context

/**
 * Gives the device's notification settings access to the application context.
 */
class SecureStorageFactory(val context: Context)
