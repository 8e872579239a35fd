// Stand-in of Minecraft 1.21.1's Hand (see README): plain, only what this project calls.
package net.minecraft;

public enum class_1268 {
    field_5808
}
