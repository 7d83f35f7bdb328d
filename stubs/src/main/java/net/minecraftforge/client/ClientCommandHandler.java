// A stand-in for Minecraft 1.7.10: net.minecraftforge.client.ClientCommandHandler. Only the members the cabinet mod calls.
package net.minecraftforge.client;

public class ClientCommandHandler {
}
