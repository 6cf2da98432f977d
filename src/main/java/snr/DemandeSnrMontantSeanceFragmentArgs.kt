package snr

/**
 * Arguments of the session amount screen: the 1-based number of the session, under "numeroSeance".
 * The fragment reads the bundle itself with this class's loader.
 */
data class DemandeSnrMontantSeanceFragmentArgs(val numeroSeance: Int)
