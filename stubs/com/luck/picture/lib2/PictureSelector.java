// Replacement for the PictureSelector 2 fork (com.luck.picture.lib2.PictureSelector): starts the picker and reads its result, handed on to PictureSelector v3.
package com.luck.picture.lib2;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib2.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, true);
    }

    /** The media of a picker result intent; empty when there is none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data != null) {
            for (com.luck.picture.lib.entity.LocalMedia media : com.luck.picture.lib.basic.PictureSelector.obtainSelectorList(data)) {
                list.add(new LocalMedia(media, PictureSelectionModel.lastAutoCorp, PictureSelectionModel.lastCut));
            }
        }
        return list;
    }
}
