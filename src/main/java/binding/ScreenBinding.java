/*
 * Gives typed access to the screen layout under a FrameLayout root: a title, three buttons, a
 * fragment container and an included loader view. inflate builds the tree, and bind resolves the
 * six children in order inside a labelled block, breaking out to a single throw that names the
 * first missing id. The loader view is wrapped through LoaderViewBinding.bind, so progressView
 * holds a nested binding rather than a View.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.binding.LoaderViewBinding;

/**
 * Binding of screen.xml.
 */
public final class ScreenBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button closeAppButton;
  public final TextView cguTitle;
  public final Button acceptCguButton;
  public final Button linkButton;
  /**
   * A FragmentContainerView is looked up like any other view here; the fragment it hosts is not
   * touched by this binding.
   */
  public final FragmentContainerView homeCompteLegalNoticeCguFragment;
  public final LoaderViewBinding progressView;

  private ScreenBinding(FrameLayout rootView, Button closeAppButton, TextView cguTitle, Button acceptCguButton, Button linkButton, FragmentContainerView homeCompteLegalNoticeCguFragment, LoaderViewBinding progressView) {
    this.rootView = rootView;
    this.closeAppButton = closeAppButton;
    this.cguTitle = cguTitle;
    this.acceptCguButton = acceptCguButton;
    this.linkButton = linkButton;
    this.homeCompteLegalNoticeCguFragment = homeCompteLegalNoticeCguFragment;
    this.progressView = progressView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with false so a parent only supplies layout parameters. Attaching is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.closeAppButton;
      Button closeAppButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAppButton == null) {
        break missingId;
      }
      id = R.id.cguTitle;
      TextView cguTitle = ViewBindings.findChildViewById(rootView, id);
      if (cguTitle == null) {
        break missingId;
      }
      id = R.id.acceptCguButton;
      Button acceptCguButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptCguButton == null) {
        break missingId;
      }
      id = R.id.linkButton;
      Button linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }
      id = R.id.homeCompteLegalNoticeCguFragment;
      FragmentContainerView homeCompteLegalNoticeCguFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeCompteLegalNoticeCguFragment == null) {
        break missingId;
      }
      id = R.id.progressView;
      // The include is fetched as a plain View because its binding is built from it on the next
      // line.
      View progressViewView = ViewBindings.findChildViewById(rootView, id);
      if (progressViewView == null) {
        break missingId;
      }
      // This is the last step, so if it is reached every other child has already been found.
      LoaderViewBinding progressView = LoaderViewBinding.bind(progressViewView);
      return new ScreenBinding((FrameLayout) rootView, closeAppButton, cguTitle, acceptCguButton, linkButton, homeCompteLegalNoticeCguFragment, progressView);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
