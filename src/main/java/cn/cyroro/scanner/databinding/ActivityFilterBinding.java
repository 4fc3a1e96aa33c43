/*
 * Holds typed references to seven child views of the activity_filter layout, under a LinearLayout
 * root. Among them are a PhotoView, a RecyclerView and two widgets from this app's widgets
 * package. The inflate overloads create the tree and delegate to bind, which checks every required
 * ID in turn and builds the instance only when all are present.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.PhotoIndicatorView;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView ivBg;

  @NonNull
  public final LinearLayout layoutRotate;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final PhotoIndicatorView pivView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvTest;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull PhotoView ivBg,
      @NonNull LinearLayout layoutRotate, @NonNull LinearLayout llTest,
      @NonNull RecyclerView mRecyclerView, @NonNull PhotoIndicatorView pivView,
      @NonNull TitleBarView titleBar, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.layoutRotate = layoutRotate;
    this.llTest = llTest;
    this.mRecyclerView = mRecyclerView;
    this.pivView = pivView;
    this.titleBar = titleBar;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so parent only
    // provides layout parameters. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Updated before each findViewById so the error path can report which lookup failed.
    int id;
    // Each failed lookup leaves the block early. The first missing ID in the order iv_bg,
    // layout_rotate, ll_test, mRecyclerView, piv_view, title_bar, tv_test is the one reported.
    missingId: {
      id = R.id.iv_bg;
      // If a view is found under this ID but is of another class, this throws ClassCastException
      // instead of the missing-view error.
      PhotoView ivBg = (PhotoView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_rotate;
      LinearLayout layoutRotate = (LinearLayout) rootView.findViewById(id);
      if (layoutRotate == null) {
        break missingId;
      }

      id = R.id.ll_test;
      LinearLayout llTest = (LinearLayout) rootView.findViewById(id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.piv_view;
      PhotoIndicatorView pivView = (PhotoIndicatorView) rootView.findViewById(id);
      if (pivView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = (TextView) rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      return new ActivityFilterBinding((LinearLayout) rootView, ivBg, layoutRotate, llTest,
          mRecyclerView, pivView, titleBar, tvTest);
    }
    // Resolves the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
