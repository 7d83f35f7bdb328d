// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.gui.drawmodule.AnimationHelper, the
// easing of animated values. Only the members the cabinet mod calls.
package ru.quateria.Utils.gui.drawmodule;

public class AnimationHelper {

    /** How far an animation moves in one frame; the game runs at its design frame rate, so 1. */
    public static float getAnimationSpeed() {
        return 1F;
    }

    /**
     * Moves current toward target by a share (|speed|) of the distance left, at least |minStep|, and never past the
     * target, so repeated calls reach it.
     */
    public static float updateSlowEndAnim(float current, float target, float speed, float minStep) {
        float distance = target - current;
        float step = distance * Math.abs(speed) * getAnimationSpeed();
        if (Math.abs(step) < Math.abs(minStep)) {
            step = Math.signum(distance) * Math.abs(minStep);
        }
        return Math.abs(step) >= Math.abs(distance) ? target : current + step;
    }
}
