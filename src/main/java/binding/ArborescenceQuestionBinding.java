/*
 * Inflates the arborescence_question layout and resolves its three required child views into final
 * fields, failing fast when one is absent. Both inflate overloads end in bind. bind looks up each
 * id under the root in field order and builds the binding only after all three are found. The root
 * itself must be a LinearLayout for the cast in bind to succeed.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/** View binding of res/layout/arborescence_question.xml: the care-tree question screen (header, question label, answers). */
public final class ArborescenceQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollContentBinding header;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private ArborescenceQuestionBinding(@NonNull LinearLayout rootView, @NonNull ScrollContentBinding header, @NonNull TextView headerTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.headerTextView = headerTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArborescenceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the XML layout_ attributes of the root are not turned into
    // LayoutParams; the caller attaches the returned root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArborescenceQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent without
    // attaching. Attachment is done explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.arborescence_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArborescenceQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id. The code after the block turns that id into its resource name for the exception.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is an included layout wrapped in its own binding before the next lookup runs.
      ScrollContentBinding header = ScrollContentBinding.bind(headerView);

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ArborescenceQuestionBinding((LinearLayout) rootView, header, headerTextView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
