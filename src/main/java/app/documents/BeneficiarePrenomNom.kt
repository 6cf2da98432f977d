/*
 * Holds a person's first name (prenom) and last name (nom) together.
 */
package app.documents

data class BeneficiarePrenomNom(val prenom: String, val nom: String)
