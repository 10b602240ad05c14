package com.onurkagan.ksnack_lib.Animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Stand-in for KSnack's Slide animations (com.github.onurkagan:KSnack), not served by any registry: Up slides a view in from below its place, Down slides it out downwards. */
public class Slide {

    public static class Up {

        public static Animation getAnimation(View view) {
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(400);
            return animation;
        }
    }

    public static class Down {

        public static Animation getAnimation(View view) {
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
            animation.setDuration(400);
            animation.setFillAfter(true);
            return animation;
        }
    }
}
