/*
 * Binds the fragment_brand layout, a RelativeLayout root with fifteen child views: four
 * ImageViews, four LinearLayouts, a FrameLayout, a RecyclerView, a SmartRefreshLayout, a
 * TitleBarView and three TextViews. Callers obtain an instance only through inflate or bind;
 * inflate creates the tree, may add it to a parent, and then hands it to bind. bind looks up all
 * fifteen ids in a fixed order and builds the binding only when every one is found, so each public
 * field is non-null for its whole life.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBrandBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDocumentAddDir;

  @NonNull
  public final ImageView ivDocumentEditDir;

  @NonNull
  public final ImageView ivDocumentSortDir;

  @NonNull
  public final ImageView ivDocumentSwitchDir;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout llSaleDownWindown;

  @NonNull
  public final LinearLayout llSearchContent;

  @NonNull
  public final LinearLayout llSyncTypeRoot;

  @NonNull
  public final FrameLayout mFragment;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvDocumentCount;

  @NonNull
  public final TextView tvSaleDownPrice;

  @NonNull
  public final TextView tvSaleDownTime;

  /**
   * Private, so the only way in is bind, which guarantees every argument is a found view; the
   * argument order must match the call in bind, since many parameters share a type and a swap
   * would still compile.
   */
  private FragmentBrandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDocumentAddDir, @NonNull ImageView ivDocumentEditDir,
      @NonNull ImageView ivDocumentSortDir, @NonNull ImageView ivDocumentSwitchDir,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout llSaleDownWindown,
      @NonNull LinearLayout llSearchContent, @NonNull LinearLayout llSyncTypeRoot,
      @NonNull FrameLayout mFragment, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBar,
      @NonNull TextView tvDocumentCount, @NonNull TextView tvSaleDownPrice,
      @NonNull TextView tvSaleDownTime) {
    this.rootView = rootView;
    this.ivDocumentAddDir = ivDocumentAddDir;
    this.ivDocumentEditDir = ivDocumentEditDir;
    this.ivDocumentSortDir = ivDocumentSortDir;
    this.ivDocumentSwitchDir = ivDocumentSwitchDir;
    this.layoutEmpty = layoutEmpty;
    this.llSaleDownWindown = llSaleDownWindown;
    this.llSearchContent = llSearchContent;
    this.llSyncTypeRoot = llSyncTypeRoot;
    this.mFragment = mFragment;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvDocumentCount = tvDocumentCount;
    this.tvSaleDownPrice = tvSaleDownPrice;
    this.tvSaleDownTime = tvSaleDownTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root during inflation even though
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_brand, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one names the missing view.
    int id;
    // Every check breaks to the same label, so the only exit that yields a binding is the return
    // at the end of the block; views found before a failure are dropped.
    missingId: {
      id = R.id.iv_document_add_dir;
      ImageView ivDocumentAddDir = rootView.findViewById(R.id.iv_document_add_dir);
      if (ivDocumentAddDir == null) {
        break missingId;
      }

      id = R.id.iv_document_edit_dir;
      ImageView ivDocumentEditDir = rootView.findViewById(R.id.iv_document_edit_dir);
      if (ivDocumentEditDir == null) {
        break missingId;
      }

      id = R.id.iv_document_sort_dir;
      ImageView ivDocumentSortDir = rootView.findViewById(R.id.iv_document_sort_dir);
      if (ivDocumentSortDir == null) {
        break missingId;
      }

      id = R.id.iv_document_switch_dir;
      ImageView ivDocumentSwitchDir = rootView.findViewById(R.id.iv_document_switch_dir);
      if (ivDocumentSwitchDir == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(R.id.layout_empty);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.ll_sale_down_windown;
      LinearLayout llSaleDownWindown = rootView.findViewById(R.id.ll_sale_down_windown);
      if (llSaleDownWindown == null) {
        break missingId;
      }

      id = R.id.ll_search_content;
      LinearLayout llSearchContent = rootView.findViewById(R.id.ll_search_content);
      if (llSearchContent == null) {
        break missingId;
      }

      id = R.id.ll_sync_type_root;
      LinearLayout llSyncTypeRoot = rootView.findViewById(R.id.ll_sync_type_root);
      if (llSyncTypeRoot == null) {
        break missingId;
      }

      id = R.id.mFragment;
      FrameLayout mFragment = rootView.findViewById(R.id.mFragment);
      if (mFragment == null) {
        break missingId;
      }

      // Ids such as mRecyclerView and title_bar are searched only under this root, so the same ids
      // in other layouts do not clash.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Worked case: if refreshLayout is absent, the ten lookups before it succeed, id becomes
      // R.id.refreshLayout, the break skips the last four lookups and the exception names
      // refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The typed assignment casts, so a view under title_bar of another class throws
      // ClassCastException instead of reaching the break.
      TitleBarView titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_document_count;
      TextView tvDocumentCount = rootView.findViewById(R.id.tv_document_count);
      if (tvDocumentCount == null) {
        break missingId;
      }

      id = R.id.tv_sale_down_price;
      TextView tvSaleDownPrice = rootView.findViewById(R.id.tv_sale_down_price);
      if (tvSaleDownPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_down_time;
      TextView tvSaleDownTime = rootView.findViewById(R.id.tv_sale_down_time);
      if (tvSaleDownTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if fragment_brand's root is not a RelativeLayout.
      return new FragmentBrandBinding((RelativeLayout) rootView, ivDocumentAddDir, ivDocumentEditDir,
          ivDocumentSortDir, ivDocumentSwitchDir, layoutEmpty, llSaleDownWindown, llSearchContent,
          llSyncTypeRoot, mFragment, mRecyclerView, refreshLayout, titleBar, tvDocumentCount,
          tvSaleDownPrice, tvSaleDownTime);
    }
    // The id is turned into its full resource name, of the form package:id/entry, so the message
    // ends with, for example, :id/refreshLayout.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
