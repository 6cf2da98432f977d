package app.benefits.model

/**
 * One sub-category of the care tree, with its act groups; groupesActes may be empty.
 */
data class SousCategorie(val ordreSousCategorie: Int,
                         val idSousCategorie: String,
                         val libelleCatlibelleSousCategorieegorie: String,
                         val groupesActes: List<GroupeActes>)
