/*
 * Lets one callback serve every clickable part of a row; the receiver switches on type.
 */
package com.android.library.listener;

import android.view.View;

/**
 * A click on a part of a row: type tells which part (or which list), position which row.
 */
public interface OnItemActionListener {
    void onItemAction(View view, int type, int position);
}
