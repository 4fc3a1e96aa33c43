/*
 * Binds the search file screen's LinearLayout root to four children, an EditText, a LinearLayout,
 * a RecyclerView and a TextView, each held in a final field set once. inflate produces the tree
 * and defers to bind, which checks every child before the private constructor runs, so a returned
 * binding never holds a null reference.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

public final class ActivitySearchFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvGoBack;

  private ActivitySearchFileBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView rvList, @NonNull TextView tvGoBack) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutEmpty = layoutEmpty;
    this.rvList = rvList;
    this.tvGoBack = tvGoBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the new root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached regardless of the flag so the returned view is the layout root, which
    // bind requires. If the inflater did the attaching, it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_search_file, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so with both rv_list and tv_go_back absent, only rv_list is
    // named in the exception.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_go_back;
      TextView tvGoBack = rootView.findViewById(id);
      if (tvGoBack == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if rootView is not a LinearLayout, and that
      // happens only after all lookups have passed.
      return new ActivitySearchFileBinding((LinearLayout) rootView, etSearch, layoutEmpty, rvList,
          tvGoBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
