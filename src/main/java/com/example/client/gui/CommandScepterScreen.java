/*
 * Shows the blueprint armed on a scepter stack and opens the Blueprint Explorer, passing itself as
 * the parent. The armed id is read once from the stack's data when the screen is built. The
 * material summary appears only if ModClientNetworking already holds an estimate for that
 * blueprint; this screen never requests one itself.
 */
package com.example.client.gui;

import com.example.blueprint.BlueprintRegistry;
import com.example.blueprint.StructureBlueprint;
import com.example.client.network.ModClientNetworking;
import com.example.item.custom.CommandScepterItem;
import com.example.network.ResourceEstimatePayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

/** Shows the blueprint armed on the scepter and leads into the Blueprint Explorer. */
@Environment(EnvType.CLIENT)
public class CommandScepterScreen extends class_437 {
    private final class_1799 scepterStack;
    /**
     * Starts as the stack's stored id and can be replaced by selectBlueprintFromExplorer; each
     * frame's render reads it.
     */
    private String armedBlueprintId;

    public CommandScepterScreen(class_1799 scepterStack) {
        super(class_2561.method_43470("Command Scepter"));
        this.scepterStack = scepterStack;
        this.armedBlueprintId = CommandScepterItem.getBlueprintId(scepterStack);
    }

    public static void open(class_1799 scepterStack) {
        class_310.method_1551().method_1507(new CommandScepterScreen(scepterStack));
    }

    @Override
    protected void method_25426() {
        this.method_37063(class_4185.method_46430(class_2561.method_43470("§b📐 Blueprint Explorer"), b -> {
            // The explorer gets the current armed id, the stack, and this screen as the parent to
            // return to.
            this.field_22787.method_1507(new BlueprintExplorerScreen(armedBlueprintId, scepterStack, this));
        }).method_46434(field_22789 / 2 - 70, field_22790 / 2 + 10, 140, 20).method_46436(class_7919.method_47407(class_2561.method_43470("Browse and arm blueprints."))).method_46431());
    }

    public void selectBlueprintFromExplorer(String blueprintId) {
        // Changes only this screen's field, which the next frame and the next explorer use; the
        // stack is not written here.
        this.armedBlueprintId = blueprintId;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int centerX = field_22789 / 2;
        int y = field_22790 / 2 - 40;
        context.method_27534(this.field_22793, class_2561.method_43470("§6✦ COMMAND SCEPTER ✦"), centerX, y, 0xFFFFFF);

        // An id with no registered blueprint, or no id at all, shows the "No blueprint armed"
        // line.
        StructureBlueprint armed = BlueprintRegistry.get(armedBlueprintId);
        String armedLine = armed != null ? "§7Armed blueprint: §f" + armed.getName() : "§8No blueprint armed";
        context.method_27534(this.field_22793, class_2561.method_43470(armedLine), centerX, y + 16, 0xFFFFFF);

        ResourceEstimatePayload estimate = armed != null ? ModClientNetworking.getEstimate(armed.getId()) : null;
        if (estimate != null) {
            int shortCount = estimate.getShortCount();
            // With 5 materials and none short this reads "All 5 materials on hand"; with 2 short,
            // "2 of 5 materials short".
            String summary = shortCount == 0 ? "§aAll " + estimate.materials().size() + " materials on hand"
                    : "§c" + shortCount + " of " + estimate.materials().size() + " materials short";
            context.method_27534(this.field_22793, class_2561.method_43470(summary), centerX, y + 28, 0xFFFFFF);
        }

        super.method_25394(context, mouseX, mouseY, delta);
    }
}
