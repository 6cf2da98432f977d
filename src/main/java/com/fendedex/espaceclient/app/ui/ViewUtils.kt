package com.fendedex.espaceclient.app.ui

import com.fendedex.espaceclient.R

/**
 * Resolves the icon names of the simulator's configuration content into drawable resources.
 */
object ViewUtils {
    /**
     * The drawable named [name], or null when the name is null or names no drawable of the app.
     */
    fun getIconId(name: String?): Int? =
        name?.let { runCatching { R.drawable::class.java.getField(it).getInt(null) }.getOrNull() }
}
