/*
 * Binds the dialog_file_rename layout to a holder with cancel and confirm TextViews, an EditText
 * for input and a title TextView, all under a RelativeLayout root. inflate creates the view tree
 * and calls bind. bind checks every ID and returns the holder, or throws on the first one it can't
 * find.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogFileRenameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView tvTitle;

  private DialogFileRenameBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull EditText edtContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.edtContent = edtContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but detached, so the root gets that container's layout params. It is
    // added below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_file_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileRenameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block tracks the current ID in id. Any null lookup jumps straight to the error
    // with that ID still set.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edt_content;
      // The result is cast to EditText on assignment, so a plain TextView with this ID would throw
      // ClassCastException, not the missing-view error.
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The holder is built only after all four lookups succeed. The root must be a
      // RelativeLayout.
      return new DialogFileRenameBinding((RelativeLayout) rootView, cancel, confirm, edtContent,
          tvTitle);
    }
    // For example, if edt_content is missing, the checks stop after cancel and confirm, and the
    // message names edt_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
