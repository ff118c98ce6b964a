package com.dialoglib.anim;

import android.view.animation.Animation;

/**
 * Stand-in for dialoglib's DialogAnimation: the animation a ComponentDialog plays on its content
 * when it shows.
 */
public abstract class DialogAnimation {

    public abstract Animation createShowAnimation();
}
