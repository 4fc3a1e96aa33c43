/*
 * Wraps the root LinearLayout of the dialog_popup_puzzle_model layout together with its single
 * RecyclerView child, so callers reach the list through a field instead of repeated lookups.
 * inflate builds the view tree and hands its root to bind, and a caller may also pass an already
 * inflated view to bind directly.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class DialogPopupPuzzleModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvList;

  private DialogPopupPuzzleModelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupPuzzleModelBinding bind(@NonNull View view) {
    int id;
    // Labeled block used as an early exit: a null lookup breaks out with id still holding the ID
    // that failed, which the code after the block puts in the exception.
    missingId: {
      id = R.id.rlv_list;
      RecyclerView rlvList = view.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      return new DialogPopupPuzzleModelBinding((LinearLayout) view, rlvList);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPopupPuzzleModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupPuzzleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, which is the view bind must cast and search.
    View root = inflater.inflate(R.layout.dialog_popup_puzzle_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
