package appcontext

import android.content.Context

/**
 * Hands the application context to the app component's bindings.
 */
class ContextModule(val context: Context)
