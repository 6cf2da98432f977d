package app.flow

/**
 * Bound once in the app component; nothing reads a member of it.
 */
class WebViewHandler
