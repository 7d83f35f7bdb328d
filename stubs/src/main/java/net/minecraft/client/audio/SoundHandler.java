// A stand-in for Minecraft 1.7.10: net.minecraft.client.audio.SoundHandler. There is no sound.
package net.minecraft.client.audio;

public class SoundHandler {
}
