/*
 * Immutable holder for a single defaultValue string, with data-class equality and copy.
 */
package app.address.listeners

data class EditAddressFragmentArgs (
	val defaultValue: String
)
