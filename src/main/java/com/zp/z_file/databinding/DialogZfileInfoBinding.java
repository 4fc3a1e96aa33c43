/*
 * Holds direct, typed references to the views of the file details dialog so callers can fill and
 * read them without their own lookups. Either inflate method builds the layout's view tree and
 * passes its root to bind. bind finds thirteen required children by id in a fixed order and, if
 * all exist, hands them with the root to the private constructor. If any lookup fails, bind throws
 * instead, naming the first missing id. Instances never change once built, and getRoot gives back
 * the same LinearLayout that bind received.
 */
package com.zp.z_file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zp.z_file.R;

/**
 * 文件详情
 */
public final class DialogZfileInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null, because the constructor is reached only after
   * each lookup in bind has returned a view.
   */
  @NonNull
  public final Button zfileDialogInfoDown;

  @NonNull
  public final TextView zfileDialogInfoFileDate;

  @NonNull
  public final TextView zfileDialogInfoFileDuration;

  @NonNull
  public final LinearLayout zfileDialogInfoFileDurationLayout;

  @NonNull
  public final TextView zfileDialogInfoFileFBL;

  @NonNull
  public final LinearLayout zfileDialogInfoFileFBLLayout;

  @NonNull
  public final TextView zfileDialogInfoFileName;

  @NonNull
  public final TextView zfileDialogInfoFileOther;

  @NonNull
  public final TextView zfileDialogInfoFilePath;

  @NonNull
  public final TextView zfileDialogInfoFileSize;

  @NonNull
  public final TextView zfileDialogInfoFileType;

  @NonNull
  public final CheckBox zfileDialogInfoMoreBox;

  @NonNull
  public final LinearLayout zfileDialogInfoMoreLayout;

  /**
   * Private, so instances come only from bind, directly or through inflate; it stores the
   * already-checked views and performs no lookups itself.
   */
  private DialogZfileInfoBinding(@NonNull LinearLayout rootView, @NonNull Button zfileDialogInfoDown,
      @NonNull TextView zfileDialogInfoFileDate, @NonNull TextView zfileDialogInfoFileDuration,
      @NonNull LinearLayout zfileDialogInfoFileDurationLayout, @NonNull TextView zfileDialogInfoFileFBL,
      @NonNull LinearLayout zfileDialogInfoFileFBLLayout, @NonNull TextView zfileDialogInfoFileName,
      @NonNull TextView zfileDialogInfoFileOther, @NonNull TextView zfileDialogInfoFilePath,
      @NonNull TextView zfileDialogInfoFileSize, @NonNull TextView zfileDialogInfoFileType,
      @NonNull CheckBox zfileDialogInfoMoreBox, @NonNull LinearLayout zfileDialogInfoMoreLayout) {
    this.rootView = rootView;
    this.zfileDialogInfoDown = zfileDialogInfoDown;
    this.zfileDialogInfoFileDate = zfileDialogInfoFileDate;
    this.zfileDialogInfoFileDuration = zfileDialogInfoFileDuration;
    this.zfileDialogInfoFileDurationLayout = zfileDialogInfoFileDurationLayout;
    this.zfileDialogInfoFileFBL = zfileDialogInfoFileFBL;
    this.zfileDialogInfoFileFBLLayout = zfileDialogInfoFileFBLLayout;
    this.zfileDialogInfoFileName = zfileDialogInfoFileName;
    this.zfileDialogInfoFileOther = zfileDialogInfoFileOther;
    this.zfileDialogInfoFilePath = zfileDialogInfoFilePath;
    this.zfileDialogInfoFileSize = zfileDialogInfoFileSize;
    this.zfileDialogInfoFileType = zfileDialogInfoFileType;
    this.zfileDialogInfoMoreBox = zfileDialogInfoMoreBox;
    this.zfileDialogInfoMoreLayout = zfileDialogInfoMoreLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which matches the cast applied to the
   * root in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is not attached; the caller has
   * to place getRoot() itself.
   */
  @NonNull
  public static DialogZfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, otherwise the addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static DialogZfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is done by
    // hand below. Inflating with attach set to true would return the parent rather than the
    // layout's own root that bind expects.
    View root = inflater.inflate(R.layout.dialog_zfile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and all its descendants, so extra views are ignored. The
   * root must itself be a LinearLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static DialogZfileInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.zfile_dialog_info_down;
      Button zfileDialogInfoDown = rootView.findViewById(id);
      if (zfileDialogInfoDown == null) {
        break missingId;
      }

      // Lookups stop at the first null, so when both the date and size views are missing the error
      // names only the date id, because it is checked second and the size id tenth.
      id = R.id.zfile_dialog_info_fileDate;
      TextView zfileDialogInfoFileDate = rootView.findViewById(id);
      if (zfileDialogInfoFileDate == null) {
        break missingId;
      }

      id = R.id.zfile_dialog_info_fileDuration;
      TextView zfileDialogInfoFileDuration = rootView.findViewById(id);
      if (zfileDialogInfoFileDuration == null) {
        break missingId;
      }

      id = R.id.zfile_dialog_info_fileDurationLayout;
      LinearLayout zfileDialogInfoFileDurationLayout = rootView.findViewById(id);
      if (zfileDialogInfoFileDurationLayout == null) {
        break missingId;
      }

      id = R.id.zfile_dialog_info_fileFBL;
      TextView zfileDialogInfoFileFBL = rootView.findViewById(id);
      if (zfileDialogInfoFileFBL == null) {
        break missingId;
      }

      id = R.id.zfile_dialog_info_fileFBLLayout;
      LinearLayout zfileDialogInfoFileFBLLayout = rootView.findViewById(id);
      if (zfileDialogInfoFileFBLLayout == null) {
        break missingId;
      }

      id = R.id.zfile_dialog_info_fileName;
      TextView zfileDialogInfoFileName = rootView.findViewById(id);
      if (zfileDialogInfoFileName == null) {
        break missingId;
      }

      id = R.id.zfile_dialog_info_fileOther;
      TextView zfileDialogInfoFileOther = rootView.findViewById(id);
      if (zfileDialogInfoFileOther == null) {
        break missingId;
      }

      id = R.id.zfile_dialog_info_filePath;
      TextView zfileDialogInfoFilePath = rootView.findViewById(id);
      if (zfileDialogInfoFilePath == null) {
        break missingId;
      }

      id = R.id.zfile_dialog_info_fileSize;
      TextView zfileDialogInfoFileSize = rootView.findViewById(id);
      if (zfileDialogInfoFileSize == null) {
        break missingId;
      }

      id = R.id.zfile_dialog_info_fileType;
      TextView zfileDialogInfoFileType = rootView.findViewById(id);
      if (zfileDialogInfoFileType == null) {
        break missingId;
      }

      id = R.id.zfile_dialog_info_moreBox;
      CheckBox zfileDialogInfoMoreBox = rootView.findViewById(id);
      if (zfileDialogInfoMoreBox == null) {
        break missingId;
      }

      id = R.id.zfile_dialog_info_moreLayout;
      LinearLayout zfileDialogInfoMoreLayout = rootView.findViewById(id);
      if (zfileDialogInfoMoreLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded, so no constructor argument can be null
      // here.
      return new DialogZfileInfoBinding((LinearLayout) rootView, zfileDialogInfoDown,
          zfileDialogInfoFileDate, zfileDialogInfoFileDuration, zfileDialogInfoFileDurationLayout,
          zfileDialogInfoFileFBL, zfileDialogInfoFileFBLLayout, zfileDialogInfoFileName,
          zfileDialogInfoFileOther, zfileDialogInfoFilePath, zfileDialogInfoFileSize,
          zfileDialogInfoFileType, zfileDialogInfoMoreBox, zfileDialogInfoMoreLayout);
    }
    // id still holds the constant of the lookup that failed; getResourceName turns it into
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a binding with a null field, makes a layout without a
    // required id break at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
