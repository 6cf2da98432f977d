/*
 * Holds typed references to the three required children of home_compte_exercise_rights_fragment: a
 * RecyclerView, a BackButtonView and a TextView. inflate produces the tree and delegates to bind.
 * bind checks each id in order inside a labelled block and throws a NullPointerException naming
 * the first one missing. The root is kept as the ConstraintLayout the layout starts with.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.BackButtonView;

/**
 * View binding of home_compte_exercise_rights_fragment.xml.
 */
public final class HomeCompteExerciseRightsFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView homeCompteExerciseRightsList;
    public final BackButtonView homeCompteLegalNoticeConfidentialityBackButton;
    public final TextView homeCompteLegalNoticeConfidentialityUserId;

    private HomeCompteExerciseRightsFragmentBinding(ConstraintLayout rootView, RecyclerView homeCompteExerciseRightsList, BackButtonView homeCompteLegalNoticeConfidentialityBackButton, TextView homeCompteLegalNoticeConfidentialityUserId) {
        this.rootView = rootView;
        this.homeCompteExerciseRightsList = homeCompteExerciseRightsList;
        this.homeCompteLegalNoticeConfidentialityBackButton = homeCompteLegalNoticeConfidentialityBackButton;
        this.homeCompteLegalNoticeConfidentialityUserId = homeCompteLegalNoticeConfidentialityUserId;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeCompteExerciseRightsFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    public static HomeCompteExerciseRightsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches the layout, so root stays the layout's top view. The
        // layout is attached to parent only afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.home_compte_exercise_rights_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeCompteExerciseRightsFragmentBinding bind(View rootView) {
        int id;
        // A break leaves the block with id still set to the failed lookup, skipping the return and
        // reaching the throw.
        missingId: {
            id = R.id.homeCompteExerciseRightsList;
            RecyclerView homeCompteExerciseRightsList = ViewBindings.findChildViewById(rootView, id);
            if (homeCompteExerciseRightsList == null) {
                break missingId;
            }
            id = R.id.homeCompteLegalNoticeConfidentialityBackButton;
            BackButtonView homeCompteLegalNoticeConfidentialityBackButton = ViewBindings.findChildViewById(rootView, id);
            if (homeCompteLegalNoticeConfidentialityBackButton == null) {
                break missingId;
            }
            id = R.id.homeCompteLegalNoticeConfidentialityUserId;
            TextView homeCompteLegalNoticeConfidentialityUserId = ViewBindings.findChildViewById(rootView, id);
            if (homeCompteLegalNoticeConfidentialityUserId == null) {
                break missingId;
            }
            // The cast to ConstraintLayout throws a ClassCastException if the layout root is of
            // another type.
            return new HomeCompteExerciseRightsFragmentBinding((ConstraintLayout) rootView, homeCompteExerciseRightsList, homeCompteLegalNoticeConfidentialityBackButton, homeCompteLegalNoticeConfidentialityUserId);
        }
        // Turns the numeric id into its resource name so the exception identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
