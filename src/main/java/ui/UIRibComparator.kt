package ui

import app.infos.JalvoVex

/**
 * Orders an insured's RIBs for display by use: the RIB for refunds and contributions first, then
 * refunds only, then contributions only.
 */
class UIRibComparator : Comparator<JalvoVex> {
    override fun compare(first: JalvoVex, second: JalvoVex): Int = first.type.compareTo(second.type)
}
