// Stand-in for the game's server command source; the mod's commands read nothing from it.
package net.minecraft;

public class class_2168 {
}
