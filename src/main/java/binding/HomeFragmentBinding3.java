/*
 * Binds home_fragment_eligible_psv_list: a ScrollView holding a card, title and counter texts, and
 * four HomePsvButtonView buttons. inflate builds the tree detached and hands it to bind. bind
 * checks the eight ids in a fixed order and builds the binding only once every one resolves;
 * otherwise it throws, naming the first missing id. The root is cast to ScrollView only in that
 * final construction step.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.HomePsvButtonView;

/**
 * Binding of home_fragment_eligible_psv_list.xml.
 */
public final class HomeFragmentBinding3 implements ViewBinding {
  /**
   * The view the layout was inflated as, passed straight through by bind rather than found by id.
   */
  private final ScrollView rootView;

  public final CardView cardText;
  public final TextView homeOther;
  public final TextView homePddConter;
  public final HomePsvButtonView homeSchedule;
  public final HomePsvButtonView homeSend;
  public final HomePsvButtonView homeSuivre;
  public final TextView homeTitle;
  public final HomePsvButtonView homeZalreren;

  private HomeFragmentBinding3(ScrollView rootView, CardView cardText, TextView homeOther, TextView homePddConter, HomePsvButtonView homeSchedule, HomePsvButtonView homeSend, HomePsvButtonView homeSuivre, TextView homeTitle, HomePsvButtonView homeZalreren) {
    this.rootView = rootView;
    this.cardText = cardText;
    this.homeOther = homeOther;
    this.homePddConter = homePddConter;
    this.homeSchedule = homeSchedule;
    this.homeSend = homeSend;
    this.homeSuivre = homeSuivre;
    this.homeTitle = homeTitle;
    this.homeZalreren = homeZalreren;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the caller adds getRoot() where it needs it.
   */
  public static HomeFragmentBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeFragmentBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ScrollView itself for bind, so a true
    // attachToParent needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.home_fragment_eligible_psv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeFragmentBinding3 bind(View rootView) {
    // id is set before each lookup, so on break it still names the view that came back null; the
    // ids after it are never searched.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. For example, with
      // both homeOther and homeTitle missing, the message names homeOther.
      id = R.id.cardText;
      CardView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }
      id = R.id.homeOther;
      TextView homeOther = ViewBindings.findChildViewById(rootView, id);
      if (homeOther == null) {
        break missingId;
      }
      id = R.id.homePddConter;
      TextView homePddConter = ViewBindings.findChildViewById(rootView, id);
      if (homePddConter == null) {
        break missingId;
      }
      id = R.id.homeSchedule;
      HomePsvButtonView homeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (homeSchedule == null) {
        break missingId;
      }
      id = R.id.homeSend;
      HomePsvButtonView homeSend = ViewBindings.findChildViewById(rootView, id);
      if (homeSend == null) {
        break missingId;
      }
      id = R.id.homeSuivre;
      HomePsvButtonView homeSuivre = ViewBindings.findChildViewById(rootView, id);
      if (homeSuivre == null) {
        break missingId;
      }
      id = R.id.homeTitle;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }
      id = R.id.homeZalreren;
      HomePsvButtonView homeZalreren = ViewBindings.findChildViewById(rootView, id);
      if (homeZalreren == null) {
        break missingId;
      }
      // The cast runs only after all eight views are found, so a root of the wrong type passes
      // every lookup and then throws ClassCastException here.
      return new HomeFragmentBinding3((ScrollView) rootView, cardText, homeOther, homePddConter, homeSchedule, homeSend, homeSuivre, homeTitle, homeZalreren);
    }
    // getResourceName turns the int id into its package:type/name form for the message; it throws
    // Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
