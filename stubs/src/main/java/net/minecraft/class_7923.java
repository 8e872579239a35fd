// Stand-in of Minecraft 1.21.1's Registries; the block registry answers any minecraft: id with a block and its item (see README): plain, only what this project calls.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>("air", class_7923::registerVanillaBlock);
    public static final class_7922<class_1792> field_41178 = new class_7922<>("air", id -> field_41175.method_10223(id));
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>("pig", null);

    private static void registerVanillaBlock(class_2960 id) {
        class_2378.method_10230(field_41175, id, new class_2248());
        class_2378.method_10230(field_41178, id, new class_1792(new class_1792.class_1793()));
    }
}
