// A stand-in for NotEnoughItems (NEI): codechicken.nei.guihook.IContainerInputHandler. Only the members the cabinet mod calls.
package codechicken.nei.guihook;

public interface IContainerInputHandler {
}
