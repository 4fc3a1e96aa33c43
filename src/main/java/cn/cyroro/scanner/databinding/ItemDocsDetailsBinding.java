/*
 * Wraps the item_docs_details layout in a holder exposing a shade frame, images, a number badge
 * and a label under a RelativeLayout root. Both inflate overloads end in bind, which resolves six
 * children by id and takes one more field, rlAll, directly from the root. Any child missing stops
 * bind with an exception naming its id, so a returned holder has every field set.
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
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDocsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flShade;

  @NonNull
  public final ImageView ivAddBig;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final ImageView noChoose;

  /**
   * Same object as rootView; bind assigns it from the root cast without any lookup.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvNumber;

  private ItemDocsDetailsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flShade,
      @NonNull ImageView ivAddBig, @NonNull RoundedImageView ivPhoto,
      @NonNull LinearLayout llNumber, @NonNull ImageView noChoose, @NonNull RelativeLayout rlAll,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.flShade = flShade;
    this.ivAddBig = ivAddBig;
    this.ivPhoto = ivPhoto;
    this.llNumber = llNumber;
    this.noChoose = noChoose;
    this.rlAll = rlAll;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_docs_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocsDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_shade;
      FrameLayout flShade = rootView.findViewById(id);
      if (flShade == null) {
        break missingId;
      }

      id = R.id.iv_add_big;
      ImageView ivAddBig = rootView.findViewById(id);
      if (ivAddBig == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // The assignment casts to RoundedImageView from the makeramen library, so it fails if the
      // layout uses another view class for iv_photo.
      RoundedImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.no_choose;
      ImageView noChoose = rootView.findViewById(id);
      if (noChoose == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so id is untouched here; a later failure on tv_number
      // still reports tv_number.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemDocsDetailsBinding((RelativeLayout) rootView, flShade, ivAddBig, ivPhoto,
          llNumber, noChoose, rlAll, tvNumber);
    }
    // Runs only after a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
