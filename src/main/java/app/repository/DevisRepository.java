/*
 * Mutable state contract for search filters, selection, pages, items and status. Callers set these
 * values and read them back, or trigger search, refresh, reset or clearFilters. DefaultImpls adds
 * a static search call that blanks chosen arguments through a bit mask.
 */
package app.repository;

import java.util.List;

import app.documents.Beneficiaire;
import app.documents.DemandSession;
import app.documents.DemandeType;
import app.documents.DocumentRef;
import app.documents.PraticienSearch;
import app.documents.Seance;

public interface DevisRepository {
    void setSearchListener(DocumentRef.IdentifiedDocument value);

    Boolean getFavorite();

    void setPeriod(DemandeType devis);

    DemandeType getPeriod();

    boolean isCompleted();

    void setCode(String value);

    void clearFilters();

    void setDevis(Beneficiaire value);

    void setPage(Seance value);

    Beneficiaire getDevis();

    void refresh();

    void setReference(String value);

    void search(String nom, String codePostal, String adeliOrRpps);

    void setLoading(boolean value);

    List<DocumentRef> getItems();

    String getSelectedId();

    String getTitle();

    String getSubtitle();

    PraticienSearch getStatus();

    void setSubtitle(String value);

    Seance getPageAt(int index);

    void updateAmount(int index, Double amount, String label);

    void reset();

    void setStatus(PraticienSearch value);

    void setItems(List<? extends DocumentRef> value);

    List<Seance> getPages();

    void setEnabled(boolean value);

    String getLabel();

    DemandSession currentSession();

    /**
     * Static helper holder that keeps no state of its own.
     */
    final class DefaultImpls {
        /** Chama search passando null nos argumentos cujos bits estão marcados em mask. */
        public static void search(DevisRepository repository, String nom, String codePostal, String adeliOrRpps, int mask) {
            // For example, mask 5 sets bits 1 and 4, so the call is search(null, codePostal,
            // null); mask 0 passes all three arguments unchanged, and bits above 4 are ignored.
            repository.search((mask & 1) != 0 ? null : nom, (mask & 2) != 0 ? null : codePostal,
                    (mask & 4) != 0 ? null : adeliOrRpps);
        }
    }
}
