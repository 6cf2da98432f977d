/*
 * Holds one read-only base URL string, exposed as adpBaseUrl.
 */
package app.ui

class ApiConfig(val adpBaseUrl: String)
