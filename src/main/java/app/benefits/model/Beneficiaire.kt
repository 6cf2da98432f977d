/*
 * Plain value holder for idRcu, prenom and the assurePrincipal flag.
 */
package app.benefits.model

data class Beneficiaire(val idRcu: String,
                        val prenom: String, 
                        val assurePrincipal: Boolean)
