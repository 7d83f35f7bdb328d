/*
 * Keeps a vertical scroll offset for a shop list and turns it into a draggable bar. The owner sets
 * the total and visible content heights, then calls drawScroll or drawScrollScaled each frame.
 * Those calls clamp scroll to [0, total − view], step scrollAnim toward it, and store the bar's
 * bounds in scrollX, scrollY, scrollWidth and scrollHeight. mouseClicked hit-tests those stored
 * bounds to start a drag, mouseClickMove maps pointer travel back to a content offset, mouseScroll
 * applies wheel deltas, and getScrollAnim exposes the eased offset.
 */
package ru.quateria.cabinet.module.shop.client.gui;

import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiScrollShop {
    /**
     * Target content offset in content units, clamped to [0, scrollTotalHeight − scrollViewHeight]
     * by the draw methods and the input handlers.
     */
    private float scroll;
    /**
     * Displayed offset that trails scroll; the bar is positioned from this value, not from scroll.
     */
    private float scrollAnim;
    /**
     * Bar hit box, rewritten on every draw call; mouseClicked reads it, so a click before the
     * first draw tests against zeros.
     */
    private float scrollX;
    private float scrollWidth;
    /**
     * Track length the bar travels over; each draw call overwrites it, and mouseClickMove uses it
     * to convert pixels to content units.
     */
    private float scrollTextureHeight;
    /**
     * Pointer Y at drag start; with lastScroll it forms the fixed origin each drag step is
     * computed from, so steps don't accumulate error.
     */
    private float mouseStartY;
    private float scrollTotalHeight;
    private float scrollY;
    private float scrollHeight;
    /**
     * Filled once by the static block; slots supply sizes for ScaleGui, values passed to
     * drawRectS, and the flags the input handlers return.
     */
    private static int[] constants;
    private float lastScroll;
    private boolean mouseScrolling;
    private float scrollViewHeight;

    static {
        initLookupTable();
    }
    private static boolean isZero(int i) {
    return i == 0;
    }
    /**
     * Acts only for button 0 strictly inside the bar bounds stored by the last draw, and records
     * the drag origin. Returns the constants[8] flag when it grabs the bar and the constants[9]
     * flag otherwise.
     */
    public boolean mouseClicked(int relativeX, int relativeY, int pButton) {
     if (isZero(pButton) && isPositive(compareDescending(relativeX, this.scrollX)) && isPositive(compareDescending(relativeY, this.scrollY)) && isNegative(compareAscendingSigned(relativeX, this.scrollX + this.scrollWidth)) && isNegative(compareAscendingSigned(relativeY, this.scrollY + this.scrollHeight))) {
            this.mouseStartY = relativeY;
            this.mouseScrolling = constants[8] != 0;
            this.lastScroll = this.scroll;
            return constants[8] != 0;
        }

        return constants[9] != 0;
    }

    /**
     * Clamps, eases and draws the bar in scaled GUI space: a track rect of backgroundHeight less
     * 2, then the thumb, placed from ScaleGui centre positions.
     */
    public void drawScrollScaled(float x, float y, float textureHeight, float backgroundHeight) {
        float scrollHeightBound = this.scrollTotalHeight - this.scrollViewHeight;
        // The upper clamp applies only when content overflows the view (bound > 0); otherwise a
        // non-negative scroll is left as it is.
        if (isNegative(compareAscendingChecked(this.scroll, 0.0F))) {
            this.scroll = 0.0F;
        } else if (isPositive(compareDescendingSigned(scrollHeightBound, 0.0F)) && isPositive(compareDescendingSigned(this.scroll, scrollHeightBound))) {
            this.scroll = scrollHeightBound;
        }

        // scrollAnim is stepped with positive arguments when it is behind scroll and negative ones
        // when ahead; equal values skip the call.
        if (isNegative(compareAscendingChecked(this.scrollAnim, this.scroll))) {
            this.scrollAnim = AnimationHelper.updateSlowEndAnim(this.scrollAnim, this.scroll, 0.25F, 0.1F);
        } else if (isPositive(compareDescendingSigned(this.scrollAnim, this.scroll))) {
            this.scrollAnim = AnimationHelper.updateSlowEndAnim(this.scrollAnim, this.scroll, -0.25F, -0.1F);
        }

        float centerX = ScaleGui.getCenterX(x);
        float centerY = ScaleGui.getCenterY(y);

        float scaledWidth = ScaleGui.get(constants[0]);
        float scaledHeight = ScaleGui.get(constants[1]);

        GuiUtils.drawRectS(centerX, centerY + 1, scaledWidth, ScaleGui.get(backgroundHeight) - 2.0F, constants[2], 1.0D);

        float scaledOffset = scaledHeight + ScaleGui.get(constants[3]);
        this.scrollTextureHeight = ScaleGui.get(textureHeight);

        // Example: view 100, total 400, track 100 give both ratios 0.25, so the thumb is 25 tall,
        // and at the maximum scroll of 300 its top sits 75 below the track start, ending at the
        // track end. A zero total makes a ratio infinite, which the clamps below cap at 1.
        float heightRatio = this.scrollViewHeight / this.scrollTotalHeight;
        float textureRatio = this.scrollTextureHeight / this.scrollTotalHeight;

        if (isPositive(compareDescendingSigned(heightRatio, 1.0F))) {
            heightRatio = 1.0F;
        }
        if (isPositive(compareDescendingSigned(textureRatio, 1.0F))) {
            textureRatio = 1.0F;
        }

        float barHeight = (this.scrollTextureHeight * heightRatio);
        float barY = centerY + scaledOffset + this.scrollAnim * textureRatio;

        // The hit box uses the track width scaledWidth, while the thumb below is drawn with its
        // own width and x offset.
        this.scrollX = centerX;
        this.scrollY = barY;
        this.scrollWidth = scaledWidth;
        this.scrollHeight = barHeight;

        float innerWidth = ScaleGui.get(constants[4]);
        // The drawn thumb starts one unit above the stored hit box and has the same bottom edge.
        GuiUtils.drawRectS(centerX + ScaleGui.get(constants[5]), barY - 1.0F, innerWidth, barHeight + 1.0F, constants[6], 1.0D);

        centerY = ScaleGui.getCenterY(backgroundHeight);
        scaledHeight = ScaleGui.get(constants[1]);
    }

    /**
     * Each compare helper returns -1, 0 or 1; for a NaN operand the ascending forms return 1 and
     * the descending forms -1, so every less-than or greater-than test built from them is false.
     */
    private static int compareAscending(float f, float f1){
        return f < f1 ?-1 : (f == f1 ? 0 : 1);
    };

    public void setScrollViewHeight(float scrollViewHeight) {
        this.scrollViewHeight = scrollViewHeight;
    }
    private static int compareDescending(float f, float f1){
        return f > f1 ? 1 : (f == f1 ? 0 : -1);
    };

    /**
     * Uses the same clamping, easing and thumb geometry as drawScrollScaled, but takes x, y and
     * textureHeight unscaled and sizes the hit box from constants[7]; it updates the stored bounds
     * and issues no draw calls.
     */
    public void drawScroll(float x, float y, float textureHeight, float height) {
        float scrollHeightBound = this.scrollTotalHeight - this.scrollViewHeight;

        if (isNegative(compareAscendingOrdered(this.scroll, 0.0F))) {
            this.scroll = 0.0F;
        } else if (isPositive(compareDescendingChecked(scrollHeightBound, 0.0F)) && isPositive(compareDescendingChecked(this.scroll, scrollHeightBound))) {
            this.scroll = scrollHeightBound;
        }

        if (isNegative(compareAscendingOrdered(this.scrollAnim, this.scroll))) {
            this.scrollAnim = AnimationHelper.updateSlowEndAnim(this.scrollAnim, this.scroll, 0.25F, 0.1F);
        } else if (isPositive(compareDescendingChecked(this.scrollAnim, this.scroll))) {
            this.scrollAnim = AnimationHelper.updateSlowEndAnim(this.scrollAnim, this.scroll, -0.25F, -0.1F);
        }

        float scaledWidth = ScaleGui.get(constants[7]);
        float scaledHeight = ScaleGui.get(constants[1]);

        float scaledOffset = scaledHeight + ScaleGui.get(constants[3]);
        this.scrollTextureHeight = textureHeight;

        float barY;
        float heightRatio = this.scrollViewHeight / this.scrollTotalHeight;
        float textureRatio = this.scrollTextureHeight / this.scrollTotalHeight;

        if (isPositive(compareDescendingChecked(heightRatio, 1.0F))) {
            heightRatio = 1.0F;
        }
        if (isPositive(compareDescendingChecked(textureRatio, 1.0F))) {
            textureRatio = 1.0F;
        }

        float barHeight = (this.scrollTextureHeight * heightRatio);
        barY = y + scaledOffset + this.scrollAnim * textureRatio;

        this.scrollX = x;
        this.scrollY = barY;
        this.scrollWidth = scaledWidth;
        this.scrollHeight = barHeight;

        y = height;
        scaledHeight = ScaleGui.get(constants[1]);
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    public void setScrollTotalHeight(float scrollTotalHeight) {
        this.scrollTotalHeight = scrollTotalHeight;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static int compareAscendingSigned(float f, float f1){
        return f < f1 ? -1 : (f == f1 ? 0 : 1);
    };

    /**
     * While a drag is active and content overflows, sets scroll absolutely from the drag origin:
     * with track 100 and total 400, a 10-pixel move changes scroll by 40. The result is clamped to
     * [0, total − view].
     */
    public boolean mouseClickMove(int mouseX, int mouseY) {
        if (isNonZero(this.mouseScrolling ? 1 : 0)) {
            float scrollHeight = this.scrollTotalHeight - this.scrollViewHeight;

            if (isPositive(compareDescendingStrict(scrollHeight, 0.0F))) {
                // Same ratio the draw methods use for the thumb offset, so while it is at most 1
                // the thumb follows the pointer one to one.
                float amount = this.scrollTextureHeight / this.scrollTotalHeight;
                this.scroll = this.lastScroll + (mouseY - this.mouseStartY) / amount;

                if (isNegative(compareAscendingStrict(this.scroll, 0.0F))) {
                    this.scroll = 0.0F;
                } else if (isPositive(compareDescendingStrict(this.scroll, this.scrollTotalHeight - this.scrollViewHeight))) {
                    this.scroll = this.scrollTotalHeight - this.scrollViewHeight;
                }

                return constants[8] != 0;
            }
        }

        return constants[9] != 0;
    }

    private static int compareDescendingSigned(float f, float f1){
        return f > f1 ? 1 : (f == f1 ? 0 : -1);
    };
    /**
     * Runs once from the static initialiser, before any instance method reads the table.
     */
    private static void initLookupTable() {
        constants = new int[10];
        constants[0] = 0x77 ^ 2 ^ (0xe2 ^ 0x83);
        constants[1] = 0x4c ^ 0x48;
        constants[2] = ~0x5490 & 0x197ff2;
        constants[3] = "   ".length();
        constants[4] = 0x94 ^ 0x9c;
        constants[5] = 0x46 ^ 0x40;
        constants[6] = -(0x5c ^ 0x4d) & (~0x20 & 0x2c57bf);
        constants[7] = 0x8e ^ 0x94 ^ (0xbf ^ 0xa2);
        constants[8] = " ".length();
        constants[9] = (85 + 41 - -8 + 44 ^ 24 + 182 - 61 + 40) & (0x10 ^ 0x7d ^ (0x13 ^ 0x75) ^ -" ".length());
    }
    private static int compareAscendingOrdered(float f, float f1){
        return f < f1 ?-1 : (f == f1 ? 0 : 1);
    };

    public void setScrollTextureHeight(float scrollTextureHeight) {
        this.scrollTextureHeight = scrollTextureHeight;
    }

    /**
     * Acts only when content overflows the view. It subtracts delta/2, so a positive delta moves
     * toward the top; for example, delta 120 lowers scroll by 60 before clamping.
     */
    public void mouseScroll(int delta) {
        float scrollHeight = this.scrollTotalHeight - this.scrollViewHeight;

        if (isPositive(compareDescendingOrdered(scrollHeight, 0.0F))) {
            float step = 2.0F;

            this.scroll -= delta / step;
            if (isNegative(compareAscending(this.scroll, 0.0F))) {
                this.scroll = 0.0F;
                return;
            }

            if (isPositive(compareDescendingOrdered(this.scroll, scrollHeight))) {
                this.scroll = scrollHeight;
            }
        }
    }

    /**
     * Lags scroll until repeated draw calls bring it level.
     */
    public float getScrollAnim() {
        return this.scrollAnim;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    /**
     * Sets mouseScrolling from constants[9], the slot the handlers return when they don't act;
     * mouseClickMove applies a drag only while the flag is true.
     */
    public void mouseMovedOrUp() {
        this.mouseScrolling = constants[9] != 0;
    }
    private static int compareDescendingOrdered(float f, float f1){
        return f > f1 ? 1 : (f == f1 ? 0 : -1);
    };
    private static int compareDescendingStrict(float f, float f1){
        return f > f1 ? 1 : (f == f1 ? 0 : -1);
    };
    private static int compareAscendingStrict(float f, float f1){
        return f < f1 ?-1 : (f == f1 ? 0 : 1);
    };

    private static int compareAscendingChecked(float f, float f1){
        return f < f1 ?-1 : (f == f1 ? 0 : 1);
    };

    private static int compareDescendingChecked(float f, float f1){
        return f > f1 ? 1 : (f == f1 ? 0 : -1);
    };
}
