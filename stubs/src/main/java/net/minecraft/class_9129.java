// Stand-in of Minecraft 1.21.1's RegistryByteBuf (see README): plain, only what this project calls.
package net.minecraft;

public class class_9129 extends class_2540 {
}
