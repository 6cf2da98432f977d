package app.devis.hilt

/**
 * idDevis is not validated. Equality compares idDevis only.
 */
data class DevisFragmentArgs(val idDevis: String)
