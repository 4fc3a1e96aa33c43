/*
 * Gives typed access to the views of layout activity_pdf_rearranges: a LinearLayout and a TextView
 * stored as btnAddMore and btnConfirm, an EditText, a RecyclerView and a TitleBarView. Either
 * inflate overload builds the tree and hands it to bind. bind resolves the five IDs one by one.
 * The first ID that findViewById cannot find stops the lookups and is named in a thrown
 * NullPointerException. On success every field is non-null, matching its @NonNull annotation.
 */
package cn.cyroro.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.widgets.TitleBarView;

public final class ActivityPdfRearrangesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddMore;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView rlvFile;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityPdfRearrangesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddMore, @NonNull TextView btnConfirm, @NonNull EditText etInput,
      @NonNull RecyclerView rlvFile, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.rlvFile = rlvFile;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfRearrangesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfRearrangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView after inflation. A null parent with attachToParent true throws
    // a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_pdf_rearranges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfRearrangesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_add_more;
      LinearLayout btnAddMore = rootView.findViewById(id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // Each result is cast to the declared type, so a view of another class at btn_confirm throws
      // ClassCastException rather than reaching the null check.
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rlv_file;
      RecyclerView rlvFile = rootView.findViewById(id);
      if (rlvFile == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new ActivityPdfRearrangesBinding((LinearLayout) rootView, btnAddMore, btnConfirm,
          etInput, rlvFile, titleBar);
    }
    // id is the lookup that failed; its resource name makes the message point at the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
