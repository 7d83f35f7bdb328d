/*
 * Holds a float position and size and tests whether it lies within another rectangle. The fields
 * are package-private, so classes in this package may change them directly between checks.
 */
package ru.quateria.cabinet.gui;

public class Rectangle {
    float x;
    float y;
    float width;
    float height;
    private static int[] intConstants;

    static {
        initIntConstants();
    }

    // True when this rectangle lies entirely within the other one
    public boolean isInside(Rectangle other) {
        // All four edge checks are inclusive, so shared edges still count as inside. For example,
        // (2,2,3,3) inside (0,0,5,5) gives right edge 5 <= 5 and bottom edge 5 <= 5, which is
        // true. Sizes are not normalised, so a negative width puts the right edge left of x.
        return (isNonNegative(compareFloatsDesc(this.x, other.x)) && isNonNegative(compareFloatsDesc(this.y, other.y)) && isNonPositive(compareFloatsAsc(this.x + this.width, other.x + other.width)) && isNonPositive(compareFloatsAsc(this.y + this.height, other.y + other.height)) ? intConstants[0] : intConstants[1]) != 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static void initIntConstants() {
        intConstants = new int[2];
        // " ".length() is 1, the nonzero result that isInside turns into true.
        intConstants[0] = " ".length();
        intConstants[1] = (0xd5 ^ 0xbb ^ (0x92 ^ 0xb7)) & (0x6d ^ 0x3c ^ (0x55 ^ 0x4f) ^ -" ".length());
    }

    private static int compareFloatsAsc(float first, float second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    private static int compareFloatsDesc(float first, float second) {
        return first > second ? 1 : first == second ? 0 : -1;
    }

    public float getWidth() {
        return this.width;
    }

    public float getX() {
        return this.x;
    }

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getHeight() {
        return this.height;
    }

    public float getY() {
        return this.y;
    }
}
