package app.reimbursement

/**
 * Who paid a part of the spending in the synthesis: the compulsory health insurance (AMC), another
 * mutual (OM), this insurer (MH) or the insured person (I). value is the backend's type code.
 */
enum class RemboursementType(val value: String) {
    AMC("AMC"),
    OM("OM"),
    MH("MH"),
    I("I")
}
