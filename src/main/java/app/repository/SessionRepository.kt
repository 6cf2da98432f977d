package app.repository

import app.documents.Beneficiaire
import app.documents.DemandSession
import app.documents.DemandeType
import app.documents.DocumentRef
import app.documents.PraticienSearch
import app.documents.Seance

/**
 * Holds no state of its own. Every read and write goes straight to the wrapped DemandSession.
 */
class SessionRepository(private val session: DemandSession) : DevisRepository {
    override val devis: Beneficiaire?
        get() = session.beneficiaire

    override val isCompleted: Boolean
        get() = session.isSnr

    override val title: String?
        get() = session.codeSoin

    override val subtitle: String?
        get() = session.typeSoin

    override val label: String?
        get() = session.praticien.codePostal

    override val selectedId: String?
        get() = session.codeTypeSoin

    override val status: PraticienSearch
        get() = session.praticien
    /**
     * Refills the existing session list in place, so lists already returned by this getter see the
     * new contents.
     */
    override var items: List<DocumentRef>
        get() = session.documents
        set(value) {
            session.documents.clear()
            session.documents.addAll(value)
        }
    override val pages: List<Seance>
        get() = session.seances

    override val favorite: Boolean?
        get() = session.remboursementAutreMutuelle

    override var period: DemandeType?
        get() = session.typeDemande
        set(value) {
            session.typeDemande = value
        }

    override fun setCode(newValue: String) {
        session.codeTypeSoin = newValue
    }

    override fun setReference(newValue: String) {
        session.typeSoin = newValue
    }

    /**
     * Writes codeSoin, the field that title returns.
     */
    override fun setSubtitle(newValue: String) {
        session.codeSoin = newValue
    }

    override fun setStatus(newValue: PraticienSearch) {
        session.praticien = newValue
    }

    override fun setLoading(newValue: Boolean) {
        session.isSnr = newValue
    }

    /**
     * Null arguments leave the matching praticien field unchanged, so this cannot clear a field.
     */
    override fun search(nom: String?, codePostal: String?, adeliOrRpps: String?) {
        if (nom != null) {
            session.praticien.nom = nom
        }
        if (codePostal != null) {
            session.praticien.codePostal = codePostal
        }
        if (adeliOrRpps != null) {
            session.praticien.adeliOrRpps = adeliOrRpps
        }
    }

    override fun setDevis(devis: Beneficiaire) {
        session.beneficiaire = devis
    }


    override fun setEnabled(newValue: Boolean) {
        session.remboursementAutreMutuelle = newValue
    }

    override fun refresh() {
        session.isFinalStep = true
    }

    override fun clearFilters() {
        session.seances.clear()
    }

    override fun setSearchListener(newValue: DocumentRef.IdentifiedDocument) {
        session.documents.add(newValue)
    }

    /**
     * documents and seances get new lists rather than being cleared, so lists returned earlier by
     * items or pages keep their old entries.
     */
    override fun reset() {
        session.apply {
            typeDemande = null
            codeSoin = null
            codeTypeSoin = null
            typeSoin = null
            beneficiaire = null
            remboursementAutreMutuelle = null
            isSnr = false
            praticien = PraticienSearch(null, null, null)
            documents = ArrayList()
            seances = ArrayList()
        }
    }


    override fun setPage(newValue: Seance) {
        session.seances.add(newValue)
    }

    /**
     * Pages are 1-based, so page 1 reads index 0. An out-of-range page returns null.
     */
    override fun getPageAt(page: Int): Seance? {
        return session.seances.getOrNull(page - 1)
    }

    /**
     * Updates an existing page or the next one only. With 2 seances, page 3 appends an empty
     * Seance and fills it. Page 5 also appends one, but the write at index 4 throws and is
     * swallowed.
     */
    override fun updateAmount(page: Int, amount: Double?, date: String?) {
        try {
            if (page - 1 !in session.seances.indices) {
                setPage(Seance(null, null))
            }
            session.seances[page - 1].run {
                if (amount != null) {
                    fraisSoin = amount
                }
                if (date != null) {
                    dateSoin = date
                }
            }
        } catch (e: IndexOutOfBoundsException) {
        }
    }
}
