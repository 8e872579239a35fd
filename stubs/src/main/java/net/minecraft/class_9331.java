// Stand-in of Minecraft 1.21.1's ComponentType (see README): plain, only what this project calls.
package net.minecraft;

public interface class_9331<T> {
}
