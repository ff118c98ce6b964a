package com.dialoglib.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Stand-in for dialoglib's BottomPushAnimation: the dialog slides up from the bottom edge.
 */
public class BottomPushAnimation extends DialogAnimation {

    @Override
    public Animation createShowAnimation() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(250);
        return animation;
    }
}
