package app.documents

import java.io.Serializable

/**
 * A page of the reimbursement pager: one act (ActePrestation) or the recap (RecapPrestations).
 * Serializable, since each page reaches its fragment through the arguments bundle.
 */
sealed class PrestationsBase : Serializable
