/*
 * Holds the views of home_compte_legal_notice_confidentiality_fragment: a ConstraintLayout root
 * with a back-button view, a ViewFlipper and a WebView. The no-parent inflate delegates to the
 * full one, which inflates unattached, optionally adds the root to parent, then calls bind. bind
 * fetches the three children in order and either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ViewFlipper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.BackButtonView;

/**
 * View binding of home_compte_legal_notice_confidentiality_fragment.xml.
 */
public final class HomeCompteLegalNoticeConfidentialityFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The three public fields are final and set only by the private constructor, so a binding
     * always points at the views found during bind and never changes.
     */
    public final BackButtonView homeCompteLegalNoticeConfidentialityBackButton;
    public final ViewFlipper homeCompteLegalNoticeConfidentialityViewFlipper;
    public final WebView homeCompteLegalNoticeConfidentialityWebView;

    private HomeCompteLegalNoticeConfidentialityFragmentBinding(ConstraintLayout rootView, BackButtonView homeCompteLegalNoticeConfidentialityBackButton, ViewFlipper homeCompteLegalNoticeConfidentialityViewFlipper, WebView homeCompteLegalNoticeConfidentialityWebView) {
        this.rootView = rootView;
        this.homeCompteLegalNoticeConfidentialityBackButton = homeCompteLegalNoticeConfidentialityBackButton;
        this.homeCompteLegalNoticeConfidentialityViewFlipper = homeCompteLegalNoticeConfidentialityViewFlipper;
        this.homeCompteLegalNoticeConfidentialityWebView = homeCompteLegalNoticeConfidentialityWebView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeCompteLegalNoticeConfidentialityFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root is created without a container's layout
        // parameters and left unattached.
        return inflate(inflater, null, false);
    }

    public static HomeCompteLegalNoticeConfidentialityFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches; attaching is done afterwards by addView, so a null
        // parent combined with attachToParent true throws there.
        View root = inflater.inflate(R.layout.home_compte_legal_notice_confidentiality_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeCompteLegalNoticeConfidentialityFragmentBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block. Because id is assigned before each lookup,
        // the throw below names exactly the missing view, for example
        // R.id.homeCompteLegalNoticeConfidentialityWebView if only the WebView is absent.
        missingId: {
            id = R.id.homeCompteLegalNoticeConfidentialityBackButton;
            BackButtonView homeCompteLegalNoticeConfidentialityBackButton = ViewBindings.findChildViewById(rootView, id);
            if (homeCompteLegalNoticeConfidentialityBackButton == null) {
                break missingId;
            }
            id = R.id.homeCompteLegalNoticeConfidentialityViewFlipper;
            ViewFlipper homeCompteLegalNoticeConfidentialityViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (homeCompteLegalNoticeConfidentialityViewFlipper == null) {
                break missingId;
            }
            id = R.id.homeCompteLegalNoticeConfidentialityWebView;
            WebView homeCompteLegalNoticeConfidentialityWebView = ViewBindings.findChildViewById(rootView, id);
            if (homeCompteLegalNoticeConfidentialityWebView == null) {
                break missingId;
            }
            // Reached only when all three lookups returned non-null. The root is cast, so a root
            // that is not a ConstraintLayout throws ClassCastException here.
            return new HomeCompteLegalNoticeConfidentialityFragmentBinding((ConstraintLayout) rootView, homeCompteLegalNoticeConfidentialityBackButton, homeCompteLegalNoticeConfidentialityViewFlipper, homeCompteLegalNoticeConfidentialityWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
