/*
 * Implements DevisRepository by reading and writing the fields of the one DemandSession given at
 * construction, so all state lives in that shared object and any other holder of it sees every
 * change. Getter and setter names map onto session fields that don't always share their name:
 * setSubtitle writes codeSoin, which getTitle reads, and setReference writes typeSoin, which
 * getSubtitle reads. Seances are addressed by 1-based page numbers. reset returns the session to
 * an empty state.
 */
package app.repository

import app.documents.Beneficiaire
import app.documents.DemandSession
import app.documents.DemandeType
import app.documents.DocumentRef
import app.documents.PraticienSearch
import app.documents.Seance

class SessionRepository(private val session: DemandSession) : DevisRepository {
    override fun currentSession(): DemandSession = session

    override fun getDevis(): Beneficiaire? = session.beneficiaire

    override fun isCompleted(): Boolean = session.isSnr

    override fun getTitle(): String? = session.codeSoin

    override fun getSubtitle(): String? = session.typeSoin

    override fun getLabel(): String? = session.praticien.codePostal

    override fun getSelectedId(): String? = session.codeTypeSoin

    override fun getStatus(): PraticienSearch = session.praticien
    override fun getItems(): List<DocumentRef> = session.documents

    /**
     * Clears and refills the existing list in place, so a list obtained earlier from getItems
     * shows the new contents.
     */
    override fun setItems(value: List<DocumentRef>) {
        session.documents.clear()
        session.documents.addAll(value)
    }
    override fun getPages(): List<Seance> = session.seances

    override fun getFavorite(): Boolean? = session.remboursementAutreMutuelle

    override fun getPeriod(): DemandeType? = session.typeDemande

    override fun setPeriod(devis: DemandeType?) {
        session.typeDemande = devis
    }

    override fun setCode(newValue: String) {
        session.codeTypeSoin = newValue
    }

    override fun setReference(newValue: String) {
        session.typeSoin = newValue
    }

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
     * Only criteria given as non-null overwrite the current praticien, so a call with all three
     * null changes nothing.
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

    /**
     * Only sets isFinalStep, which reset leaves untouched.
     */
    override fun refresh() {
        session.isFinalStep = true
    }

    override fun clearFilters() {
        session.seances.clear()
    }

    /**
     * Appends one document without checking for duplicates.
     */
    override fun setSearchListener(newValue: DocumentRef.IdentifiedDocument) {
        session.documents.add(newValue)
    }

    /**
     * New empty lists are assigned here instead of clearing the old ones, so lists returned
     * earlier by getItems or getPages keep their old contents.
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


    /**
     * Appends, so the new seance becomes page size + 1.
     */
    override fun setPage(newValue: Seance) {
        session.seances.add(newValue)
    }

    /**
     * Page is 1-based: page 1 gives the first seance, while page 0 or any page past the end gives
     * null.
     */
    override fun getPageAt(page: Int): Seance? {
        return session.seances.getOrNull(page - 1)
    }

    override fun updateAmount(page: Int, amount: Double?, date: String?) {
        // A page further out, such as page 5 with two seances or page 0, still appends an empty
        // Seance, then indexing throws and the exception is swallowed, leaving the appended entry
        // in place.
        try {
            // When page is exactly one past the end, for example page 3 with two seances, an empty
            // Seance is appended so that index 2 exists for the update below.
            if (page - 1 !in session.seances.indices) {
                setPage(Seance(null, null))
            }
            // Only non-null arguments overwrite the stored amount and date.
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
