// A stand-in for the AdvancedKits mod: ru.quateria.advancedkits.Kit. Only the members the cabinet mod calls.
package ru.quateria.advancedkits;

public class Kit {
}
