/*
 * Builds vertical slide animations that move a view between a caller-given pixel offset and its
 * laid-out position.
 */
package app.util;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class AnimUtils {
    public static final int ANIM_DURATION_LONG = 400;
    public static final int ANIM_DURATION_SHORT = 300;

    /**
     * 根据底部允许的偏移量作为进入动画的初始值
     */
    public static Animation createEnterAnimation(Context mWindow, int mAnimIn) {
        AnimationSet animationSet = new AnimationSet(mWindow, null);
        animationSet.setFillAfter(true);
        // Float arguments make these absolute pixel deltas from the view's position: with mAnimIn
        // 300 the view starts 300 px lower and slides to 0 in 400 ms; setFillAfter keeps the end
        // state.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, mAnimIn, 0f);
        translateAnimation.setDuration(ANIM_DURATION_LONG);
        animationSet.addAnimation(translateAnimation);
        // Alpha runs 1 to 1, so opacity stays full and only the slide is visible.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 1);
        alphaAnimation.setDuration(ANIM_DURATION_LONG);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;

    }

    public static Animation createExitAnimation(Context mWindow, int mAnimIn) {
        AnimationSet animationSet = new AnimationSet(mWindow, null);
        animationSet.setFillAfter(true);
        // Reverse path in the shorter 300 ms: from 0 to mAnimIn, held there by setFillAfter after
        // the set ends.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, mAnimIn);
        translateAnimation.setDuration(ANIM_DURATION_SHORT);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 1);
        alphaAnimation.setDuration(ANIM_DURATION_SHORT);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }
}
