// A stand-in for the AdvancedQuests mod: ru.quateria.advancedquests.client.SyncData. Only the members the cabinet mod calls.
package ru.quateria.advancedquests.client;

public class SyncData {
}
