/*
 * Holds typed references to the nine children of the search file detail layout under a
 * LinearLayout root, among them a ViewPager and a CustomTabLayout alongside a RecyclerView.
 * Callers get an instance only through inflate or bind. inflate creates the view tree and passes
 * its root to bind, which resolves each child by ID in a fixed order and builds the binding only
 * when all nine exist. The fields are final, so replacing a child view in the tree later does not
 * update the binding.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.tablayout.CustomTabLayout;

public final class ActivitySearchFileDetailBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot with its LinearLayout type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llFileManager;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomTabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final RelativeLayout rlImportHelp;

  @NonNull
  public final TextView tvSearch;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private ActivitySearchFileDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull LinearLayout llFile, @NonNull LinearLayout llFileManager,
      @NonNull RecyclerView mRecyclerView, @NonNull CustomTabLayout mTabLayout,
      @NonNull ViewPager mViewPager, @NonNull RelativeLayout rlImportHelp,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llFile = llFile;
    this.llFileManager = llFileManager;
    this.mRecyclerView = mRecyclerView;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.rlImportHelp = rlImportHelp;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, because attaching through the inflater would make it
    // return parent rather than the new root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_search_file_detail, parent, false);
    // Throws NullPointerException if asked to attach while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFileDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Order is et_search, iv_back, ll_file, ll_file_manager, mRecyclerView, mTabLayout,
    // mViewPager, rl_import_help, tv_search. The first failure in this order is the one reported,
    // and later IDs are not checked.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_file_manager;
      LinearLayout llFileManager = rootView.findViewById(id);
      if (llFileManager == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      // The result is assigned as a CustomTabLayout, so a view with this ID of another class fails
      // with ClassCastException rather than being reported missing.
      CustomTabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.rl_import_help;
      RelativeLayout rlImportHelp = rootView.findViewById(id);
      if (rlImportHelp == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivitySearchFileDetailBinding((LinearLayout) rootView, etSearch, ivBack, llFile,
          llFileManager, mRecyclerView, mTabLayout, mViewPager, rlImportHelp, tvSearch);
    }
    // getResourceName resolves the numeric ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
