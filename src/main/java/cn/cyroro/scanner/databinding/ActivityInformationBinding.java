/*
 * Holds typed references to sixteen views of the activity_information layout, under a LinearLayout
 * root. These are a CircleImageView, an ImageView, six RelativeLayouts, a TitleBarView and seven
 * TextViews. The inflate overloads create the tree and pass it to bind. bind looks up every
 * required ID in a fixed order and builds the instance only when all sixteen are present;
 * otherwise it throws with the name of the first absent ID.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare this view as a CircleImageView, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final RelativeLayout layoutMobile;

  @NonNull
  public final RelativeLayout layoutNickname;

  @NonNull
  public final RelativeLayout layoutQq;

  @NonNull
  public final RelativeLayout layoutSign;

  @NonNull
  public final RelativeLayout layoutWx;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvWx;

  /**
   * Private; bind is the only caller and passes views already checked for null, in the same order
   * as the fields.
   */
  private ActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivRight,
      @NonNull RelativeLayout layoutAvatar, @NonNull RelativeLayout layoutMobile,
      @NonNull RelativeLayout layoutNickname, @NonNull RelativeLayout layoutQq,
      @NonNull RelativeLayout layoutSign, @NonNull RelativeLayout layoutWx,
      @NonNull TitleBarView titleBar, @NonNull TextView tvLogOff, @NonNull TextView tvLogout,
      @NonNull TextView tvMobile, @NonNull TextView tvNickName, @NonNull TextView tvQq,
      @NonNull TextView tvSign, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRight = ivRight;
    this.layoutAvatar = layoutAvatar;
    this.layoutMobile = layoutMobile;
    this.layoutNickname = layoutNickname;
    this.layoutQq = layoutQq;
    this.layoutSign = layoutSign;
    this.layoutWx = layoutWx;
    this.titleBar = titleBar;
    this.tvLogOff = tvLogOff;
    this.tvLogout = tvLogout;
    this.tvMobile = tvMobile;
    this.tvNickName = tvNickName;
    this.tvQq = tvQq;
    this.tvSign = tvSign;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the XML root are not resolved against a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. When attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // Reassigned before each of the sixteen lookups, so after a break it holds the ID that failed.
    int id;
    // Labeled block: a null lookup jumps past the return to the error path. Order matters for the
    // report: if layout_qq and tv_wx are both missing, only layout_qq is named, because it is
    // checked first.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      RelativeLayout layoutAvatar = (RelativeLayout) rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      RelativeLayout layoutMobile = (RelativeLayout) rootView.findViewById(id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layout_nickname;
      RelativeLayout layoutNickname = (RelativeLayout) rootView.findViewById(id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = R.id.layout_qq;
      RelativeLayout layoutQq = (RelativeLayout) rootView.findViewById(id);
      if (layoutQq == null) {
        break missingId;
      }

      id = R.id.layout_sign;
      RelativeLayout layoutSign = (RelativeLayout) rootView.findViewById(id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.layout_wx;
      RelativeLayout layoutWx = (RelativeLayout) rootView.findViewById(id);
      if (layoutWx == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // tv_logOff and tv_logout are separate IDs that differ only in case and spelling; each must
      // exist for bind to succeed.
      id = R.id.tv_logOff;
      TextView tvLogOff = (TextView) rootView.findViewById(id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      // This ID is tv_nickName with a capital N, while the earlier lookup uses layout_nickname.
      id = R.id.tv_nickName;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = (TextView) rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = (TextView) rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as the RelativeLayouts, would still compile but would bind the wrong views. Throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityInformationBinding((LinearLayout) rootView, ivAvatar, ivRight,
          layoutAvatar, layoutMobile, layoutNickname, layoutQq, layoutSign, layoutWx, titleBar,
          tvLogOff, tvLogout, tvMobile, tvNickName, tvQq, tvSign, tvWx);
    }
    // getResourceName gives the full resource name of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
