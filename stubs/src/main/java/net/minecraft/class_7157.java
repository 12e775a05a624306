// Stand-in for the game's command registry access, handed to the command registration events.
package net.minecraft;

public class class_7157 {
}
