// Stand-in of Minecraft 1.21.1's OrderedText (see README): plain, only what this project calls.
package net.minecraft;

public interface class_5481 {
    /** The stand-in's own accessor: the characters, § codes included. */
    String text();
}
