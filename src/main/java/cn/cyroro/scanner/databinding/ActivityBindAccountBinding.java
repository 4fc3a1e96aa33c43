/*
 * Gives typed access to the views of the activity_bind_account layout: a CheckBox, a RecyclerView,
 * a TitleBarView and a TextView under a LinearLayout root. inflate builds the tree and hands it to
 * bind, which finds the four children in a fixed order. Because of that order, the first absent
 * child is the one named in the NullPointerException. A successful bind leaves every field
 * non-null for the life of the object.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbView;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAgreement;

  private ActivityBindAccountBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbView,
      @NonNull RecyclerView rlView, @NonNull TitleBarView titleBar, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.cbView = cbView;
    this.rlView = rlView;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, and parent is used only for layout params.
    // The root is added to parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing leaves the block and is reported.
    int id;
    // Lookups run in the order cb_view, rl_view, title_bar, tv_agreement. If both cb_view and
    // rl_view were absent, only cb_view would be named, because the block is left at the first
    // null.
    missingId: {
      id = R.id.cb_view;
      CheckBox cbView = (CheckBox) rootView.findViewById(id);
      if (cbView == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RecyclerView rlView = (RecyclerView) rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new ActivityBindAccountBinding((LinearLayout) rootView, cbView, rlView, titleBar,
          tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
