/*
 * Holds one parsed blueprint: id, display name, optional description, its blocks (air already
 * removed by the parser) and a bounding box computed once from the block offsets. It is immutable
 * after construction.
 */
package com.example.blueprint;

import java.util.List;

import net.minecraft.class_3341;

public class StructureBlueprint {
    private final String id;
    private final String name;
    private final String description;
    private final List<BlueprintBlock> blocks;
    private final class_3341 boundingBox;

    public StructureBlueprint(String id, String name, String description, List<BlueprintBlock> blocks) {
        this.id = id;
        this.name = name;
        this.description = description;
        // List.copyOf makes the list unmodifiable, so getBlocks can hand it out as is.
        this.blocks = List.copyOf(blocks);
        // The box encloses the block offsets; a blueprint without blocks gets a 1×1×1 box at the origin.
        this.boundingBox = class_3341.method_35411(this.blocks.stream().map(BlueprintBlock::offset).toList())
                .orElse(new class_3341(0, 0, 0, 0, 0, 0));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** May be null or blank. */
    public String getDescription() {
        return description;
    }

    public List<BlueprintBlock> getBlocks() {
        return blocks;
    }

    public class_3341 getBoundingBox() {
        return boundingBox;
    }

    /**
     * Counts the kept blocks only, so air entries from the file are not included.
     */
    public int getBlockCount() {
        return blocks.size();
    }
}
