/*
 * Gives typed access to the sort dialog: a cancel TextView, a down button, four sort RadioButtons,
 * two sequence RadioButtons, their two RadioGroups and a LinearLayout. The inflate methods build
 * the layout and pass its root to bind. bind resolves these eleven children by id in a fixed order
 * and throws on the first absent one. When all are present, the private constructor stores them
 * with the LinearLayout root. Reading which option is checked is left to callers through these
 * fields.
 */
package com.zp.z_file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zp.z_file.R;

/**
 * 排序方式
 */
public final class DialogZfileSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, not a Button, so any TextView subclass with this id satisfies bind; a
   * click listener can still be set on it like on any view.
   */
  @NonNull
  public final TextView zfileDialogSortCancel;

  @NonNull
  public final Button zfileDialogSortDown;

  /**
   * Both sequence buttons and all four sort buttons are bound individually, so callers can check
   * or read any one directly without going through a group.
   */
  @NonNull
  public final RadioButton zfileSequenceAsc;

  @NonNull
  public final RadioButton zfileSequenceDesc;

  /**
   * Held apart from its buttons; the checked state can be read from the group or from each button,
   * and this class keeps no selection of its own.
   */
  @NonNull
  public final RadioGroup zfileSequenceGroup;

  @NonNull
  public final LinearLayout zfileSequenceLayout;

  @NonNull
  public final RadioButton zfileSortByDate;

  @NonNull
  public final RadioButton zfileSortByDefault;

  @NonNull
  public final RadioButton zfileSortByName;

  @NonNull
  public final RadioButton zfileSortBySize;

  @NonNull
  public final RadioGroup zfileSortGroup;

  private DialogZfileSortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView zfileDialogSortCancel, @NonNull Button zfileDialogSortDown,
      @NonNull RadioButton zfileSequenceAsc, @NonNull RadioButton zfileSequenceDesc,
      @NonNull RadioGroup zfileSequenceGroup, @NonNull LinearLayout zfileSequenceLayout,
      @NonNull RadioButton zfileSortByDate, @NonNull RadioButton zfileSortByDefault,
      @NonNull RadioButton zfileSortByName, @NonNull RadioButton zfileSortBySize,
      @NonNull RadioGroup zfileSortGroup) {
    this.rootView = rootView;
    this.zfileDialogSortCancel = zfileDialogSortCancel;
    this.zfileDialogSortDown = zfileDialogSortDown;
    this.zfileSequenceAsc = zfileSequenceAsc;
    this.zfileSequenceDesc = zfileSequenceDesc;
    this.zfileSequenceGroup = zfileSequenceGroup;
    this.zfileSequenceLayout = zfileSequenceLayout;
    this.zfileSortByDate = zfileSortByDate;
    this.zfileSortByDefault = zfileSortByDefault;
    this.zfileSortByName = zfileSortByName;
    this.zfileSortBySize = zfileSortBySize;
    this.zfileSortGroup = zfileSortGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZfileSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZfileSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below so that bind receives the inflated root; asking
    // to attach with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_zfile_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZfileSortBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.zfile_dialog_sort_cancel;
      TextView zfileDialogSortCancel = rootView.findViewById(id);
      if (zfileDialogSortCancel == null) {
        break missingId;
      }

      id = R.id.zfile_dialog_sort_down;
      Button zfileDialogSortDown = rootView.findViewById(id);
      if (zfileDialogSortDown == null) {
        break missingId;
      }

      id = R.id.zfile_sequence_asc;
      RadioButton zfileSequenceAsc = rootView.findViewById(id);
      if (zfileSequenceAsc == null) {
        break missingId;
      }

      id = R.id.zfile_sequence_desc;
      RadioButton zfileSequenceDesc = rootView.findViewById(id);
      if (zfileSequenceDesc == null) {
        break missingId;
      }

      // Ids are checked in this order, so with both groups absent the message names the sequence
      // group, since it comes fifth and the sort group eleventh.
      id = R.id.zfile_sequenceGroup;
      RadioGroup zfileSequenceGroup = rootView.findViewById(id);
      if (zfileSequenceGroup == null) {
        break missingId;
      }

      id = R.id.zfile_sequenceLayout;
      LinearLayout zfileSequenceLayout = rootView.findViewById(id);
      if (zfileSequenceLayout == null) {
        break missingId;
      }

      id = R.id.zfile_sort_by_date;
      RadioButton zfileSortByDate = rootView.findViewById(id);
      if (zfileSortByDate == null) {
        break missingId;
      }

      id = R.id.zfile_sort_by_default;
      RadioButton zfileSortByDefault = rootView.findViewById(id);
      if (zfileSortByDefault == null) {
        break missingId;
      }

      id = R.id.zfile_sort_by_name;
      RadioButton zfileSortByName = rootView.findViewById(id);
      if (zfileSortByName == null) {
        break missingId;
      }

      id = R.id.zfile_sort_by_size;
      RadioButton zfileSortBySize = rootView.findViewById(id);
      if (zfileSortBySize == null) {
        break missingId;
      }

      id = R.id.zfile_sortGroup;
      RadioGroup zfileSortGroup = rootView.findViewById(id);
      if (zfileSortGroup == null) {
        break missingId;
      }

      // Only reached when all eleven views exist; the cast requires the bound root to be a
      // LinearLayout.
      return new DialogZfileSortBinding((LinearLayout) rootView, zfileDialogSortCancel,
          zfileDialogSortDown, zfileSequenceAsc, zfileSequenceDesc, zfileSequenceGroup,
          zfileSequenceLayout, zfileSortByDate, zfileSortByDefault, zfileSortByName, zfileSortBySize,
          zfileSortGroup);
    }
    // getResourceName reports the id of the failed lookup in package:type/entry form, which is
    // what ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
