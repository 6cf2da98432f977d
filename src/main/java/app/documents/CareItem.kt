package app.documents

/**
 * An entry of the care trees a request walks through. nextStep tells what follows its choice:
 * 2 sub-types, 3 a question, 4 nothing more.
 */
sealed class CareItem(
    val nextStep: Int,
    val libelle: String,
    val id: String,
    val codeTypeCare: String?,
    val isSnr: Boolean,
) {
    class CareType(nextStep: Int, libelle: String, code: String, codeTypeSoin: String?, snr: Boolean) :
        CareItem(nextStep, libelle, code, codeTypeSoin, snr)

    class CareSubType(nextStep: Int, libelle: String, code: String, codeTypeSoin: String?, snr: Boolean) :
        CareItem(nextStep, libelle, code, codeTypeSoin, snr)

    /**
     * An answer to a question ends the tree.
     */
    class CareResponse(libelle: String, code: String, codeTypeSoin: String?, snr: Boolean) :
        CareItem(4, libelle, code, codeTypeSoin, snr)

    /**
     * A quote type; isSnr4 is set when the quote is not handled in the app.
     */
    class CareEstimate(code: String, libelle: String, val isSnr4: Boolean) :
        CareItem(4, libelle, code, null, false)
}
