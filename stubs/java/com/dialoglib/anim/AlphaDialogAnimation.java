package com.dialoglib.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Stand-in for dialoglib's AlphaDialogAnimation: the dialog fades in.
 */
public class AlphaDialogAnimation extends DialogAnimation {

    @Override
    public Animation createShowAnimation() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(200);
        return animation;
    }
}
