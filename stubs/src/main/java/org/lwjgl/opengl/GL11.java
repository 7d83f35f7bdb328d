// A stand-in for LWJGL 2: org.lwjgl.opengl.GL11. Only the members the cabinet mod calls.
package org.lwjgl.opengl;

public class GL11 {
}
