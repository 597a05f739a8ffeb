/*
 * Binds a question panel whose views are inflated directly into a caller-supplied parent, and that
 * parent becomes the binding's root. inflate demands a parent, inflates into it with attachment,
 * then runs bind on the parent. bind finds four children by id and throws a NullPointerException
 * naming the first one absent. Unlike a standalone root, the root here is typed only as View and
 * is never cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.SolutionBlankPanel;
import com.lorlanex.android.tiku.common.ui.question.SolutionChoicePanel;
import com.lorlanex.android.tiku.question.widget.imagetext.QuestionImageTextView;

public final class QrQuestionPanelBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view given to bind; since it is not cast, any view
   * type is accepted.
   */
  @NonNull
  private final View root;

  /**
   * Bound to R.id.index_divider and typed as a plain View, so no view-specific methods are
   * available through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final QuestionImageTextView itvStatement;

  @NonNull
  public final SolutionBlankPanel solutionBlankPanel;

  @NonNull
  public final SolutionChoicePanel solutionChoicePanel;

  private QrQuestionPanelBinding(@NonNull View root, @NonNull View divider,
      @NonNull QuestionImageTextView itvStatement, @NonNull SolutionBlankPanel solutionBlankPanel,
      @NonNull SolutionChoicePanel solutionChoicePanel) {
    this.root = root;
    this.divider = divider;
    this.itvStatement = itvStatement;
    this.solutionBlankPanel = solutionBlankPanel;
    this.solutionChoicePanel = solutionChoicePanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Annotations are not enforced at run time, so an explicit check throws NullPointerException
   * with message "parent" before anything is inflated. The two-argument inflate attaches the new
   * children to parent, which is why bind receives parent itself; calling this twice on the same
   * parent adds a second set of children.
   */
  @NonNull
  public static QrQuestionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_qr_quesiton_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static QrQuestionPanelBinding bind(@NonNull View rootView) {
    // The first missing child ends the lookup and its resource name is reported.
    int id;
    // Lookup order is index_divider, itv_statement, llyt_solution_blank_panel,
    // llyt_solution_choice_panel; the first miss ends the search and is the only id reported.
    missingId: {
      id = R.id.index_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itv_statement;
      QuestionImageTextView itvStatement = ViewBindings.findChildViewById(rootView, id);
      if (itvStatement == null) {
        break missingId;
      }

      id = R.id.llyt_solution_blank_panel;
      SolutionBlankPanel solutionBlankPanel = ViewBindings.findChildViewById(rootView, id);
      if (solutionBlankPanel == null) {
        break missingId;
      }

      id = R.id.llyt_solution_choice_panel;
      SolutionChoicePanel solutionChoicePanel = ViewBindings.findChildViewById(rootView, id);
      if (solutionChoicePanel == null) {
        break missingId;
      }

      // rootView is stored as the root unchanged, with no cast.
      return new QrQuestionPanelBinding(rootView, divider, itvStatement, solutionBlankPanel,
          solutionChoicePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
