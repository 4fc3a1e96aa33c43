/*
 * Gives typed access to the rename dialog's edit field and its two buttons. The inflate methods
 * create the layout and pass its root to bind. bind looks up the cancel button, the down button
 * and the edit field in that order and throws on the first one that is absent; otherwise it wraps
 * them with the LinearLayout root in an instance whose fields never change.
 */
package com.zp.z_file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zp.z_file.R;

/**
 * 重命名文件
 */
public final class DialogZfileRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button zfileDialogRenameCancel;

  @NonNull
  public final Button zfileDialogRenameDown;

  @NonNull
  public final EditText zfileDialogRenameEdit;

  private DialogZfileRenameBinding(@NonNull LinearLayout rootView,
      @NonNull Button zfileDialogRenameCancel, @NonNull Button zfileDialogRenameDown,
      @NonNull EditText zfileDialogRenameEdit) {
    this.rootView = rootView;
    this.zfileDialogRenameCancel = zfileDialogRenameCancel;
    this.zfileDialogRenameDown = zfileDialogRenameDown;
    this.zfileDialogRenameEdit = zfileDialogRenameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZfileRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZfileRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand afterwards, so bind always gets the layout's
    // own root, not the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_zfile_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZfileRenameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.zfile_dialog_rename_cancel;
      Button zfileDialogRenameCancel = rootView.findViewById(id);
      if (zfileDialogRenameCancel == null) {
        break missingId;
      }

      id = R.id.zfile_dialog_rename_down;
      Button zfileDialogRenameDown = rootView.findViewById(id);
      if (zfileDialogRenameDown == null) {
        break missingId;
      }

      // The edit field is checked last, so if it and the cancel button are both missing the
      // message names the cancel id.
      id = R.id.zfile_dialog_renameEdit;
      EditText zfileDialogRenameEdit = rootView.findViewById(id);
      if (zfileDialogRenameEdit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogZfileRenameBinding((LinearLayout) rootView, zfileDialogRenameCancel,
          zfileDialogRenameDown, zfileDialogRenameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
