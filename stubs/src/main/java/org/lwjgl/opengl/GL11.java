// A stand-in for LWJGL 2: org.lwjgl.opengl.GL11. There is no window: every call does nothing.
package org.lwjgl.opengl;

/**
 * Unlike LWJGL, which hands each call to the OpenGL driver, keeps no matrix, blend, colour or
 * texture state.
 */
public class GL11 {
    public static final int GL_TEXTURE_2D = 3553, GL_COLOR_MATERIAL = 2903, GL_BLEND = 3042, GL_SCISSOR_TEST = 3089;

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glScaled(double x, double y, double z) {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glShadeModel(int mode) {
    }

    public static void glPushAttrib(int mask) {
    }

    public static void glPopAttrib() {
    }

    public static void glBlendFunc(int src, int dst) {
    }

    public static void glHint(int target, int mode) {
    }

    public static void glColor4f(float r, float g, float b, float a) {
    }

    public static void glBindTexture(int target, int texture) {
    }
}
