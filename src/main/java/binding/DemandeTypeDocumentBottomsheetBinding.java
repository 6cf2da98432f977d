/*
 * Gives the document-type bottom sheet typed access to seventeen views under a LinearLayout root.
 * They are a ProgressBar, a confirm container, a title, two Buttons, an item list, five pairs of a
 * LinearLayout choice container with its TextView, and a final TextView. Both inflate overloads
 * load demande_type_document_bottomsheet_fragment and pass the root to bind. bind resolves the ids
 * one by one in field order and, at the first null, calls missing, which throws
 * NullPointerException naming that id. After all seventeen succeed, bind casts the root and builds
 * the instance.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/** Binding of layout demande_type_document_bottomsheet_fragment. */
public final class DemandeTypeDocumentBottomsheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed ProgressBar; the lookup in bind fails with ClassCastException if the layout declares
     * another widget under this id.
     */
    public final ProgressBar animationView;
    public final LinearLayout dialogConfirm;
    public final TextView textTypeDocumentTitle;
    /**
     * These two options are typed Button, while the option labels in the rows below are TextViews,
     * so each id must map to the matching widget class.
     */
    public final Button buttonOptionDecompte;
    public final Button buttonOptionAutreMutuelle;
    public final LinearLayout itemList;
    /**
     * Each choice row is bound twice: as a LinearLayout container and as the TextView field after
     * it, and bind requires both ids to be present.
     */
    public final LinearLayout factureChoiceButton;
    public final TextView buttonOptionFacture;
    public final LinearLayout devisButton;
    public final TextView buttonOptionDevis;
    public final LinearLayout decompteSecuriteSocialeChoiceButton;
    public final TextView buttonOptionSecSociale;
    public final LinearLayout decompteAutreMutuelleChoiceButton;
    public final TextView buttonOptionMutuelle;
    public final LinearLayout ordonnanceChoiceButton;
    public final TextView buttonOptionOdonnance;
    /**
     * Unlike the five rows above, this choice is a single TextView with no container field.
     */
    public final TextView autreChoiceButton;

    /**
     * Private: instances come only from bind, which passes the seventeen already-checked views in
     * field order.
     */
    private DemandeTypeDocumentBottomsheetBinding(LinearLayout rootView, ProgressBar animationView, LinearLayout dialogConfirm, TextView textTypeDocumentTitle, Button buttonOptionDecompte, Button buttonOptionAutreMutuelle, LinearLayout itemList, LinearLayout factureChoiceButton, TextView buttonOptionFacture, LinearLayout devisButton, TextView buttonOptionDevis, LinearLayout decompteSecuriteSocialeChoiceButton, TextView buttonOptionSecSociale, LinearLayout decompteAutreMutuelleChoiceButton, TextView buttonOptionMutuelle, LinearLayout ordonnanceChoiceButton, TextView buttonOptionOdonnance, TextView autreChoiceButton) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.dialogConfirm = dialogConfirm;
        this.textTypeDocumentTitle = textTypeDocumentTitle;
        this.buttonOptionDecompte = buttonOptionDecompte;
        this.buttonOptionAutreMutuelle = buttonOptionAutreMutuelle;
        this.itemList = itemList;
        this.factureChoiceButton = factureChoiceButton;
        this.buttonOptionFacture = buttonOptionFacture;
        this.devisButton = devisButton;
        this.buttonOptionDevis = buttonOptionDevis;
        this.decompteSecuriteSocialeChoiceButton = decompteSecuriteSocialeChoiceButton;
        this.buttonOptionSecSociale = buttonOptionSecSociale;
        this.decompteAutreMutuelleChoiceButton = decompteAutreMutuelleChoiceButton;
        this.buttonOptionMutuelle = buttonOptionMutuelle;
        this.ordonnanceChoiceButton = ordonnanceChoiceButton;
        this.buttonOptionOdonnance = buttonOptionOdonnance;
        this.autreChoiceButton = autreChoiceButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DemandeTypeDocumentBottomsheetBinding inflate(LayoutInflater inflater) {
        // No parent: the root gets no layout params from one and stays detached until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    public static DemandeTypeDocumentBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; when attachToParent is true the root is
        // added with addView, which needs a non-null parent, and bind still receives the layout's
        // own root.
        View root = inflater.inflate(R.layout.demande_type_document_bottomsheet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DemandeTypeDocumentBottomsheetBinding bind(View rootView) {
        // id is reassigned before each lookup, so the value passed to missing is always the id
        // that just failed. For example, if itemList is absent, the first five lookups succeed and
        // missing receives R.id.itemList.
        int id;
        id = R.id.animationView;
        ProgressBar animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView == null) {
            // missing never returns normally, so return here only satisfies the method's return
            // type; the statement always ends in a thrown exception.
            return missing(rootView, id);
        }
        id = R.id.dialogConfirm;
        LinearLayout dialogConfirm = ViewBindings.findChildViewById(rootView, id);
        if (dialogConfirm == null) {
            return missing(rootView, id);
        }
        id = R.id.textTypeDocumentTitle;
        TextView textTypeDocumentTitle = ViewBindings.findChildViewById(rootView, id);
        if (textTypeDocumentTitle == null) {
            return missing(rootView, id);
        }
        id = R.id.buttonOptionDecompte;
        Button buttonOptionDecompte = ViewBindings.findChildViewById(rootView, id);
        if (buttonOptionDecompte == null) {
            return missing(rootView, id);
        }
        id = R.id.buttonOptionAutreMutuelle;
        Button buttonOptionAutreMutuelle = ViewBindings.findChildViewById(rootView, id);
        if (buttonOptionAutreMutuelle == null) {
            return missing(rootView, id);
        }
        id = R.id.itemList;
        LinearLayout itemList = ViewBindings.findChildViewById(rootView, id);
        if (itemList == null) {
            return missing(rootView, id);
        }
        id = R.id.factureChoiceButton;
        LinearLayout factureChoiceButton = ViewBindings.findChildViewById(rootView, id);
        if (factureChoiceButton == null) {
            return missing(rootView, id);
        }
        id = R.id.buttonOptionFacture;
        TextView buttonOptionFacture = ViewBindings.findChildViewById(rootView, id);
        if (buttonOptionFacture == null) {
            return missing(rootView, id);
        }
        id = R.id.devisButton;
        LinearLayout devisButton = ViewBindings.findChildViewById(rootView, id);
        if (devisButton == null) {
            return missing(rootView, id);
        }
        id = R.id.buttonOptionDevis;
        TextView buttonOptionDevis = ViewBindings.findChildViewById(rootView, id);
        if (buttonOptionDevis == null) {
            return missing(rootView, id);
        }
        id = R.id.decompteSecuriteSocialeChoiceButton;
        LinearLayout decompteSecuriteSocialeChoiceButton = ViewBindings.findChildViewById(rootView, id);
        if (decompteSecuriteSocialeChoiceButton == null) {
            return missing(rootView, id);
        }
        id = R.id.buttonOptionSecSociale;
        TextView buttonOptionSecSociale = ViewBindings.findChildViewById(rootView, id);
        if (buttonOptionSecSociale == null) {
            return missing(rootView, id);
        }
        id = R.id.decompteAutreMutuelleChoiceButton;
        LinearLayout decompteAutreMutuelleChoiceButton = ViewBindings.findChildViewById(rootView, id);
        if (decompteAutreMutuelleChoiceButton == null) {
            return missing(rootView, id);
        }
        id = R.id.buttonOptionMutuelle;
        TextView buttonOptionMutuelle = ViewBindings.findChildViewById(rootView, id);
        if (buttonOptionMutuelle == null) {
            return missing(rootView, id);
        }
        id = R.id.ordonnanceChoiceButton;
        LinearLayout ordonnanceChoiceButton = ViewBindings.findChildViewById(rootView, id);
        if (ordonnanceChoiceButton == null) {
            return missing(rootView, id);
        }
        id = R.id.buttonOptionOdonnance;
        TextView buttonOptionOdonnance = ViewBindings.findChildViewById(rootView, id);
        if (buttonOptionOdonnance == null) {
            return missing(rootView, id);
        }
        id = R.id.autreChoiceButton;
        TextView autreChoiceButton = ViewBindings.findChildViewById(rootView, id);
        if (autreChoiceButton == null) {
            return missing(rootView, id);
        }
        // Reached only when all seventeen lookups returned non-null; the cast to LinearLayout is
        // the last check and throws ClassCastException for another root type.
        return new DemandeTypeDocumentBottomsheetBinding((LinearLayout) rootView, animationView, dialogConfirm, textTypeDocumentTitle, buttonOptionDecompte, buttonOptionAutreMutuelle, itemList, factureChoiceButton, buttonOptionFacture, devisButton, buttonOptionDevis, decompteSecuriteSocialeChoiceButton, buttonOptionSecSociale, decompteAutreMutuelleChoiceButton, buttonOptionMutuelle, ordonnanceChoiceButton, buttonOptionOdonnance, autreChoiceButton);
    }

    /**
     * Declared to return the binding type so bind can write return missing(...) in one statement.
     * The body always throws, either the NullPointerException below or Resources.NotFoundException
     * from getResourceName for an id unknown to these resources.
     */
    private static DemandeTypeDocumentBottomsheetBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
