/*
 * Inflates demande_beneficiaire_fragment and gathers its header, flipper and list into one
 * immutable holder. inflate inflates against the optional parent, attaches when asked, then
 * delegates to bind. bind resolves each id in turn, stops at the first one not found beneath the
 * root and reports it by resource name. A root that is not a LinearLayout fails the cast when the
 * binding is constructed.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/** View binding of res/layout/demande_beneficiaire_fragment.xml: the beneficiary choice of a request; the flipper shows the loader (child 0) or the list (child 1). */
public final class BeneficiaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollContentBinding header;

  @NonNull
  public final ViewFlipper demandeBeneficiaireViewFlipper;

  @NonNull
  public final RecyclerView beneficiaireRecyclerView;

  private BeneficiaireBinding(@NonNull LinearLayout rootView, @NonNull ScrollContentBinding header, @NonNull ViewFlipper demandeBeneficiaireViewFlipper, @NonNull RecyclerView beneficiaireRecyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.demandeBeneficiaireViewFlipper = demandeBeneficiaireViewFlipper;
    this.beneficiaireRecyclerView = beneficiaireRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and with no parent the root's
    // own layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneficiaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demande_beneficiaire_fragment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since addView is called
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneficiaireBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order header, flipper, list; if several are missing, only the first in
    // this order is reported.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // ScrollContentBinding.bind runs before the remaining lookups, so any exception it throws
      // surfaces before a missing flipper or list would be reported.
      ScrollContentBinding header = ScrollContentBinding.bind(headerView);

      id = R.id.demandeBeneficiaireViewFlipper;
      ViewFlipper demandeBeneficiaireViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (demandeBeneficiaireViewFlipper == null) {
        break missingId;
      }

      id = R.id.beneficiaireRecyclerView;
      RecyclerView beneficiaireRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaireRecyclerView == null) {
        break missingId;
      }

      return new BeneficiaireBinding((LinearLayout) rootView, header, demandeBeneficiaireViewFlipper, beneficiaireRecyclerView);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out; for a
    // missing flipper, the message ends in id/demandeBeneficiaireViewFlipper after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
