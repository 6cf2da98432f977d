/*
 * Mutable practitioner record whose fields all default to null.
 */
package app.documents

/**
 * Every property is a nullable var, so Praticien() builds an empty record.
 */
data class Praticien(

    var nom: String? = null,

    var codePostal: String? = null,

    var adeliOrRpps: String? = null
)
