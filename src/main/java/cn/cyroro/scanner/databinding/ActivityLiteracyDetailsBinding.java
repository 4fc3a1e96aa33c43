/*
 * Binds the activity_literacy_details layout to typed fields, one per required view, plus the
 * root. Callers either inflate the layout through an inflate overload, which always ends in bind,
 * or pass an already inflated root to bind. bind checks nine ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The tenth field, llLiteracy, is not
 * looked up but taken from the root itself, so the root must be a LinearLayout. The finished
 * object only holds references.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityLiteracyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final ImageView ivPullDown;

  @NonNull
  public final ImageView ivPullUp;

  @NonNull
  public final PhotoView ivSamplePhotos;

  @NonNull
  public final LinearLayout llLiteracy;

  @NonNull
  public final LinearLayout llSamplePhotos;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final RelativeLayout rlPullUpDown;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final EditText tvContent;

  private ActivityLiteracyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull ImageView ivPullDown,
      @NonNull ImageView ivPullUp, @NonNull PhotoView ivSamplePhotos,
      @NonNull LinearLayout llLiteracy, @NonNull LinearLayout llSamplePhotos,
      @NonNull FrameLayout mFrameLayout, @NonNull RelativeLayout rlPullUpDown,
      @NonNull TitleBarView titleBar, @NonNull EditText tvContent) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivPullDown = ivPullDown;
    this.ivPullUp = ivPullUp;
    this.ivSamplePhotos = ivSamplePhotos;
    this.llLiteracy = llLiteracy;
    this.llSamplePhotos = llSamplePhotos;
    this.mFrameLayout = mFrameLayout;
    this.rlPullUpDown = rlPullUpDown;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiteracyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiteracyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here even when attachToParent is true. The parent only supplies
    // layout params, and the addView call below does the attaching, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_literacy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiteracyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the code after it, where id names the missing
    // view.
    missingId: {
      id = R.id.bottom_view;
      BottomListBarView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_pull_down;
      ImageView ivPullDown = rootView.findViewById(id);
      if (ivPullDown == null) {
        break missingId;
      }

      id = R.id.iv_pull_up;
      ImageView ivPullUp = rootView.findViewById(id);
      if (ivPullUp == null) {
        break missingId;
      }

      id = R.id.iv_sample_photos;
      PhotoView ivSamplePhotos = rootView.findViewById(id);
      if (ivSamplePhotos == null) {
        break missingId;
      }

      // The root doubles as llLiteracy with no id lookup, so id is not updated here. If this cast
      // fails, a ClassCastException is thrown instead of the missing-view error.
      LinearLayout llLiteracy = (LinearLayout) rootView;

      // findViewById searches only within rootView, so the mFrameLayout id used by other layouts
      // cannot be matched from outside this tree.
      id = R.id.ll_sample_photos;
      LinearLayout llSamplePhotos = rootView.findViewById(id);
      if (llSamplePhotos == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.rl_pull_up_down;
      RelativeLayout rlPullUpDown = rootView.findViewById(id);
      if (rlPullUpDown == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is passed twice, once as
      // rootView and once as llLiteracy.
      return new ActivityLiteracyDetailsBinding((LinearLayout) rootView, bottomView, ivPullDown,
          ivPullUp, ivSamplePhotos, llLiteracy, llSamplePhotos, mFrameLayout, rlPullUpDown,
          titleBar, tvContent);
    }
    // Turns the numeric id into its full resource name, so the message reads, for example, ending
    // in id/tv_content rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
