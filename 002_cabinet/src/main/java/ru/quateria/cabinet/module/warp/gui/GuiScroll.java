/*
 * Keeps the state of a vertical scrollbar: a target offset `scroll`, clamped to zero through total
 * minus view height, and `scrollAnim`, which is eased toward it on each draw call. A draw method
 * turns these into a thumb rectangle and stores it in the `scrollX`..`scrollHeight` fields.
 * `mouseClicked` hit-tests against that rectangle, so a draw call has to come before clicks can
 * start a drag. A drag runs `mouseClicked`, then `mouseClickMove` any number of times, then
 * `mouseMovedOrUp`. `mouseScroll` moves the offset by wheel steps.
 */
package ru.quateria.cabinet.module.warp.gui;

import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiScroll
{
    /**
     * Filled once by the static initializer. Entries 8 and 9 are compared with zero to give true
     * and false; the others are sizes passed to `ScaleGui.get`, or colours.
     */
    private static int[] intConstants;
    private float       scroll;
    /**
     * Eased copy of `scroll` that the draw methods use to place the thumb, so the thumb glides
     * instead of jumping.
     */
    private float       scrollAnim;
    /**
     * Value of `scroll` when a drag began; each drag step is added to this rather than to the
     * current offset.
     */
    private float       lastScroll;
    private boolean     mouseScrolling;
    private float       mouseStartY;
    private float       scrollTotalHeight;
    private float       scrollViewHeight;
    private float       scrollTextureHeight;
    /**
     * Thumb rectangle from the latest draw call, used only for hit-testing in `mouseClicked`.
     */
    private float       scrollX;
    private float       scrollY;
    private float       scrollWidth;
    private float       scrollHeight;
    
    public void setScrollTextureHeight(final float height) {
        this.scrollTextureHeight = height;
    }
    
    public void setScrollViewHeight(final float height) {
        this.scrollViewHeight = height;
    }
    
    public void setScrollTotalHeight(final float height) {
        this.scrollTotalHeight = height;
    }
    
    /**
     * The `w` argument, scaled, becomes the track length (`scrollTextureHeight`), while `h` sets
     * the height of the background rectangle.
     */
    public void drawScrollScaled(float x, float y, final float w, final float h) {
        final float max = this.scrollTotalHeight - this.scrollViewHeight;
        // Clamps to zero first; the upper clamp applies only when content exceeds the view, so
        // with `max` <= 0 a positive offset is left as is.
        if (compareAscendingLast(this.scroll, 0.0f) < 0) {
            this.scroll = 0.0f;
        } else if (compareDescending(max, 0.0f) > 0 && compareDescending(this.scroll, max) > 0) {
            this.scroll = max;
        }
        // Eases only when the values differ; the negative speeds are passed when the animation has
        // to move downward toward a smaller target.
        if (compareAscendingLast(this.scrollAnim, this.scroll) < 0) {
            this.scrollAnim = AnimationHelper.updateSlowEndAnim(this.scrollAnim, this.scroll, 0.25f, 0.1f);
        } else if (compareDescending(this.scrollAnim, this.scroll) > 0) {
            this.scrollAnim = AnimationHelper.updateSlowEndAnim(this.scrollAnim, this.scroll, -0.25f, -0.1f);
        }
        x = ScaleGui.getCenterX(x);
        y = ScaleGui.getCenterY(y);
        final float ww = ScaleGui.get(GuiScroll.intConstants[0]);
        float hh = ScaleGui.get(GuiScroll.intConstants[1]);
        // Track background, offset down by one scaled constant and shortened by another, drawn
        // before the thumb so the thumb covers it.
        GuiUtils.drawRectS(x, y + ScaleGui.get(GuiScroll.intConstants[2]), ww, ScaleGui.get(h) - ScaleGui.get(GuiScroll.intConstants[3]), GuiScroll.intConstants[4], 1.0);
        y += hh + ScaleGui.get(GuiScroll.intConstants[5]);
        this.scrollTextureHeight = ScaleGui.get(w);
        // Thumb length is the visible fraction of the content. Example: total 400, view 100, track
        // 200 gives 0.25, a 50-unit thumb, and 0.5 track units per content unit.
        float scrollHeight = this.scrollViewHeight / this.scrollTotalHeight;
        float callHeight = this.scrollTextureHeight / this.scrollTotalHeight;
        // Caps the ratios so content shorter than the view or track fills the whole track. A zero
        // total makes a ratio infinite, which is capped to 1; 0/0 gives NaN, which this comparison
        // leaves in place.
        if (compareDescendingThird(scrollHeight, 1.0f) > 0) {
            scrollHeight = 1.0f;
        }
        if (compareDescendingThird(callHeight, 1.0f) > 0) {
            callHeight = 1.0f;
        }
        hh = this.scrollTextureHeight * scrollHeight;
        // In the example, an offset of 300 (the maximum) moves the thumb by 150, so it ends at 150
        // + 50 = 200, the end of the track.
        y += this.scrollAnim * callHeight;
        this.scrollX = x;
        this.scrollY = y;
        this.scrollWidth = ww;
        this.scrollHeight = hh;
        final float scaledWidth = ScaleGui.get(GuiScroll.intConstants[0]);
        GuiUtils.drawRectS(x, y, ww, hh, GuiScroll.intConstants[6], 1.0);
        y = ScaleGui.getCenterY(h);
        hh = ScaleGui.get(GuiScroll.intConstants[1]);
    }
    
    /**
     * Does the same clamping, easing and thumb sizing as `drawScrollScaled`, using unscaled `x`,
     * `y` and `h`, but draws nothing itself; it only records the thumb rectangle.
     */
    public void drawScroll(float x, float y, float h, float w) {
        final float max = this.scrollTotalHeight - this.scrollViewHeight;
        if (compareAscendingOther(this.scroll, 0.0f) < 0) {
            this.scroll = 0.0f;
        } else if (compareDescendingThird(max, 0.0f) > 0 && compareDescendingThird(this.scroll, max) > 0) {
            this.scroll = max;
        }
        if (compareAscendingOther(this.scrollAnim, this.scroll) < 0) {
            this.scrollAnim = AnimationHelper.updateSlowEndAnim(this.scrollAnim, this.scroll, 0.25f, 0.1f);
        } else if (compareDescendingThird(this.scrollAnim, this.scroll) > 0) {
            this.scrollAnim = AnimationHelper.updateSlowEndAnim(this.scrollAnim, this.scroll, -0.25f, -0.1f);
        }
        // Thumb width comes from a different constant than in `drawScrollScaled`.
        final float scaledWidth = ScaleGui.get(GuiScroll.intConstants[7]);
        float hh = ScaleGui.get(GuiScroll.intConstants[1]);
        y += hh + ScaleGui.get(GuiScroll.intConstants[5]);
        this.scrollTextureHeight = h;
        float scrollHeight = this.scrollViewHeight / this.scrollTotalHeight;
        float callHeight = this.scrollTextureHeight / this.scrollTotalHeight;
        if (compareDescendingThird(scrollHeight, 1.0f) > 0) {
            scrollHeight = 1.0f;
        }
        if (compareDescendingThird(callHeight, 1.0f) > 0) {
            callHeight = 1.0f;
        }
        hh = this.scrollTextureHeight * scrollHeight;
        y += this.scrollAnim * callHeight;
        this.scrollX = x;
        this.scrollY = y;
        this.scrollWidth = scaledWidth;
        this.scrollHeight = hh;
        y = w;
        hh = ScaleGui.get(GuiScroll.intConstants[1]);
    }
    
    public float getScrollAnim() {
        return this.scrollAnim;
    }
    
    /**
     * Starts a drag only for button 0 pressed strictly inside the stored thumb rectangle (edges
     * excluded). Returns true in that case and false otherwise.
     */
    public boolean mouseClicked(final int mouseX, final int mouseY, final int button) {
        // Fields are floats, so the int mouse coordinates are widened for the comparisons.
        if (isZero(button) && compareDescendingOther(mouseX, this.scrollX) > 0 && compareDescendingOther(mouseY, this.scrollY) > 0 && compareAscendingAlt(mouseX, this.scrollX + this.scrollWidth) < 0 && compareAscendingAlt(mouseY, this.scrollY + this.scrollHeight) < 0) {
            this.mouseStartY = mouseY;
            this.mouseScrolling = (GuiScroll.intConstants[8] != 0);
            this.lastScroll = this.scroll;
            return GuiScroll.intConstants[8] != 0;
        }
        return GuiScroll.intConstants[9] != 0;
    }
    
    /**
     * Works only during a drag and only when content exceeds the view. Returns true when it
     * changed the offset.
     */
    public boolean mouseClickMove(final int mouseX, final int mouseY) {
        if (isNonZero(this.mouseScrolling ? 1 : 0)) {
            final float max = this.scrollTotalHeight - this.scrollViewHeight;
            if (compareDescendingAlt(max, 0.0f) > 0) {
                final float callHeight = this.scrollTextureHeight / this.scrollTotalHeight;
                // Mouse movement is divided by the track-to-content ratio, so thumb travel maps
                // back to content. Example: ratio 0.5, mouse 10 lower gives `lastScroll` + 20.
                this.scroll = this.lastScroll + (mouseY - this.mouseStartY) / callHeight;
                if (compareAscending(this.scroll, 0.0f) < 0) {
                    this.scroll = 0.0f;
                } else if (compareDescendingAlt(this.scroll, this.scrollTotalHeight - this.scrollViewHeight) > 0) {
                    this.scroll = this.scrollTotalHeight - this.scrollViewHeight;
                }
                return GuiScroll.intConstants[8] != 0;
            }
        }
        return GuiScroll.intConstants[9] != 0;
    }
    
    /**
     * Ends any drag; later moves are ignored until the next `mouseClicked` hit.
     */
    public void mouseMovedOrUp() {
        this.mouseScrolling = (GuiScroll.intConstants[9] != 0);
    }
    
    /**
     * Does nothing when content fits the view.
     */
    public void mouseScroll(final int move) {
        final float max = this.scrollTotalHeight - this.scrollViewHeight;
        if (compareDescendingLast(max, 0.0f) > 0) {
            // Half the wheel delta is subtracted, so positive deltas scroll toward the top.
            // Example: 120 lowers the offset by 60.
            this.scroll -= move / 2.0f;
            if (compareAscendingStrict(this.scroll, 0.0f) < 0) {
                this.scroll = 0.0f;
            } else if (compareDescendingLast(this.scroll, max) > 0) {
                this.scroll = max;
            }
        }
    }
    
    static {
        initConstants();
    }
    
    private static void initConstants() {
        GuiScroll.intConstants = new int[10];
        GuiScroll.intConstants[0] = 8;
        GuiScroll.intConstants[1] = 4;
        GuiScroll.intConstants[2] = 6;
        GuiScroll.intConstants[3] = 9;
        // track background colour
        GuiScroll.intConstants[4] = 0x0E2D56;
        GuiScroll.intConstants[5] = 3;
        // thumb colour
        GuiScroll.intConstants[6] = 0x2C578F;
        GuiScroll.intConstants[7] = 7;
        GuiScroll.intConstants[8] = 1;
        GuiScroll.intConstants[9] = 0;
    }
    
    /**
     * Returns 1 when the first value is greater, 0 when equal, otherwise -1; a NaN argument gives
     * -1, so `> 0` checks treat NaN as not greater.
     */
    private static int compareDescending(final float float1, final float float2) {
        return float1 > float2 ? 1 : float1 == float2 ? 0 : -1;
    }
    
    /**
     * Returns -1 when the first value is smaller, 0 when equal, otherwise 1; a NaN argument gives
     * 1, so `< 0` checks treat NaN as not smaller. The other compare helpers repeat one of these
     * two forms.
     */
    private static int compareAscending(final float float1, final float float2) {
        return float1 < float2 ? -1 : float1 == float2 ? 0 : 1;
    }
    
    private static int compareAscendingLast(final float float1, final float float2) {
        return float1 < float2 ? -1 : float1 == float2 ? 0 : 1;
    }
    
    private static int compareAscendingStrict(final float float1, final float float2) {
        return float1 < float2 ? -1 : float1 == float2 ? 0 : 1;
    }
    
    private static int compareAscendingAlt(final float float1, final float float2) {
        return float1 < float2 ? -1 : float1 == float2 ? 0 : 1;
    }
    
    private static int compareDescendingLast(final float float1, final float float2) {
        return float1 > float2 ? 1 : float1 == float2 ? 0 : -1;
    }
    
    private static int compareDescendingAlt(final float float1, final float float2) {
        return float1 > float2 ? 1 : float1 == float2 ? 0 : -1;
    }
    
    private static int compareDescendingOther(final float float1, final float float2) {
        return float1 > float2 ? 1 : float1 == float2 ? 0 : -1;
    }
    
    private static int compareAscendingOther(final float float1, final float float2) {
        return float1 < float2 ? -1 : float1 == float2 ? 0 : 1;
    }
    
    private static int compareDescendingThird(final float float1, final float float2) {
        return float1 > float2 ? 1 : float1 == float2 ? 0 : -1;
    }
    
    /**
     * Used by `mouseClicked` to accept only button 0, the only button that starts a drag.
     */
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
}
