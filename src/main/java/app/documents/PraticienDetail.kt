/*
 * Immutable practitioner details where, unlike Praticien, every field is a required non-null
 * string.
 */
package app.documents

data class PraticienDetail (

    val prenom: String,

    val nom: String,

    val codePstale: String,

    val numeroAdeli: String
)
