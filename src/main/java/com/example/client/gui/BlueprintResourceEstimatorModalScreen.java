/*
 * Shows one blueprint's bill of materials. Each call to method_25426 asks the server for a fresh
 * estimate, and method_25394 draws whatever ModClientNetworking has cached for the id, so the list
 * appears once the reply arrives. The blueprint's name comes from the local BlueprintRegistry.
 */
package com.example.client.gui;

import com.example.blueprint.BlueprintRegistry;
import com.example.blueprint.StructureBlueprint;
import com.example.client.network.ModClientNetworking;
import com.example.network.ResourceEstimatePayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * The bill of materials of one blueprint, checked by the server against the player's and their
 * minions' inventories. Back or Esc returns to the parent screen.
 */
@Environment(EnvType.CLIENT)
public class BlueprintResourceEstimatorModalScreen extends class_437 {
    private final String blueprintId;
    private final class_437 parentScreen;

    /**
     * scepterStack is accepted but not stored.
     */
    public BlueprintResourceEstimatorModalScreen(String blueprintId, class_1799 scepterStack, class_437 parentScreen) {
        super(class_2561.method_43470("Material Estimate"));
        this.blueprintId = blueprintId;
        this.parentScreen = parentScreen;
    }

    @Override
    protected void method_25426() {
        // A reply cached from an earlier request keeps showing until the new one replaces it.
        ModClientNetworking.sendRequestResourceEstimation(blueprintId);
        // The button is 80 wide and 18 high, centred on half of field_22789 and 30 above
        // field_22790.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Back"), b -> method_25419())
                .method_46434(field_22789 / 2 - 40, field_22790 - 30, 80, 18).method_46431());
    }

    @Override
    public void method_25419() {
        // Switching to parentScreen rather than closing outright sends Back and this override back
        // to the screen that opened the modal.
        this.field_22787.method_1507(parentScreen);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int centerX = field_22789 / 2;
        StructureBlueprint blueprint = BlueprintRegistry.get(blueprintId);
        // If the blueprint is not in the local registry, the raw id is shown as the name.
        String name = blueprint != null ? blueprint.getName() : blueprintId;
        context.method_27534(this.field_22793, class_2561.method_43470("§6📋 Materials for " + name), centerX, 12, 0xFFFFFF);

        ResourceEstimatePayload estimate = ModClientNetworking.getEstimate(blueprintId);
        if (estimate == null) {
            context.method_27534(this.field_22793, class_2561.method_43470("§7Waiting for the server's estimate..."), centerX, 40, 0xAAAAAA);
        } else {
            // Rows start at y 32 and are 11 apart. With three materials they sit at 32, 43 and 54,
            // y ends at 65, and the total line is drawn at 71.
            int y = 32;
            for (ResourceEstimatePayload.Material material : estimate.materials()) {
                String mark = material.isEnough() ? "§a✔ " : "§c✘ ";
                String row = mark + "§f" + material.itemId() + " §7" + material.available() + " / " + material.required();
                context.method_27535(this.field_22793, class_2561.method_43470(row), centerX - 110, y, 0xFFFFFF);
                y += 11;
            }
            // Counts materials that are short, not missing items: one short material reads "1
            // materials short".
            String total = estimate.getShortCount() == 0 ? "§aEverything is on hand" : "§c" + estimate.getShortCount() + " materials short";
            context.method_27534(this.field_22793, class_2561.method_43470(total), centerX, y + 6, 0xFFFFFF);
        }

        super.method_25394(context, mouseX, mouseY, delta);
    }
}
