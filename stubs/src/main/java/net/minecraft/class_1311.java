// Stand-in of Minecraft 1.21.1's SpawnGroup (see README): plain, only what this project calls.
package net.minecraft;

public enum class_1311 {
    field_6294
}
