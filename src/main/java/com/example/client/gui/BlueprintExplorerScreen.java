/*
 * Shows a client-side window that lists registered structure blueprints on the left, filters them
 * through a search box, and draws the selected one on the right as a 3D preview you can rotate,
 * zoom, pan and slice. method_25426 lays out a fixed set of widgets from the current layout flags.
 * refreshFilteredDataset rebuilds the filtered list and the selection, and the update* helpers
 * then push that state into button labels, tooltips and enabled flags. The input handlers change
 * the camera fields (yaw, pitch, zoom, pan, sliceY), and method_25394 reads them every frame
 * through render3DBlueprint. A non-null pendingDeleteBlueprint works as a modal lock checked first
 * by the key and click handlers, the spin step and the button updates.
 */
package com.example.client.gui;

import com.example.blueprint.BlueprintBlock;
import com.example.blueprint.BlueprintRegistry;
import com.example.blueprint.StructureBlueprint;
import com.example.client.network.ModClientNetworking;
import com.example.item.custom.CommandScepterItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_332;
import net.minecraft.class_3341;
import net.minecraft.class_3417;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4588;
import net.minecraft.class_5481;
import net.minecraft.class_7919;
import net.minecraft.class_7923;

/**
 * The window is a fixed-size panel centred on the screen. Its layout is recomputed from
 * field_22789 and field_22790 with the same constants in method_25426, the mouse handlers and
 * method_25394, so any changed offset must be changed in all of them, or clicks will miss what is
 * drawn.
 */
@Environment(EnvType.CLIENT)
public class BlueprintExplorerScreen extends class_437 {

    /**
     * Panel size in GUI pixels. The origin is (field_22789 - WINDOW_WIDTH) / 2, so on a screen 640
     * wide winX is 108.
     */
    public static final int WINDOW_WIDTH = 424;
    public static final int WINDOW_HEIGHT = 262;

    /**
     * applyAndCloseSelection writes the chosen blueprint id into this stack, and the material
     * screen also receives it. It may be null or report method_7960 true; in that case only the
     * network request and the hand-off to the parent happen.
     */
    private final class_1799 scepterStack;
    /**
     * The screen restored on close. When it is a CommandScepterScreen, it is also told the chosen
     * id before it is shown again.
     */
    private final class_437 parentScreen;

    /**
     * Id used to find the selection again after the list is rebuilt. Every path that changes
     * selectedBlueprint also updates it.
     */
    private String selectedBlueprintId;
    /**
     * The blueprint drawn in the viewport and acted on by the action buttons.
     * refreshFilteredDataset sets it to null when the filtered list is empty.
     */
    private StructureBlueprint selectedBlueprint;

    // Controls
    private class_342 searchField;
    /**
     * Trimmed text of the search box. It survives a re-layout because method_25426 writes it back
     * into the new field.
     */
    private String searchQuery = "";

    // Paging & Navigation
    private final List<StructureBlueprint> filteredBlueprints = new ArrayList<>();
    /**
     * Zero-based page whose entries are bound to the card widgets. refreshFilteredDataset and the
     * page buttons keep it below getTotalListPages().
     */
    private int listPage = 0;
    /**
     * This is both the number of card widgets created and the page stride. Page p shows
     * filteredBlueprints indices p*5 through p*5+4.
     */
    public static final int LIST_PAGE_SIZE = 5;
    /**
     * The fixed card widgets are reused for every page. Each click handler reads listPage when it
     * is pressed rather than holding a blueprint.
     */
    private final List<class_4185> blueprintListButtons = new ArrayList<>();
    private class_4185 prevListBtn, nextListBtn, selectBtn, bomBtn, deleteBtn;
    private class_4185 resetViewBtn, maximizeBtn, spinToggleBtn;
    private class_4185 sliceDownBtn, sliceResetBtn, sliceUpBtn;
    private class_4185 closeBtn;

    // 3D Viewport Rotational states
    private float yaw = 0.785f;  // 45 degrees default
    private float pitch = 0.45f; // ~25 degrees default
    /**
     * zoom multiplies the fitted scale in render3DBlueprint. The mouse wheel keeps it between 0.25
     * and 8.
     */
    private float zoom = 1.0f;
    /**
     * Pan offsets are screen pixels added to the viewport centre, so they do not change with zoom.
     */
    private float panX = 0.0f;
    private float panY = 0.0f;
    /**
     * Starting a drag or a pan clears autoSpin. reset3DCamera sets it again.
     */
    private boolean autoSpin = true;

    // Mouse interaction tracking
    private boolean dragging = false;
    /**
     * A press inside the viewport sets dragging or panning, and only the release of the same
     * button clears it. While either is set, method_25403 consumes drag events and the spin step
     * pauses.
     */
    private boolean panning = false;
    private double lastDragX = 0.0;
    private double lastDragY = 0.0;
    private double lastPanX = 0.0;
    private double lastPanY = 0.0;

    // Maximize feature state
    private boolean isMaximized = false;

    // Interactive Layer Slice tracking (Integer.MAX_VALUE means "All Layers")
    private int sliceY = Integer.MAX_VALUE;

    // Delete Modal
    private StructureBlueprint pendingDeleteBlueprint = null;
    /**
     * The modal buttons are created hidden. They are shown only between
     * promptDeleteCustomBlueprint and either confirmDeleteSelected or cancelDelete.
     */
    private class_4185 confirmDeleteBtn, cancelDeleteBtn;

    /**
     * Only stores the arguments, with a null id turned into an empty string. Widgets are built
     * later in method_25426, once the screen size is known.
     */
    public BlueprintExplorerScreen(String initialBlueprintId, class_1799 scepterStack, class_437 parentScreen) {
        super(class_2561.method_43470("3D Blueprint Explorer"));
        this.selectedBlueprintId = initialBlueprintId != null ? initialBlueprintId : "";
        this.scepterStack = scepterStack;
        this.parentScreen = parentScreen;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Integer division centres the panel. With an odd leftover, the extra pixel of margin goes
        // to the right or bottom side: width 641 gives winX 108 and a right gap of 109.
        int winX = (field_22789 - WINDOW_WIDTH) / 2;
        int winY = (field_22790 - WINDOW_HEIGHT) / 2;

        // Search EditBox
        int searchX = winX + 14;
        int searchY = winY + 36;
        int searchW = 150;
        int searchH = 18;

        this.searchField = new class_342(this.field_22793, searchX, searchY, searchW, searchH, class_2561.method_43470("Search"));
        this.searchField.method_47404(class_2561.method_43470("§8🔍 Search blueprints..."));
        // Restores the previous query, because toggleMaximize re-runs this method and a fresh
        // field is built each time.
        this.searchField.method_1852(this.searchQuery);
        // Every edit calls onSearchQueryChanged, which returns to the first page and rebuilds the
        // list.
        this.searchField.method_1863(this::onSearchQueryChanged);
        // In the maximized layout the list column is hidden. The cards and page buttons below get
        // the same flag.
        this.searchField.field_22764 = !isMaximized;
        this.method_37063(this.searchField);

        // Card Item Buttons
        this.blueprintListButtons.clear();
        int listStartY = winY + 60;
        int cardW = 150;
        int cardH = 32;

        // Exactly LIST_PAGE_SIZE cards are created, whatever the number of blueprints.
        // updateCardButtons hides the ones past the end of the list.
        for (int i = 0; i < LIST_PAGE_SIZE; i++) {
            // slotIndex is captured per iteration, so each handler knows its own row.
            final int slotIndex = i;
            // Rows are 36 pixels apart, 32 high plus a 4 pixel gap: row 0 is at winY+60 and row 4
            // at winY+204.
            int btnY = listStartY + i * (cardH + 4);

            class_4185 cardBtn = class_4185.method_46430(class_2561.method_43473(), b -> {
                // The index comes from listPage at click time. For example, slot 2 on the third
                // page (listPage 2) selects entry 12.
                int targetIdx = listPage * LIST_PAGE_SIZE + slotIndex;
                // Ignores a click on a card slot that no longer has an entry after the list
                // shrank.
                if (targetIdx >= 0 && targetIdx < filteredBlueprints.size()) {
                    selectBlueprintCard(filteredBlueprints.get(targetIdx));
                }
            }).method_46434(searchX, btnY, cardW, cardH).method_46431();
            cardBtn.field_22764 = !isMaximized;

            this.blueprintListButtons.add(cardBtn);
            this.method_37063(cardBtn);
        }

        // Pagination Nav Buttons
        int listNavY = winY + 236;
        this.prevListBtn = class_4185.method_46430(class_2561.method_43470("◀"), b -> {
            // There is no wrap-around. updateCardButtons also disables this button on page 0.
            if (listPage > 0) {
                listPage--;
                updateCardButtons();
            }
        }).method_46434(searchX, listNavY, 22, 18).method_46436(class_7919.method_47407(class_2561.method_43470("Previous Page"))).method_46431();
        this.prevListBtn.field_22764 = !isMaximized;
        this.method_37063(this.prevListBtn);

        this.nextListBtn = class_4185.method_46430(class_2561.method_43470("▶"), b -> {
            int totalPages = getTotalListPages();
            // Example: 11 blueprints give 3 pages, so listPage can reach 2 but not 3.
            if (listPage + 1 < totalPages) {
                listPage++;
                updateCardButtons();
            }
        }).method_46434(searchX + cardW - 22, listNavY, 22, 18).method_46436(class_7919.method_47407(class_2561.method_43470("Next Page"))).method_46431();
        this.nextListBtn.field_22764 = !isMaximized;
        this.method_37063(this.nextListBtn);

        // 3D View Controls (Transforms Drawer & Maximize)
        int vpX = isMaximized ? winX + 12 : winX + 172;
        int vpY = winY + 36;
        int vpW = isMaximized ? 400 : 238;
        int vpH = isMaximized ? 192 : 138;

        // The action row shares its y with the list's page buttons.
        int btnBarY = winY + 236;

        // The viewport toolbar is laid out right to left from the viewport's right edge in 20
        // pixel steps. The wider slice readout takes 56 pixels between the two slice arrows.
        this.resetViewBtn = class_4185.method_46430(class_2561.method_43470("↻"), b -> {
            reset3DCamera();
        }).method_46434(vpX + vpW - 20, vpY + 4, 18, 16).method_46436(class_7919.method_47407(class_2561.method_43470("§6Reset View Angle, Zoom & Pan"))).method_46431();
        this.method_37063(this.resetViewBtn);

        // The label and tooltip are fixed when the button is built. Because each toggle re-runs
        // this method, they follow isMaximized after every toggle.
        this.maximizeBtn = class_4185.method_46430(class_2561.method_43470(isMaximized ? "🗗" : "⛶"), b -> {
            toggleMaximize();
        }).method_46434(vpX + vpW - 40, vpY + 4, 18, 16).method_46436(class_7919.method_47407(class_2561.method_43470(isMaximized ? "§6Restore Split-Pane View (Tab/F)" : "§6Maximize 3D Viewport (Tab/F)"))).method_46431();
        this.method_37063(this.maximizeBtn);

        // The label is picked from autoSpin here. Later changes go through updateSpinButton, which
        // rewrites both the label and the tooltip.
        this.spinToggleBtn = class_4185.method_46430(class_2561.method_43470(autoSpin ? "⏸" : "▶"), b -> {
            autoSpin = !autoSpin;
            updateSpinButton();
        }).method_46434(vpX + vpW - 60, vpY + 4, 18, 16).method_46436(class_7919.method_47407(class_2561.method_43470(autoSpin ? "§6Pause Auto-Rotation (Space)" : "§6Resume Auto-Rotation (Space)"))).method_46431();
        this.method_37063(this.spinToggleBtn);

        // Architectural Layer Slice controls
        this.sliceUpBtn = class_4185.method_46430(class_2561.method_43470("▲"), b -> {
            stepLayer(1);
        }).method_46434(vpX + vpW - 80, vpY + 4, 18, 16).method_46436(class_7919.method_47407(class_2561.method_43470("§6Raise Floor Cutaway Level"))).method_46431();
        this.method_37063(this.sliceUpBtn);

        // Shows getSliceLabel's readout. updateLayerButtons refreshes it whenever sliceY changes.
        this.sliceResetBtn = class_4185.method_46430(class_2561.method_43470(getSliceLabel()), b -> {
            resetLayerSlice();
        }).method_46434(vpX + vpW - 138, vpY + 4, 56, 16).method_46436(class_7919.method_47407(class_2561.method_43470("§6Architectural Floor Slicer\n§7Click to view all floors\n§eUse ▲ and ▼ to cut away upper floors"))).method_46431();
        this.method_37063(this.sliceResetBtn);

        this.sliceDownBtn = class_4185.method_46430(class_2561.method_43470("▼"), b -> {
            stepLayer(-1);
        }).method_46434(vpX + vpW - 158, vpY + 4, 18, 16).method_46436(class_7919.method_47407(class_2561.method_43470("§6Lower Floor Cutaway Level"))).method_46431();
        this.method_37063(this.sliceDownBtn);

        // Action Buttons
        int actionStartX = isMaximized ? winX + 24 : vpX;
        int actionWidth = isMaximized ? 88 : 78;

        this.selectBtn = class_4185.method_46430(class_2561.method_43470("§a✔ Select"), b -> {
            applyAndCloseSelection();
        }).method_46434(actionStartX, btnBarY, actionWidth, 18).method_46436(class_7919.method_47407(class_2561.method_43470("§aArm this blueprint on your Command Scepter."))).method_46431();
        this.method_37063(this.selectBtn);

        this.bomBtn = class_4185.method_46430(class_2561.method_43470("§e📋 BOM"), b -> {
            openMaterialBomModal();
        }).method_46434(actionStartX + actionWidth + 6, btnBarY, isMaximized ? 74 : 56, 18).method_46436(class_7919.method_47407(class_2561.method_43470("§eInspect required materials against player & minion inventories."))).method_46431();
        this.method_37063(this.bomBtn);

        // In the split layout the four buttons fill the 238 pixel viewport width. Relative to vpX:
        // select 0–78, BOM 84–140, delete 146–192, close 192–238.
        this.deleteBtn = class_4185.method_46430(class_2561.method_43470("§c🗑 Del"), b -> {
            promptDeleteCustomBlueprint();
        }).method_46434(actionStartX + actionWidth + (isMaximized ? 86 : 68), btnBarY, 46, 18).method_46436(class_7919.method_47407(class_2561.method_43470("§cDelete custom captured blueprint permanently."))).method_46431();
        this.method_37063(this.deleteBtn);

        // When maximized, the close button is pinned 64 pixels in from the panel's right edge
        // instead.
        int closeX = isMaximized ? winX + WINDOW_WIDTH - 64 : vpX + 192;
        this.closeBtn = class_4185.method_46430(class_2561.method_43470("§7Close"), b -> {
            closeScreen();
        }).method_46434(closeX, btnBarY, 46, 18).method_46436(class_7919.method_47407(class_2561.method_43470("Close explorer."))).method_46431();
        this.method_37063(this.closeBtn);

        // Delete Modal buttons
        int modalW = 220;
        int modalX = (field_22789 - modalW) / 2;
        int modalY = (field_22790 - 100) / 2;

        this.confirmDeleteBtn = class_4185.method_46430(class_2561.method_43470("§cConfirm"), b -> {
            confirmDeleteSelected();
        }).method_46434(modalX + 16, modalY + 68, 88, 18).method_46431();
        // Hidden until a delete is requested. promptDeleteCustomBlueprint makes both modal buttons
        // visible.
        this.confirmDeleteBtn.field_22764 = false;
        this.method_37063(this.confirmDeleteBtn);

        this.cancelDeleteBtn = class_4185.method_46430(class_2561.method_43470("Cancel"), b -> {
            cancelDelete();
        }).method_46434(modalX + 116, modalY + 68, 88, 18).method_46431();
        this.cancelDeleteBtn.field_22764 = false;
        this.method_37063(this.cancelDeleteBtn);

        // Runs last, after every widget exists, because it writes labels and enabled flags into
        // all of them. It also resets sliceY, so a maximize toggle clears any cutaway.
        refreshFilteredDataset();
    }

    /**
     * Flips the layout flag and rebuilds every widget. Camera, page, search and selection state
     * survive because they are fields of the screen, not of the widgets.
     */
    private void toggleMaximize() {
        isMaximized = !isMaximized;
        method_41843(); // Forces resize/re-inits coordinates
    }

    /**
     * Restores the initial camera values, clears the slice and resumes spinning, then refreshes
     * the two labels that show this state.
     */
    private void reset3DCamera() {
        this.yaw = 0.785f;
        this.pitch = 0.45f;
        this.zoom = 1.0f;
        this.panX = 0.0f;
        this.panY = 0.0f;
        this.sliceY = Integer.MAX_VALUE;
        this.autoSpin = true;
        updateLayerButtons();
        updateSpinButton();
    }

    /**
     * True only when a blueprint is selected and has at least one block. It gates the slice steps,
     * the slice label and the 3D renderer.
     */
    private boolean hasValidBlocks() {
        return this.selectedBlueprint != null && this.selectedBlueprint.getBlocks() != null && !this.selectedBlueprint.getBlocks().isEmpty();
    }

    /**
     * Moves the cutaway one layer, bounded by method_15340 to the box's Y range. From the
     * all-layers sentinel it first snaps to maxY. With minY 0 and maxY 9, the first ▼ gives 8,
     * while the first ▲ stays at 9, which getSliceLabel still reads as All.
     */
    private void stepLayer(int delta) {
        if (!hasValidBlocks()) return;

        int minY = getBlueprintMinY();
        int maxY = getBlueprintMaxY();

        if (this.sliceY == Integer.MAX_VALUE) {
            this.sliceY = maxY;
        }

        this.sliceY = class_3532.method_15340(this.sliceY + delta, minY, maxY);
        updateLayerButtons();
    }

    private void resetLayerSlice() {
        this.sliceY = Integer.MAX_VALUE;
        updateLayerButtons();
    }

    /**
     * Falls back to 0 when there is no selection or box. render3DBlueprint does not use this
     * value; it derives its own Y range from the block offsets.
     */
    private int getBlueprintMinY() {
        if (this.selectedBlueprint != null && this.selectedBlueprint.getBoundingBox() != null) {
            return this.selectedBlueprint.getBoundingBox().method_35416();
        }
        return 0;
    }

    private int getBlueprintMaxY() {
        if (this.selectedBlueprint != null && this.selectedBlueprint.getBoundingBox() != null) {
            return this.selectedBlueprint.getBoundingBox().method_35419();
        }
        return 0;
    }

    /**
     * The level is 1-based within the box height. minY 64, maxY 73 and sliceY 67 give total 10 and
     * L:4/10. A slice at or above maxY reads All, which matches the renderer treating it as uncut.
     */
    private String getSliceLabel() {
        if (!hasValidBlocks()) return "🏢 All";
        int minY = getBlueprintMinY();
        int maxY = getBlueprintMaxY();
        // Math.max keeps total at least 1 even if the range is flat or inverted.
        int total = Math.max(1, maxY - minY + 1);
        
        if (this.sliceY != Integer.MAX_VALUE && this.sliceY < maxY) {
            int curLevel = class_3532.method_15340(this.sliceY - minY + 1, 1, total);
            return "🏢 L:" + curLevel + "/" + total;
        }
        return "🏢 All";
    }

    /**
     * This helper and updateSpinButton check for null, so they can run before method_25426 has
     * built the widgets.
     */
    private void updateLayerButtons() {
        if (this.sliceResetBtn != null) {
            this.sliceResetBtn.method_25355(class_2561.method_43470(getSliceLabel()));
        }
    }

    private void updateSpinButton() {
        if (this.spinToggleBtn != null) {
            this.spinToggleBtn.method_25355(class_2561.method_43470(autoSpin ? "⏸" : "▶"));
            this.spinToggleBtn.method_47400(class_7919.method_47407(class_2561.method_43470(autoSpin ? "§6Pause Auto-Rotation (Space)" : "§6Resume Auto-Rotation (Space)")));
        }
    }

    /**
     * A null or blank input becomes an empty query, which shows every blueprint. Any edit returns
     * to page 1.
     */
    private void onSearchQueryChanged(String query) {
        this.searchQuery = query != null ? query.trim() : "";
        this.listPage = 0;
        refreshFilteredDataset();
    }

    /**
     * Rebuilds filteredBlueprints from a fresh copy of BlueprintRegistry.getAll(), in the
     * registry's order. A non-empty query matches, ignoring case, as a substring of the id, name
     * or description. getId and getName are read without null checks; a null description just
     * fails to match.
     */
    private void refreshFilteredDataset() {
        List<StructureBlueprint> all = new ArrayList<>(BlueprintRegistry.getAll());
        this.filteredBlueprints.clear();

        if (this.searchQuery.isEmpty()) {
            this.filteredBlueprints.addAll(all);
        } else {
            String lowerQuery = this.searchQuery.toLowerCase(Locale.ROOT);
            for (StructureBlueprint bp : all) {
                boolean matchId = bp.getId().toLowerCase(Locale.ROOT).contains(lowerQuery);
                boolean matchName = bp.getName().toLowerCase(Locale.ROOT).contains(lowerQuery);
                boolean matchDesc = bp.getDescription() != null && bp.getDescription().toLowerCase(Locale.ROOT).contains(lowerQuery);
                if (matchId || matchName || matchDesc) {
                    this.filteredBlueprints.add(bp);
                }
            }
        }

        // Keeps the current selection if it survived the filter. Otherwise the first entry whose
        // id equals selectedBlueprintId (ignoring case) wins, or else the first entry. On the
        // first run selectedBlueprint is null, which is how the constructor's initial id is
        // honoured. Once the selection is replaced, selectedBlueprintId is overwritten, so
        // clearing the search does not bring back the earlier pick.
        if (this.selectedBlueprint == null || !this.filteredBlueprints.contains(this.selectedBlueprint)) {
            if (!this.filteredBlueprints.isEmpty()) {
                StructureBlueprint match = null;
                for (StructureBlueprint bp : this.filteredBlueprints) {
                    if (bp.getId().equalsIgnoreCase(this.selectedBlueprintId)) {
                        match = bp;
                        break;
                    }
                }
                this.selectedBlueprint = match != null ? match : this.filteredBlueprints.get(0);
                this.selectedBlueprintId = this.selectedBlueprint.getId();
            } else {
                this.selectedBlueprint = null;
                this.selectedBlueprintId = "";
            }
        }

        // Pulls the page back after the list shrinks. Example: 12 matches on listPage 2 filtered
        // down to 4 leaves one page, so listPage becomes 0.
        int totalPages = getTotalListPages();
        if (this.listPage >= totalPages) {
            this.listPage = Math.max(0, totalPages - 1);
        }

        // Blueprints differ in height, so every rebuild returns the slice to all layers.
        this.sliceY = Integer.MAX_VALUE;
        updateLayerButtons();

        updateCardButtons();
        updateActionButtons();
    }

    /**
     * Ceiling division with a floor of one page: 0 items give 1 page, 10 give 2 and 11 give 3.
     */
    private int getTotalListPages() {
        return Math.max(1, (this.filteredBlueprints.size() + LIST_PAGE_SIZE - 1) / LIST_PAGE_SIZE);
    }

    /**
     * Makes bp the selection and clears the slice for its new height. It then repaints card
     * highlights and action states, and plays class_3417.field_15015 when field_22787 is set.
     */
    private void selectBlueprintCard(StructureBlueprint bp) {
        if (bp == null) return;
        this.selectedBlueprint = bp;
        this.selectedBlueprintId = bp.getId();
        this.sliceY = Integer.MAX_VALUE;
        updateLayerButtons();

        updateCardButtons();
        updateActionButtons();

        if (this.field_22787 != null) {
            this.field_22787.method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.2f));
        }
    }

    /**
     * Binds the card widgets to the current page. Slot i shows filteredBlueprints[listPage*5+i],
     * or is hidden and disabled past the end. Cards and page arrows are disabled while a delete is
     * pending.
     */
    private void updateCardButtons() {
        int startIndex = listPage * LIST_PAGE_SIZE;
        for (int i = 0; i < LIST_PAGE_SIZE && i < blueprintListButtons.size(); i++) {
            class_4185 btn = blueprintListButtons.get(i);
            int itemIndex = startIndex + i;

            if (itemIndex < filteredBlueprints.size()) {
                StructureBlueprint bp = filteredBlueprints.get(itemIndex);
                // Selection is compared by id ignoring case, the same test method_25394 uses to
                // colour the card's background.
                boolean isSelected = this.selectedBlueprint != null && bp.getId().equalsIgnoreCase(this.selectedBlueprint.getId());

                btn.field_22764 = !isMaximized;
                btn.field_22763 = this.pendingDeleteBlueprint == null;

                String displayName = bp.getName();
                // Names wider than 95 pixels are cut to 88 pixels plus an ellipsis, which leaves
                // room for the selection prefix.
                if (field_22793.method_1727(displayName) > 95) {
                    displayName = field_22793.method_27523(displayName, 88) + "…";
                }

                String prefix = isSelected ? "§b▶ §f" : "§7  ";
                btn.method_25355(class_2561.method_43470(prefix + displayName));

                // The lines are built as separate texts and then joined with newlines into the one
                // text the tooltip receives.
                List<class_2561> tooltipLines = new ArrayList<>();
                tooltipLines.add(class_2561.method_43470("§6✦ " + bp.getName()));
                tooltipLines.add(class_2561.method_43470("§7ID: §8" + bp.getId()));
                class_3341 bpBox = bp.getBoundingBox();
                // Size is the box's method_35414 × method_14660 × method_14663, in the same order
                // as the card subtitle and the spec bar.
                tooltipLines.add(class_2561.method_43470("§eSize: §f" + bpBox.method_35414() + "×" + bpBox.method_14660() + "×" + bpBox.method_14663()));
                tooltipLines.add(class_2561.method_43470("§bTotal Blocks: §f" + bp.getBlockCount()));
                if (bp.getDescription() != null && !bp.getDescription().isBlank()) {
                    tooltipLines.add(class_2561.method_43470("§8" + bp.getDescription()));
                }

                StringBuilder sb = new StringBuilder();
                for (int t = 0; t < tooltipLines.size(); t++) {
                    if (t > 0) sb.append("\n");
                    sb.append(tooltipLines.get(t).getString());
                }
                btn.method_47400(class_7919.method_47407(class_2561.method_43470(sb.toString())));
            } else {
                // Unused slots are both hidden and disabled, so they cannot take clicks.
                btn.field_22764 = false;
                btn.field_22763 = false;
            }
        }

        if (this.prevListBtn != null) {
            this.prevListBtn.field_22764 = !isMaximized;
            // Previous is enabled only when there is an earlier page and no modal is open. Next is
            // enabled only when listPage + 1 is below the page count.
            this.prevListBtn.field_22763 = this.pendingDeleteBlueprint == null && listPage > 0;
        }
        if (this.nextListBtn != null) {
            this.nextListBtn.field_22764 = !isMaximized;
            this.nextListBtn.field_22763 = this.pendingDeleteBlueprint == null && (listPage + 1) < getTotalListPages();
        }
    }

    /**
     * Sets every action button's enabled flag from three facts: whether the modal is open, whether
     * there is a real selection (an id of "empty", ignoring case, counts as none), and whether
     * BlueprintRegistry marks the selection as custom. Delete needs a custom blueprint; select,
     * BOM and the slice controls need a selection; the camera and close buttons only need the
     * modal closed.
     */
    private void updateActionButtons() {
        boolean modalOpen = pendingDeleteBlueprint != null;
        boolean hasSelection = selectedBlueprint != null && !selectedBlueprint.getId().equalsIgnoreCase("empty");
        boolean isCustom = hasSelection && BlueprintRegistry.isCustom(selectedBlueprint.getId());

        if (selectBtn != null) selectBtn.field_22763 = !modalOpen && hasSelection;
        if (bomBtn != null) bomBtn.field_22763 = !modalOpen && hasSelection;
        if (deleteBtn != null) deleteBtn.field_22763 = !modalOpen && isCustom;
        if (resetViewBtn != null) resetViewBtn.field_22763 = !modalOpen;
        if (maximizeBtn != null) maximizeBtn.field_22763 = !modalOpen;
        if (spinToggleBtn != null) spinToggleBtn.field_22763 = !modalOpen;
        if (sliceUpBtn != null) sliceUpBtn.field_22763 = !modalOpen && hasSelection;
        if (sliceResetBtn != null) sliceResetBtn.field_22763 = !modalOpen && hasSelection;
        if (sliceDownBtn != null) sliceDownBtn.field_22763 = !modalOpen && hasSelection;
        if (closeBtn != null) closeBtn.field_22763 = !modalOpen;
    }

    /**
     * Writes the id into the scepter stack when the stack is present and method_7960 is false,
     * then calls sendRequestResourceEstimation for it. A CommandScepterScreen parent is told the
     * id before it is shown again. Any other parent is skipped, and method_1507 gets null instead.
     */
    private void applyAndCloseSelection() {
        if (selectedBlueprint != null && this.field_22787 != null) {
            if (scepterStack != null && !scepterStack.method_7960()) {
                CommandScepterItem.setBlueprintId(scepterStack, selectedBlueprint.getId());
            }
            ModClientNetworking.sendRequestResourceEstimation(selectedBlueprint.getId());

            if (parentScreen instanceof CommandScepterScreen scepterScreen) {
                scepterScreen.selectBlueprintFromExplorer(selectedBlueprint.getId());
                this.field_22787.method_1507(scepterScreen);
            } else {
                this.field_22787.method_1507(null);
            }
        }
    }

    /**
     * Opens the material screen for the selected id and passes this screen object as its parent
     * argument.
     */
    private void openMaterialBomModal() {
        if (selectedBlueprint != null && this.field_22787 != null) {
            this.field_22787.method_1507(new BlueprintResourceEstimatorModalScreen(selectedBlueprint.getId(), scepterStack, this));
        }
    }

    /**
     * Only a blueprint that BlueprintRegistry reports as custom can open the modal.
     * pendingDeleteBlueprint is set before the update calls because both read it to disable the
     * rest of the window.
     */
    private void promptDeleteCustomBlueprint() {
        if (selectedBlueprint != null && BlueprintRegistry.isCustom(selectedBlueprint.getId())) {
            this.pendingDeleteBlueprint = selectedBlueprint;
            this.confirmDeleteBtn.field_22764 = true;
            this.cancelDeleteBtn.field_22764 = true;
            updateCardButtons();
            updateActionButtons();
        }
    }

    /**
     * Captures the id, sends the delete through ModClientNetworking and removes it from the local
     * registry, so the rebuild no longer lists it. pendingDeleteBlueprint must be cleared before
     * refreshFilteredDataset, because the rebuild enables buttons only when no delete is pending.
     * The rebuild then picks another selection, since the deleted id is no longer found.
     */
    private void confirmDeleteSelected() {
        if (pendingDeleteBlueprint != null && this.field_22787 != null) {
            String idToDelete = pendingDeleteBlueprint.getId();
            ModClientNetworking.sendDeleteCustomBlueprint(idToDelete);
            BlueprintRegistry.unregisterCustomBlueprint(idToDelete);

            this.pendingDeleteBlueprint = null;
            this.confirmDeleteBtn.field_22764 = false;
            this.cancelDeleteBtn.field_22764 = false;

            refreshFilteredDataset();
            // Plays class_3417.field_14624 once the list has been rebuilt.
            this.field_22787.method_1483().method_4873(class_1109.method_4758(class_3417.field_14624.comp_349(), 0.8f));
        }
    }

    /**
     * Leaves the selection as it is. Only the modal flag and the two modal buttons change, and
     * then the other widgets are enabled again.
     */
    private void cancelDelete() {
        this.pendingDeleteBlueprint = null;
        this.confirmDeleteBtn.field_22764 = false;
        this.cancelDeleteBtn.field_22764 = false;
        updateCardButtons();
        updateActionButtons();
    }

    /**
     * Passes parentScreen to method_1507 as given, null included.
     */
    private void closeScreen() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parentScreen);
        }
    }

    /**
     * Routes the screen's own close path through closeScreen, so the parent is restored here too.
     */
    @Override
    public void method_25419() {
        closeScreen();
    }

    /**
     * Order matters here. The modal check comes first, so under the modal only ESC (which cancels)
     * and the default handling apply. In the maximized view ESC restores the split layout instead
     * of closing. Tab/F and Space act as shortcuts only while the search box lacks focus per
     * method_25370, so those characters can still be typed. Any other key goes to the search field
     * and then to super.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (pendingDeleteBlueprint != null) {
            if (keyCode == 256) { // ESC to close modal
                cancelDelete();
                return true;
            }
            // Skips the shortcuts, so the layout and spin cannot change while the modal is shown.
            return super.method_25404(keyCode, scanCode, modifiers);
        }

        if (keyCode == 256) { // ESC
            if (isMaximized) {
                toggleMaximize();
                return true;
            }
            closeScreen();
            return true;
        }

        if (keyCode == 258 || keyCode == 70) { // Tab or F -> Toggle maximize
            if (searchField == null || !searchField.method_25370()) {
                toggleMaximize();
                return true;
            }
        }

        if (keyCode == 32) { // Spacebar -> Toggle Auto Spin
            if (searchField == null || !searchField.method_25370()) {
                autoSpin = !autoSpin;
                updateSpinButton();
                return true;
            }
        }

        // The search field is offered the key explicitly before super.
        if (searchField != null && searchField.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }

        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Widgets get the first chance through super. Only a press they leave unhandled and that lands
     * inside the viewport starts camera interaction; under the modal only super sees the click.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (pendingDeleteBlueprint != null) {
            return super.method_25402(mouseX, mouseY, button); // Handled by modal buttons
        }

        if (super.method_25402(mouseX, mouseY, button)) {
            return true;
        }

        int winX = (field_22789 - WINDOW_WIDTH) / 2;
        int winY = (field_22790 - WINDOW_HEIGHT) / 2;

        int vpX = isMaximized ? winX + 12 : winX + 172;
        int vpY = winY + 36;
        int vpW = isMaximized ? 400 : 238;
        int vpH = isMaximized ? 192 : 138;

        // Check if mouse is inside 3D viewport bounding area
        if (mouseX >= vpX && mouseX <= vpX + vpW &&
            mouseY >= vpY && mouseY <= vpY + vpH) {
            
            // Focus is taken from the search box and the screen, so the Tab/F and Space shortcuts
            // work after clicking the view.
            if (this.searchField != null) {
                this.searchField.method_25365(false);
            }
            this.method_25395(null);

            if (button == 0) { // Left click: Rotate
                dragging = true;
                lastDragX = mouseX;
                lastDragY = mouseY;
                // Manual rotation stops the auto-spin, and the spin button is refreshed to show
                // that.
                autoSpin = false;
                updateSpinButton();
                return true;
            } else if (button == 1) { // Right click: Pan Translation
                panning = true;
                lastPanX = mouseX;
                lastPanY = mouseY;
                autoSpin = false;
                updateSpinButton();
                return true;
            } else if (button == 2) { // Middle mouse: Reset
                reset3DCamera();
                return true;
            }
        }

        return false;
    }

    /**
     * Rotates 0.02 radians per pixel of drag, so 50 pixels turn about 1 radian. Yaw is wrapped by
     * one full turn when it leaves 0..2π. Pitch stays within ±1.35 radians, below a quarter turn,
     * so the view cannot tip past vertical. Panning adds the raw pixel deltas.
     */
    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (dragging) {
            yaw += (float) (deltaX * 0.02f);
            float twoPi = (float)Math.PI * 2.0f;
            if (yaw > twoPi) {
                yaw -= twoPi;
            } else if (yaw < 0) {
                yaw += twoPi;
            }

            pitch += (float) (deltaY * 0.02f);
            pitch = class_3532.method_15363(pitch, -1.35f, 1.35f); // Clamped pitch limits
            return true;
        }

        if (panning) {
            panX += (float) deltaX;
            panY += (float) deltaY;
            return true;
        }

        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    /**
     * Each flag is cleared only by the release of its own button, so releasing the right button
     * during a rotation leaves the rotation active.
     */
    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button == 0 && dragging) {
            dragging = false;
            return true;
        }
        if (button == 1 && panning) {
            panning = false;
            return true;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    /**
     * A wheel step of 1.0 changes zoom by 0.18, kept within 0.25..8. Outside the viewport the
     * event goes to super.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Zoom via mouse wheel
        int winX = (field_22789 - WINDOW_WIDTH) / 2;
        int winY = (field_22790 - WINDOW_HEIGHT) / 2;

        int vpX = isMaximized ? winX + 12 : winX + 172;
        int vpY = winY + 36;
        int vpW = isMaximized ? 400 : 238;
        int vpH = isMaximized ? 192 : 138;

        if (mouseX >= vpX && mouseX <= vpX + vpW &&
            mouseY >= vpY && mouseY <= vpY + vpH) {
            zoom += (float) (verticalAmount * 0.18f);
            zoom = class_3532.method_15363(zoom, 0.25f, 8.0f); // Zoom limits
            return true;
        }

        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    /**
     * Characters go to the search field before super.
     */
    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (searchField != null && searchField.method_25400(chr, modifiers)) {
            return true;
        }
        return super.method_25400(chr, modifiers);
    }

    /**
     * Adds 0.012 radians of yaw per call while spinning, with no drag, pan or modal; a full turn
     * takes about 524 calls. Only the upper wrap is needed because the step is positive.
     */
    @Override
    public void method_25393() {
        super.method_25393();
        if (autoSpin && !dragging && !panning && this.pendingDeleteBlueprint == null) {
            this.yaw += 0.012f;
            float twoPi = (float)Math.PI * 2.0f;
            if (this.yaw > twoPi) {
                this.yaw -= twoPi;
            }
        }
    }

    protected void method_57734(float delta) {
        // Background blur disabled
    }

    /**
     * Draws back to front: panel, title, counts, list decorations, viewport with the model, spec
     * bar, then the widgets through super, and the delete modal last so it covers them. The card
     * backgrounds here are drawn before super paints the card widgets over them.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int winX = (field_22789 - WINDOW_WIDTH) / 2;
        int winY = (field_22790 - WINDOW_HEIGHT) / 2;

        // Semi-transparent background
        context.method_25294(winX, winY, winX + WINDOW_WIDTH, winY + WINDOW_HEIGHT, 0xEE111822);
        // Gold border
        context.method_49601(winX, winY, WINDOW_WIDTH, WINDOW_HEIGHT, 0xFFE2B007);

        // Title
        context.method_25294(winX + 1, winY + 1, winX + WINDOW_WIDTH - 1, winY + 28, 0xDD1B2A3A);
        context.method_27534(this.field_22793, class_2561.method_43470("§6✦ ARCHITECTURAL BLUEPRINT 3D EXPLORER ✦"), field_22789 / 2, winY + 6, 0xFFFFFF);

        // Close hint
        class_2561 escText = class_2561.method_43470("§e[Esc] §7Close");
        context.method_27535(this.field_22793, escText, winX + WINDOW_WIDTH - this.field_22793.method_27525(escText) - 10, winY + 6, 0xCCCCCC);

        // The header compares the filtered count with the registry total, for example "Showing 4
        // of 12".
        int totalBpCount = BlueprintRegistry.getAll().size();
        int shownBpCount = filteredBlueprints.size();
        String countLabel = "§7Showing §b" + shownBpCount + "§7 of §f" + totalBpCount + "§7 blueprints";
        context.method_27535(this.field_22793, class_2561.method_43470(countLabel), winX + 14, winY + 16, 0xAAAAAA);

        // Standard Panes and card renderer
        int cardW = 150;
        int searchX = winX + 14;
        int listNavY = winY + 236;

        if (!isMaximized) {
            int totalPages = getTotalListPages();
            // The page label is 1-based: listPage 0 of 3 pages reads "1 / 3".
            String pageLabel = "§7" + (listPage + 1) + " / " + totalPages;
            context.method_27534(this.field_22793, class_2561.method_43470(pageLabel), searchX + cardW / 2, listNavY + 5, 0xAAAAAA);

            int listStartY = winY + 60;
            int cardH = 32;
            int startIndex = listPage * LIST_PAGE_SIZE;

            for (int i = 0; i < LIST_PAGE_SIZE; i++) {
                int itemIndex = startIndex + i;
                // Empty slots on the last page draw nothing; updateCardButtons has already hidden
                // their widgets.
                if (itemIndex < filteredBlueprints.size()) {
                    StructureBlueprint bp = filteredBlueprints.get(itemIndex);
                    int cardY = listStartY + i * (cardH + 4);

                    boolean isSelected = (selectedBlueprint != null && bp.getId().equalsIgnoreCase(selectedBlueprint.getId()));
                    int bgCol = isSelected ? 0x662979FF : 0x44141E28;
                    context.method_25294(searchX, cardY, searchX + cardW, cardY + cardH, bgCol);

                    int borderCol = isSelected ? 0xFF00E5FF : 0xFF2A3D54;
                    context.method_49601(searchX, cardY, cardW, cardH, borderCol);

                    // Card item stats
                    class_3341 itemBox = bp.getBoundingBox();
                    String sub = "§7" + itemBox.method_35414() + "×" + itemBox.method_14660() + "×" + itemBox.method_14663() + " §8| §b" + bp.getBlockCount() + "b";
                    context.method_27535(this.field_22793, class_2561.method_43470(sub), searchX + 6, cardY + 18, 0x888888);

                    // Badge origin
                    boolean isCustom = BlueprintRegistry.isCustom(bp.getId());
                    String badge = isCustom ? "§6[C]" : "§8[B]";
                    context.method_27535(this.field_22793, class_2561.method_43470(badge), searchX + cardW - 20, cardY + 18, 0xFFFFFF);
                }
            }
        }

        // ==========================================
        // 3D VIEWPORT Rendering
        // ==========================================
        int vpX = isMaximized ? winX + 12 : winX + 172;
        int vpY = winY + 36;
        int vpW = isMaximized ? 400 : 238;
        int vpH = isMaximized ? 192 : 138;

        // Darkened viewport interior shadow pane
        context.method_25294(vpX, vpY, vpX + vpW, vpY + vpH, 0xFF0A0F16);
        context.method_49601(vpX, vpY, vpW, vpH, 0xFF2A3D54);
        context.method_27535(this.field_22793, class_2561.method_43470("§b3D Preview"), vpX + 6, vpY + 5, 0x55FFFF);

        // Render the 3D blueprint
        render3DBlueprint(context, vpX, vpY, vpW, vpH);

        // Specifications HUD beneath viewport
        if (!isMaximized) {
            int specY = winY + 180;
            int specH = 50;
            context.method_25294(vpX, specY, vpX + vpW, specY + specH, 0xCC111824);
            context.method_49601(vpX, specY, vpW, specH, 0xFF1E2D3E);

            if (selectedBlueprint != null) {
                class_3341 selBox = selectedBlueprint.getBoundingBox();
                int width = selBox.method_35414();
                int height = selBox.method_14660();
                int length = selBox.method_14663();
                int blocks = selectedBlueprint.getBlockCount();
                // Volume is computed as a long so a large box cannot overflow int: 2000×2000×2000
                // is 8,000,000,000, above Integer.MAX_VALUE.
                long volume = (long) width * height * length;

                String specRow1 = "§eSize: §f" + width + "×" + height + "×" + length + " §8| §bBlocks: §f" + blocks + " §8| §aVol: §f" + volume + "m³";
                context.method_27535(this.field_22793, class_2561.method_43470(specRow1), vpX + 6, specY + 5, 0xFFFFFF);

                String desc = selectedBlueprint.getDescription();
                if (desc == null || desc.isBlank()) {
                    desc = "Standard architectural construction directive.";
                }
                // Wraps to the viewport width minus 12 pixels and keeps at most three lines. At 10
                // pixel spacing from specY+17, these fit inside the 50 pixel bar.
                List<class_5481> wrappedDesc = field_22793.method_1728(class_2561.method_43470("§7" + desc), vpW - 12);
                int maxLines = Math.min(3, wrappedDesc.size());
                for (int l = 0; l < maxLines; l++) {
                    context.method_35720(this.field_22793, wrappedDesc.get(l), vpX + 6, specY + 17 + l * 10, 0xAAAAAA);
                }
            } else {
                context.method_27534(this.field_22793, class_2561.method_43470("§8No matching blueprint selected"), vpX + vpW / 2, specY + 20, 0x888888);
            }
        } else {
            // HUD bar in maximized layout
            if (selectedBlueprint != null) {
                class_3341 selBox = selectedBlueprint.getBoundingBox();
                // Zoom is printed as the raw float value, with no rounding.
                String maxSpec = "§6✦ " + selectedBlueprint.getName() + " §8| §e" + selBox.method_35414() + "×" + selBox.method_14660() + "×" + selBox.method_14663() + " §8| §b" + selectedBlueprint.getBlockCount() + " blocks §8| §a" + zoom + "x Zoom";
                int pillW = field_22793.method_1727(maxSpec) + 12;
                context.method_25294(vpX + 6, vpY + vpH - 18, vpX + 6 + pillW, vpY + vpH - 4, 0xAA080E14);
                context.method_49601(vpX + 6, vpY + vpH - 18, pillW, 14, 0xFF2A3D54);
                context.method_27535(this.field_22793, class_2561.method_43470(maxSpec), vpX + 12, vpY + vpH - 15, 0xFFFFFF);
            }
        }

        // Render Interactive controls and widget buttons
        super.method_25394(context, mouseX, mouseY, delta);

        // ==========================================
        // DELETE CONFIRM MODAL Overlay render
        // ==========================================
        if (pendingDeleteBlueprint != null) {
            // The overlay is drawn after every widget, between method_22903 and method_22909 with
            // a 400 offset passed to method_46416. It first dims the whole screen, then draws the
            // box.
            context.method_51448().method_22903();
            context.method_51448().method_46416(0.0f, 0.0f, 400.0f);
            context.method_25294(0, 0, field_22789, field_22790, 0xAA080C12);

            int modalW = 220;
            int modalH = 100;
            int modalX = (field_22789 - modalW) / 2;
            int modalY = (field_22790 - modalH) / 2;

            context.method_25294(modalX, modalY, modalX + modalW, modalY + modalH, 0xFA141E2B);
            context.method_49601(modalX, modalY, modalW, modalH, 0xFFE2B007);

            context.method_27534(this.field_22793, class_2561.method_43470("§c✦ CONFIRM DELETION ✦"), modalX + modalW / 2, modalY + 10, 0xFF5555);
            context.method_27534(this.field_22793, class_2561.method_43470("§7Delete custom blueprint:"), modalX + modalW / 2, modalY + 26, 0xAAAAAA);

            String truncName = pendingDeleteBlueprint.getName();
            // When the name is wider than modalW − 24 (196 pixels), it is cut to 188 pixels plus
            // an ellipsis, so the quoted name stays inside the box.
            if (field_22793.method_1727(truncName) > modalW - 24) {
                truncName = field_22793.method_27523(truncName, modalW - 32) + "…";
            }
            context.method_27534(this.field_22793, class_2561.method_43470("§e\"" + truncName + "\""), modalX + modalW / 2, modalY + 38, 0xFFFF55);

            context.method_27534(this.field_22793, class_2561.method_43470("§8This action cannot be undone."), modalX + modalW / 2, modalY + 52, 0x888888);

            // The two modal buttons are drawn again here so they appear above the dimming pane;
            // super drew them once underneath it.
            confirmDeleteBtn.method_25394(context, mouseX, mouseY, delta);
            cancelDeleteBtn.method_25394(context, mouseX, mouseY, delta);

            context.method_51448().method_22909();
        }
    }

    /**
     * One screen-space quad: four projected corners in getFaceCorners order, the depth of the face
     * centre for sorting, and its shaded ARGB colour.
     */
    private record ProjectedFace(double x0, double y0, double x1, double y1, double x2, double y2, double x3, double y3, double depth, int color) {}

    /**
     * Projects the selected blueprint orthographically. It first gathers bounds and a set of
     * opaque positions. Each block at or below the slice then yields up to six faces, which are
     * culled, shaded and projected, then collected for one depth sort and a single draw. Faces,
     * pedestal and HUD are clipped to the viewport interior.
     */
    private void render3DBlueprint(class_332 context, int vpX, int vpY, int vpW, int vpH) {
        if (!hasValidBlocks()) {
            // Tells an empty selection apart from a selection without block data.
            String placeholder = this.selectedBlueprint == null ? "§8[ No Matching Blueprints ]" : "§8[ No 3D Structure Data ]";
            context.method_27534(this.field_22793, class_2561.method_43470(placeholder), vpX + vpW / 2, vpY + vpH / 2, 0x666666);
            return;
        }

        List<BlueprintBlock> blocks = this.selectedBlueprint.getBlocks();

        // Bounds come from the block offsets, not the bounding box, so centring and scaling fit
        // the blocks actually present.
        int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE;
        int minZ = Integer.MAX_VALUE, maxZ = Integer.MIN_VALUE;

        // Only opaque blocks go into occupied, so faces behind glass, slabs or plants are still
        // drawn.
        Set<class_2338> occupied = new HashSet<>(blocks.size());
        for (BlueprintBlock b : blocks) {
            class_2338 pos = b.offset();
            int bx = pos.method_10263();
            int by = pos.method_10264();
            int bz = pos.method_10260();

            if (bx < minX) minX = bx; if (bx > maxX) maxX = bx;
            if (by < minY) minY = by; if (by > maxY) maxY = by;
            if (bz < minZ) minZ = bz; if (bz > maxZ) maxZ = bz;

            if (isOpaque(b.state())) {
                occupied.add(pos);
            }
        }

        // The sentinel, or a slice above the top, means uncut. Otherwise the slice is held within
        // minY..maxY.
        int currentSlice = (this.sliceY == Integer.MAX_VALUE || this.sliceY > maxY) ? maxY : Math.max(minY, Math.min(maxY, this.sliceY));

        // Centre of the occupied range. Each block is placed relative to it, so rotation pivots
        // around the middle of the structure.
        double cx = (minX + maxX) / 2.0;
        double cy = (minY + maxY) / 2.0;
        double cz = (minZ + maxZ) / 2.0;

        int spanX = Math.max(1, maxX - minX + 1);
        int spanY = Math.max(1, maxY - minY + 1);
        int spanZ = Math.max(1, maxZ - minZ + 1);

        double maxDim = Math.max(spanX, Math.max(spanY, spanZ));
        // Fits the largest span into the viewport with margins, then applies zoom. A 10-block
        // structure in the 238×138 view gives min(206/15, 106/14) ≈ 7.57 pixels per block at zoom
        // 1. The result is then kept between 1.5 and 64.
        double baseScale = Math.min((vpW - 32) / (maxDim * 1.5), (vpH - 32) / (maxDim * 1.4)) * zoom;
        baseScale = Math.max(1.5, Math.min(64.0, baseScale));

        double cosYaw = Math.cos(yaw);
        double sinYaw = Math.sin(yaw);
        double cosPitch = Math.cos(pitch);
        double sinPitch = Math.sin(pitch);

        // Pan shifts the projection centre in screen pixels.
        double centerX = vpX + vpW / 2.0 + panX;
        double centerY = vpY + vpH / 2.0 + panY;

        // Sun direction used for face shading
        double sunX = 0.355;
        double sunY = 0.862;
        double sunZ = -0.355;

        // The capacity assumes three faces per block, since at most three sides of a box can face
        // the viewer.
        List<ProjectedFace> visibleFaces = new ArrayList<>(blocks.size() * 3);

        // Unit cube face normals
        int[][] NORMALS = {{0, 1, 0}, {0, -1, 0}, {1, 0, 0}, {-1, 0, 0}, {0, 0, 1}, {0, 0, -1}};

        for (BlueprintBlock b : blocks) {
            class_2338 pos = b.offset();
            int bx = pos.method_10263();
            int by = pos.method_10264();
            int bz = pos.method_10260();

            // Blocks above the cutaway are skipped entirely.
            if (by > currentSlice) continue;

            double relX = bx - cx;
            double relY = by - cy;
            double relZ = bz - cz;

            double[] bounds = getBlockBounds(b.state());
            double xMin = bounds[0], xMax = bounds[1], yMin = bounds[2], yMax = bounds[3], zMin = bounds[4], zMax = bounds[5];
            // Exact comparison works because getBlockBounds returns these literal values for a
            // full cube.
            boolean isFullCube = (xMin == -0.5 && xMax == 0.5 && yMin == -0.5 && yMax == 0.5 && zMin == -0.5 && zMax == 0.5);

            for (int f = 0; f < 6; f++) {
                int[] norm = NORMALS[f];
                int nx = norm[0], ny = norm[1], nz = norm[2];

                // Hidden surface removal: skip faces covered by an opaque neighbour
                if (isFullCube) {
                    // The neighbour is pos moved by the normal. A neighbour above the slice counts
                    // as absent because it is not drawn, which exposes the top faces of the cut
                    // floor.
                    class_2338 neighborPos = pos.method_10069(nx, ny, nz);
                    if (neighborPos.method_10264() <= currentSlice && occupied.contains(neighborPos)) {
                        continue;
                    }
                }

                // Rotate the face normal by yaw (around Y)
                double rnz1 = nx * sinYaw + nz * cosYaw;
                // then by pitch (around X)
                // This is the depth component of the rotated normal. Positive means the face
                // points toward the viewer, and the same sign convention drives the depth sort
                // below.
                double rnz2 = ny * sinPitch + rnz1 * cosPitch;

                // Culling: If normal Z <= 0, it is facing away from the screen! Skip it!
                if (rnz2 <= 0.001) continue;

                // Lit Lambert Shading: brightness = 0.55 (ambient) + 0.45 * max(0, normal · sun_direction)
                double dot = nx * sunX + ny * sunY + nz * sunZ;
                // With axis normals and this sun vector, brightness runs from 0.55 for faces with
                // no sun (dot ≤ 0) to 0.55 + 0.45 × 0.862 ≈ 0.94 for top faces, inside the
                // 0.42..1.25 bounds. A +X face gets 0.55 + 0.45 × 0.355 ≈ 0.71.
                float brightness = (float) class_3532.method_15350(0.55 + 0.45 * Math.max(0.0, dot), 0.42, 1.25);

                // The face index lets getBlockColor vary colour by side, such as log ends against
                // bark.
                int baseColor = getBlockColor(b.state(), f);
                int shadedColor = shadeColor(baseColor, brightness);

                // Corners are local to the block, taken from its shape bounds, and are offset by
                // the block's position relative to the centre.
                double[][] corners = getFaceCorners(f, xMin, xMax, yMin, yMax, zMin, zMax);
                double[] px = new double[4];
                double[] py = new double[4];

                for (int i = 0; i < 4; i++) {
                    double wx = relX + corners[i][0];
                    double wy = relY + corners[i][1];
                    double wz = relZ + corners[i][2];

                    // Yaw (around Y)
                    double x1 = wx * cosYaw - wz * sinYaw;
                    // An orthographic view needs only x after yaw and y after pitch; z1 exists
                    // only to feed the pitch step.
                    double z1 = wx * sinYaw + wz * cosYaw;
                    // Pitch (around X)
                    double y1 = wy * cosPitch - z1 * sinPitch;

                    // Screen y is subtracted so that higher blocks appear higher on screen,
                    // because GUI y grows downward.
                    px[i] = centerX + x1 * baseScale;
                    py[i] = centerY - y1 * baseScale;
                }

                // Depth Z-Coordinate calculation for depth-sorting
                double fcX = relX + (xMin + xMax) * 0.5 + nx * 0.02;
                double fcY = relY + (yMin + yMax) * 0.5 + ny * 0.02;
                double fcZ = relZ + (zMin + zMax) * 0.5 + nz * 0.02;

                // The same rotation as the normal test above, applied to the point, so depth grows
                // toward the viewer.
                double cz1 = fcX * sinYaw + fcZ * cosYaw;
                double depth = fcY * sinPitch + cz1 * cosPitch;

                visibleFaces.add(new ProjectedFace(px[0], py[0], px[1], py[1], px[2], py[2], px[3], py[3], depth, shadedColor));
            }
        }

        // Sort visible faces ascending by depth for painter's algorithm
        visibleFaces.sort(Comparator.comparingDouble(ProjectedFace::depth));

        // Enable Scissor viewport clipping region protecting widgets bounds
        context.method_44379(vpX + 1, vpY + 1, vpX + vpW - 1, vpY + vpH - 1);

        // Draw the ground pedestal under the structure
        renderGroundPedestal(context, minX, maxX, minY, minZ, maxZ, cx, cy, cz, cosYaw, sinYaw, cosPitch, sinPitch, centerX, centerY, baseScale);

        // Render all visible block faces
        class_4588 buffer = context.method_51450().getBuffer(class_1921.method_51784());
        // One buffer and one transform are fetched for the whole batch, and method_51452 is called
        // once after the last face.
        var matrix = context.method_51448().method_23760().method_23761();

        // Faces arrive in ascending depth, farthest first, so nearer faces paint over them. Each
        // face adds four vertices at z 0 in corner order.
        for (ProjectedFace f : visibleFaces) {
            buffer.method_22918(matrix, (float) f.x0(), (float) f.y0(), 0.0f).method_39415(f.color());
            buffer.method_22918(matrix, (float) f.x1(), (float) f.y1(), 0.0f).method_39415(f.color());
            buffer.method_22918(matrix, (float) f.x2(), (float) f.y2(), 0.0f).method_39415(f.color());
            buffer.method_22918(matrix, (float) f.x3(), (float) f.y3(), 0.0f).method_39415(f.color());
        }
        context.method_51452();

        // Print dynamic diagnostics overlaid upon viewport (compass, layers, controls)
        renderViewportHud(context, vpX, vpY, vpW, vpH, currentSlice, minY, maxY);

        // The HUD is drawn before the clip is removed, so its text is also limited to the viewport
        // interior.
        context.method_44380(); // Disable Scissor clipping
    }

    /**
     * Draws one translucent quad under the lowest layer, extending half a block past the outermost
     * block centres, with the same rotation and scale as the faces. It ignores the slice and is
     * drawn before the faces, so they paint over it.
     */
    private void renderGroundPedestal(class_332 context, int minX, int maxX, int minY, int minZ, int maxZ,
                                      double cx, double cy, double cz,
                                      double cosYaw, double sinYaw, double cosPitch, double sinPitch,
                                      double centerX, double centerY, double baseScale) {
        double groundRelY = (minY - 0.5) - cy;
        double gMinX = (minX - 0.5) - cx;
        double gMaxX = (maxX + 0.5) - cx;
        double gMinZ = (minZ - 0.5) - cz;
        double gMaxZ = (maxZ + 0.5) - cz;

        double[][] corners = {
            {gMinX, groundRelY, gMinZ}, {gMinX, groundRelY, gMaxZ},
            {gMaxX, groundRelY, gMaxZ}, {gMaxX, groundRelY, gMinZ}
        };

        float[] sx = new float[4];
        float[] sy = new float[4];

        for (int i = 0; i < 4; i++) {
            double x1 = corners[i][0] * cosYaw - corners[i][2] * sinYaw;
            double z1 = corners[i][0] * sinYaw + corners[i][2] * cosYaw;
            // The same yaw-then-pitch projection as render3DBlueprint. No depth is needed because
            // this is a single quad drawn first.
            double y1 = corners[i][1] * cosPitch - z1 * sinPitch;

            sx[i] = (float)(centerX + x1 * baseScale);
            sy[i] = (float)(centerY - y1 * baseScale);
        }

        class_4588 buffer = context.method_51450().getBuffer(class_1921.method_51784());
        var matrix = context.method_51448().method_23760().method_23761();
        
        int groundCol = 0x2A101C28; // Semi-transparent pedestal plane
        
        buffer.method_22918(matrix, sx[0], sy[0], 0.0f).method_39415(groundCol);
        buffer.method_22918(matrix, sx[1], sy[1], 0.0f).method_39415(groundCol);
        buffer.method_22918(matrix, sx[2], sy[2], 0.0f).method_39415(groundCol);
        buffer.method_22918(matrix, sx[3], sy[3], 0.0f).method_39415(groundCol);
        context.method_51452();
    }

    /**
     * Converts yaw to a heading in 90-degree sectors centred on the four labels. The default yaw
     * 0.785 is about 44.98 degrees, just inside the North sector.
     */
    private void renderViewportHud(class_332 context, int vpX, int vpY, int vpW, int vpH, int currentSlice, int minY, int maxY) {
        // Compass heading from the current yaw
        float degrees = (float) Math.toDegrees(yaw);
        while (degrees < 0) degrees += 360.0f;
        // Yaw stays within 0..2π, so the modulo only turns exactly 360 into 0.
        degrees = degrees % 360.0f;

        String facing;
        if (degrees >= 315 || degrees < 45) facing = "§bNorth §7(Front)";
        else if (degrees >= 45 && degrees < 135) facing = "§eEast §7(Right)";
        else if (degrees >= 135 && degrees < 225) facing = "§cSouth §7(Back)";
        else facing = "§aWest §7(Left)";

        context.method_27535(this.field_22793, class_2561.method_43470("§6Compass: " + facing), vpX + 8, vpY + 22, 0xFFFFFF);

        // Display active Slice status
        if (currentSlice < maxY) {
            // Example: minY 64, maxY 73 and slice 67 read "L4 of 10 (Y=67)".
            int currentLevel = currentSlice - minY + 1;
            int totalLevels = maxY - minY + 1;
            String cutaway = "§e🏢 Floor Cutaway: L" + currentLevel + " of " + totalLevels + " (Y=" + currentSlice + ")";
            context.method_27535(this.field_22793, class_2561.method_43470(cutaway), vpX + 8, vpY + 34, 0xFFFF55);
        }

        // Controls guide bottom right
        String guide = "§8L-Drag: Rotate • R-Drag: Pan • Scroll: Zoom";
        // Right-aligned by measuring the guide text's width.
        int guideW = field_22793.method_1727(guide);
        context.method_27535(this.field_22793, class_2561.method_43470(guide), vpX + vpW - guideW - 8, vpY + vpH - 14, 0x667788);
    }

    /**
     * Decides whether a block hides its neighbours' faces. A null state, or one where method_26215
     * is true, is not opaque. An id containing any listed fragment counts as see-through; because
     * these are substring tests, "glass" also catches every stained variant and "wall" any wall.
     * Everything else falls back to method_26225.
     */
    private static boolean isOpaque(class_2680 state) {
        if (state == null || state.method_26215()) return false;
        class_2248 block = state.method_26204();
        // The lowercase id string is the only input to the keyword checks.
        String id = class_7923.field_41175.method_10221(block).method_12832().toLowerCase(Locale.ROOT);
        if (id.contains("glass") || id.contains("pane") || id.contains("door") || id.contains("trapdoor") ||
            id.contains("stair") || id.contains("slab") || id.contains("fence") || id.contains("wall") ||
            id.contains("gate") || id.contains("torch") || id.contains("lantern") || id.contains("chain") ||
            id.contains("iron_bars") || id.contains("carpet") || id.contains("flower") || id.contains("sapling") ||
            id.contains("leaf") || id.contains("leaves") || id.contains("water") || id.contains("ice") ||
            id.contains("wheat") || id.contains("carrot") || id.contains("potato") || id.contains("beetroot") ||
            id.contains("candle") || id.contains("rod") || id.contains("mushroom") || id.contains("fungus") ||
            id.contains("grass") || id.contains("fern") || id.contains("vine") || id.contains("lichen") ||
            id.contains("sugar_cane") || id.contains("bamboo") || id.contains("sprouts") || id.contains("roots") ||
            id.contains("kelp") || id.contains("seagrass")) {
            return false;
        }
        return state.method_26225();
    }

    /**
     * Returns {xMin, xMax, yMin, yMax, zMin, zMax} relative to the block centre, so a full cube
     * spans −0.5..0.5. The first matching branch wins: torchflower contains "flower" and gets the
     * plant column, not the torch post. The grass test excludes ids containing "block", so
     * grass_block stays a full cube.
     */
    private static double[] getBlockBounds(class_2680 state) {
        // A null state is drawn as a full cube.
        if (state == null) return new double[]{-0.5, 0.5, -0.5, 0.5, -0.5, 0.5};
        String id = class_7923.field_41175.method_10221(state.method_26204()).method_12832().toLowerCase(Locale.ROOT);

        // Flowers, plants & fungi: occupy a short center column
        if (id.contains("flower") || id.contains("tulip") || id.contains("orchid") || id.contains("allium") ||
            id.contains("poppy") || id.contains("dandelion") || id.contains("daisy") || id.contains("cornflower") ||
            id.contains("bluet") || id.contains("peony") || id.contains("lilac") || id.contains("rose") ||
            id.contains("sapling") || id.contains("wheat") || id.contains("carrot") || id.contains("potato") ||
            id.contains("beetroot") || id.contains("mushroom") || id.contains("fungus") || id.contains("fern") ||
            (id.contains("grass") && !id.contains("block")) || id.contains("sprouts") || id.contains("roots") ||
            id.contains("spore_blossom") || id.contains("sweet_berry")) {
            // Plant column: 0.56 wide, from the floor up to y = 0.35, so 0.85 tall.
            return new double[]{-0.28, 0.28, -0.5, -0.5 + 0.85, -0.28, 0.28};
        }

        // Torches, candles, rods: small skinny central posts!
        if (id.contains("torch") || id.contains("candle") || id.contains("rod") || id.contains("lever")) {
            // Post 0.3 wide and 0.75 tall, standing on the floor.
            return new double[]{-0.15, 0.15, -0.5, -0.5 + 0.75, -0.15, 0.15};
        }

        // Slabs (Bottom of the cube)
        if (id.contains("slab") && !id.contains("double")) {
            // Lower half only. Ids containing "double" fall through to a full cube.
            return new double[]{-0.5, 0.5, -0.5, 0.0, -0.5, 0.5};
        }

        // Carpets & pressure plates: ultra-thin floor pedestals!
        if (id.contains("carpet") || id.contains("pressure_plate")) {
            // One-eighth of a block tall, lying on the floor.
            return new double[]{-0.5, 0.5, -0.5, -0.5 + 0.125, -0.5, 0.5};
        }

        // Thin panes/bars: skinny central walls!
        if (id.contains("pane") || id.contains("iron_bars")) {
            // A 0.3 by 0.3 post running the full height.
            return new double[]{-0.15, 0.15, -0.5, 0.5, -0.15, 0.15};
        }

        // Normal full blocks / complex standard block solids occupy 100% of cube!
        return new double[]{-0.5, 0.5, -0.5, 0.5, -0.5, 0.5};
    }

    /**
     * Returns the corners of face f of the box, in the same index order as NORMALS, wound
     * consistently around each face so the four projected points form a quad. An index outside
     * 0..5 gives the top of a unit cube.
     */
    private static double[][] getFaceCorners(int f, double xMin, double xMax, double yMin, double yMax, double zMin, double zMax) {
        return switch (f) {
            case 0 -> new double[][]{{xMin, yMax, zMin}, {xMin, yMax, zMax}, {xMax, yMax, zMax}, {xMax, yMax, zMin}};       // Top
            case 1 -> new double[][]{{xMin, yMin, zMax}, {xMin, yMin, zMin}, {xMax, yMin, zMin}, {xMax, yMin, zMax}};       // Bottom
            case 2 -> new double[][]{{xMax, yMin, zMin}, {xMax, yMax, zMin}, {xMax, yMax, zMax}, {xMax, yMin, zMax}};       // +X (East)
            case 3 -> new double[][]{{xMin, yMin, zMax}, {xMin, yMax, zMax}, {xMin, yMax, zMin}, {xMin, yMin, zMin}};       // -X (West)
            case 4 -> new double[][]{{xMin, yMin, zMax}, {xMax, yMin, zMax}, {xMax, yMax, zMax}, {xMin, yMax, zMax}};       // +Z (South)
            case 5 -> new double[][]{{xMax, yMin, zMin}, {xMin, yMin, zMin}, {xMin, yMax, zMin}, {xMax, yMax, zMin}};       // -Z (North)
            default -> new double[][]{{-0.5, 0.5, -0.5}, {-0.5, 0.5, 0.5}, {0.5, 0.5, 0.5}, {0.5, 0.5, -0.5}};
        };
    }

    /**
     * Overload for face 0, the top face.
     */
    private int getBlockColor(class_2680 state) {
        return getBlockColor(state, 0);
    }

    /**
     * Maps the block's id string to an ARGB colour through substring tests in a fixed order, where
     * the first match wins. Specific names must therefore come before general ones: blue_orchid
     * before the dye table, carved pumpkins before plain ones, and leaves before wood so
     * birch_leaves does not get the birch wood colour. face follows NORMALS order, 0 top and 1
     * bottom.
     */
    private int getBlockColor(class_2680 state, int face) {
        // A null state gets a fixed fallback colour.
        if (state == null) return 0xFF888888;
        class_2248 block = state.method_26204();
        String id = class_7923.field_41175.method_10221(block).method_12832().toLowerCase(Locale.ROOT);

        // Flowers, vegetation & crops
        if (id.contains("poppy") || id.contains("red_tulip")) return face == 0 ? 0xFFE52521 : (face == 1 ? 0xFF388E3C : 0xFFD32F2F);
        if (id.contains("dandelion") || id.contains("sunflower")) return face == 0 ? 0xFFFFD600 : (face == 1 ? 0xFF388E3C : 0xFFFFEB3B);
        if (id.contains("blue_orchid")) return face == 0 ? 0xFF29B6F6 : (face == 1 ? 0xFF388E3C : 0xFF03A9F4);
        if (id.contains("allium")) return face == 0 ? 0xFFBA68C8 : (face == 1 ? 0xFF388E3C : 0xFFAB47BC);
        if (id.contains("azure_bluet") || id.contains("oxeye_daisy") || id.contains("lily_of_the_valley") || id.contains("white_tulip")) return face == 0 ? 0xFFFFFFFF : (face == 1 ? 0xFF388E3C : 0xFFE0E0E0);
        if (id.contains("orange_tulip") || id.contains("torchflower")) return face == 0 ? 0xFFFF6D00 : (face == 1 ? 0xFF388E3C : 0xFFFF8F00);
        if (id.contains("pink_tulip") || id.contains("peony") || id.contains("spore_blossom")) return face == 0 ? 0xFFF48FB1 : (face == 1 ? 0xFF388E3C : 0xFFEC407A);
        if (id.contains("cornflower")) return face == 0 ? 0xFF3D5AFE : (face == 1 ? 0xFF388E3C : 0xFF304FFE);
        if (id.contains("wither_rose")) return face == 0 ? 0xFF263238 : (face == 1 ? 0xFF212121 : 0xFF37474F);
        if (id.contains("pitcher_plant")) return face == 0 ? 0xFF5C6BC0 : (face == 1 ? 0xFF388E3C : 0xFF3F51B5);
        if (id.contains("lilac")) return face == 0 ? 0xFFAB47BC : (face == 1 ? 0xFF388E3C : 0xFF8E24AA);
        if (id.contains("rose_bush") || id.contains("rose")) return face == 0 ? 0xFFD32F2F : (face == 1 ? 0xFF2E7D32 : 0xFFC2185B);
        if (id.contains("flower") || id.contains("blossom")) return face == 0 ? 0xFFFF80AB : (face == 1 ? 0xFF388E3C : 0xFFE91E63);

        if (id.contains("wheat") || id.contains("hay")) return face == 0 ? 0xFFE6C65B : 0xFFD4AF37;
        if (id.contains("carrot")) return face == 0 ? 0xFF43A047 : 0xFFFF8F00;
        if (id.contains("potato")) return face == 0 ? 0xFF43A047 : 0xFFC29B38;
        if (id.contains("beetroot")) return face == 0 ? 0xFF43A047 : 0xFF880E4F;
        if (id.contains("melon")) return face == 0 ? 0xFF9CCC65 : 0xFF7CB342;
        if (id.contains("pumpkin")) {
            if (id.contains("carved") || id.contains("jack_o_lantern")) return (face == 4 || face == 5) ? 0xFFFFB300 : (face == 0 ? 0xFFE65100 : 0xFFEF6C00);
            return face == 0 ? 0xFFE65100 : 0xFFF57C00;
        }
        if (id.contains("sugar_cane") || id.contains("cane")) return 0xFF8BC34A;
        if (id.contains("cactus")) return face == 0 ? 0xFF558B2F : 0xFF437324;
        if (id.contains("sweet_berry")) return face == 0 ? 0xFFE91E63 : 0xFF2E7D32;
        if (id.contains("cocoa")) return 0xFF6D4C41;

        if (id.contains("red_mushroom")) return face == 0 ? 0xFFD32F2F : (face == 1 ? 0xFFEEEEEE : 0xFFE53935);
        if (id.contains("brown_mushroom") || id.contains("mushroom")) return face == 0 ? 0xFF795548 : (face == 1 ? 0xFFD7CCC8 : 0xFF6D4C41);
        if (id.contains("crimson_fungus") || id.contains("crimson_roots")) return 0xFFB71C1C;
        if (id.contains("warped_fungus") || id.contains("warped_roots") || id.contains("nether_sprouts")) return 0xFF00897B;

        if (id.contains("weeping_vines")) return 0xFF990000;
        if (id.contains("twisting_vines")) return 0xFF00796B;
        if (id.contains("kelp") || id.contains("seagrass")) return 0xFF2E7D32;
        if (id.contains("sea_pickle")) return 0xFF8BC34A;
        if (id.contains("lily_pad")) return 0xFF2E7D32;

        if (id.contains("fern") || id.contains("sapling")) return 0xFF43A047;
        if (id.contains("dead_bush")) return 0xFF9E8158;
        // This is an exact match, unlike the substring tests, so other ids containing "grass" go
        // on to later checks.
        if (id.equals("grass_block") || id.equals("grass")) return face == 0 ? 0xFF5B8C32 : (face == 1 ? 0xFF866043 : 0xFF6A7B38);
        if (id.contains("dirt_path") || id.contains("path")) return face == 0 ? 0xFF9E7E4F : 0xFF866043;
        if (id.contains("podzol")) return face == 0 ? 0xFF5C4033 : 0xFF866043;
        if (id.contains("mycelium")) return face == 0 ? 0xFF6F6265 : 0xFF866043;
        if (id.contains("moss")) return 0xFF5B8C32;

        if (id.contains("dirt") || id.contains("mud") || id.contains("farmland") || id.contains("clay")) return 0xFF866043;

        // The foliage fallback has alpha below 0xFF, which shadeColor keeps.
        if (id.contains("leaves") || id.contains("leaf") || id.contains("vine") || id.contains("lichen")) {
            if (id.contains("cherry")) return 0xFFF48FB1;
            if (id.contains("azalea")) return 0xFF488226;
            if (id.contains("birch")) return 0xFF6BA338;
            if (id.contains("spruce")) return 0xFF355E3B;
            return 0xE63E7525;
        }

        // Wood logs, planks & branches
        boolean isLogOrWood = id.endsWith("_log") || id.endsWith("_wood") || id.contains("stem") || id.contains("hyphae");
        boolean isEndFace = (face == 0 || face == 1);

        if (id.contains("birch")) return isLogOrWood ? (isEndFace ? 0xFFD7C58D : 0xFFEBEBEB) : 0xFFD7C58D;
        if (id.contains("dark_oak")) return isLogOrWood ? (isEndFace ? 0xFF3D2716 : 0xFF2C1C0E) : 0xFF422A15;
        if (id.contains("spruce")) return isLogOrWood ? (isEndFace ? 0xFF7B5C3F : 0xFF3B2817) : 0xFF6B5030;
        if (id.contains("acacia")) return isLogOrWood ? (isEndFace ? 0xFFB86638 : 0xFF635E5B) : 0xFFBA6336;
        if (id.contains("jungle")) return isLogOrWood ? (isEndFace ? 0xFFA57855 : 0xFF56432D) : 0xFFA07350;
        if (id.contains("cherry")) return isLogOrWood ? (isEndFace ? 0xFFE8A5AF : 0xFF36272B) : 0xFFE09BA5;
        if (id.contains("mangrove")) return isLogOrWood ? (isEndFace ? 0xFF783832 : 0xFF4D332D) : 0xFF763631;
        if (id.contains("bamboo")) return isLogOrWood ? (isEndFace ? 0xFF98853B : 0xFFC0A44D) : 0xFFC0A44D;
        if (id.contains("crimson")) return isLogOrWood ? (isEndFace ? 0xFF5A1428 : 0xFF42101F) : 0xFF651B32;
        if (id.contains("warped")) return isLogOrWood ? (isEndFace ? 0xFF255E5C : 0xFF163C3B) : 0xFF2B6865;
        if (id.contains("oak")) return isLogOrWood ? (isEndFace ? 0xFFB8945F : 0xFF6A5237) : 0xFFB8945F;
        // Wood items with no known species share one colour.
        if (id.contains("plank") || id.contains("wood") || id.contains("log") || id.contains("fence") || id.contains("door") || id.contains("trapdoor") || id.contains("gate")) {
            return 0xFF9E7E4F; // Generic wood standard plank color
        }

        // Functional Workstations & Interactive Blocks
        if (id.contains("bookshelf")) return isEndFace ? 0xFFB8945F : 0xFF875A32;
        if (id.contains("crafting_table")) return face == 0 ? 0xFFC29B63 : (face == 1 ? 0xFFB8945F : 0xFF8F6838);
        if (id.contains("furnace") || id.contains("smoker") || id.contains("blast_furnace")) {
            return (face == 4 || face == 5) ? 0xFF353538 : 0xFF5A5A5E;
        }
        if (id.contains("tnt")) return isEndFace ? 0xFFD1B096 : 0xFFD32F2F;
        if (id.contains("target")) return isEndFace ? 0xFFE0E0E0 : 0xFFD32F2F;
        if (id.contains("ender_chest")) return 0xFF0F2624;
        if (id.contains("chest") || id.contains("barrel")) return 0xFF8D6534;
        if (id.contains("anvil")) return 0xFF38383C;
        if (id.contains("enchanting_table")) return face == 0 ? 0xFF9C27B0 : 0xFF2C1E38;

        // Light sources & special blocks
        if (id.contains("soul_lantern") || id.contains("soul_torch") || id.contains("soul_fire")) return 0xFF00E5FF;
        if (id.contains("sea_lantern") || id.contains("beacon") || id.contains("conduit")) return 0xFF80DEEA;
        if (id.contains("lantern") || id.contains("torch") || id.contains("glowstone") || id.contains("lamp") || id.contains("candle")) return 0xFFFFD54F;
        if (id.contains("shroomlight")) return 0xFFFF8A65;
        if (id.contains("end_rod")) return 0xFFFFFDE7;
        if (id.contains("lightning_rod")) return 0xFFE07A5F;

        // Colored blocks, clay & stained glass/wool
        int dye = resolveDyeColor(id);
        if (dye != 0) {
            if (id.contains("glass")) return 0xAA000000 | (dye & 0x00FFFFFF);
            if (id.contains("terracotta")) return getTerracottaColor(id);
            return dye;
        }
        if (id.contains("terracotta")) return 0xFF9E6148;
        if (id.contains("wool") || id.contains("carpet") || id.contains("concrete")) return 0xFFE0E0E0;

        // Default solid materials block mapping
        if (id.contains("glass")) return 0xAA80D8FF;
        if (id.contains("ice")) return 0xCC90CAF9;
        if (id.contains("water")) return 0x991E88E5;
        if (id.contains("lava") || id.contains("fire") || id.contains("magma")) return 0xFFFF5722;
        if (id.contains("gold")) return 0xFFFFD700;
        if (id.contains("iron") || id.contains("chain")) return 0xFFD8D8D8;
        if (id.contains("copper")) return id.contains("oxidized") ? 0xFF52A085 : (id.contains("weathered") ? 0xFF6BA388 : 0xFFC06C4C);
        if (id.contains("diamond")) return 0xFF4DD0E1;
        if (id.contains("emerald")) return 0xFF2ECC71;
        if (id.contains("lapis")) return 0xFF1976D2;
        if (id.contains("redstone")) return 0xFFD32F2F;
        if (id.contains("amethyst")) return 0xFF9C27B0;
        if (id.contains("quartz")) return 0xFFECE6DC;
        if (id.contains("prismarine")) return 0xFF5BB2A5;
        if (id.contains("purpur")) return 0xFFA97FA9;
        if (id.contains("end_stone")) return 0xFFDDD6A5;
        if (id.contains("obsidian")) return 0xFF1B122C;
        if (id.contains("netherrack")) return 0xFF6E2828;
        if (id.contains("nether_brick")) return 0xFF40181D;
        if (id.contains("cobblestone") || id.contains("cobble")) return 0xFF737373;
        if (id.contains("deepslate") || id.contains("blackstone") || id.contains("basalt")) return 0xFF3E3E42;
        if (id.contains("granite") || id.contains("brick")) return 0xFF964C3B;
        if (id.contains("sandstone") || id.contains("sand")) return 0xFFD8CB9B;
        if (id.contains("diorite")) return 0xFFD1D1D1;
        if (id.contains("andesite")) return 0xFF858585;
        if (id.contains("stone")) return 0xFF888888;

        // Anything unmatched gets one shared fallback colour.
        return 0xFF7F8C8D;
    }

    /**
     * light_blue and light_gray are tested before blue and gray because contains would also match
     * the shorter word. A result of 0 means no colour word was found, which getBlockColor tests
     * for.
     */
    private int resolveDyeColor(String id) {
        if (id.contains("white")) return 0xFFF9F9F9;
        if (id.contains("orange")) return 0xFFF9801D;
        if (id.contains("magenta")) return 0xFFC74EBD;
        if (id.contains("light_blue")) return 0xFF3AB3DA;
        if (id.contains("yellow")) return 0xFFFED83D;
        if (id.contains("lime")) return 0xFF80C71F;
        if (id.contains("pink")) return 0xFFF38BAA;
        if (id.contains("light_gray")) return 0xFF9D9D97;
        if (id.contains("gray")) return 0xFF474F52;
        if (id.contains("cyan")) return 0xFF169C9C;
        if (id.contains("purple")) return 0xFF8932B8;
        if (id.contains("blue")) return 0xFF3C44AA;
        if (id.contains("brown")) return 0xFF835432;
        if (id.contains("green")) return 0xFF5E7C16;
        if (id.contains("red")) return 0xFFB02E26;
        if (id.contains("black")) return 0xFF1D1D21;
        return 0;
    }

    /**
     * Uses the same word order as resolveDyeColor and is reached only after that method found a
     * colour word.
     */
    private int getTerracottaColor(String id) {
        if (id.contains("white")) return 0xFFD1B1A1;
        if (id.contains("orange")) return 0xFFA05325;
        if (id.contains("magenta")) return 0xFF95576C;
        if (id.contains("light_blue")) return 0xFF706C8A;
        if (id.contains("yellow")) return 0xFFBA8524;
        if (id.contains("lime")) return 0xFF677535;
        if (id.contains("pink")) return 0xFFA04D4E;
        if (id.contains("light_gray")) return 0xFF876B61;
        if (id.contains("gray")) return 0xFF392923;
        if (id.contains("cyan")) return 0xFF575B5B;
        if (id.contains("purple")) return 0xFF764555;
        if (id.contains("blue")) return 0xFF4A3B5B;
        if (id.contains("brown")) return 0xFF4D3224;
        if (id.contains("green")) return 0xFF4C522A;
        if (id.contains("red")) return 0xFF8E3C2E;
        if (id.contains("black")) return 0xFF251610;
        return 0xFF9E6148;
    }

    /**
     * Scales RGB by factor and clamps each channel to 0..255, keeping alpha; an alpha of 0 becomes
     * fully opaque. Example: at 1.25 a channel of 200 becomes 250, and 220 becomes 275, clamped to
     * 255. At 0.55, 200 becomes 110.
     */
    private int shadeColor(int argb, float factor) {
        int a = (argb >> 24) & 0xFF;
        if (a == 0) a = 0xFF;
        int r = (int) (((argb >> 16) & 0xFF) * factor);
        int g = (int) (((argb >> 8) & 0xFF) * factor);
        int b = (int) ((argb & 0xFF) * factor);

        r = class_3532.method_15340(r, 0, 255);
        g = class_3532.method_15340(g, 0, 255);
        b = class_3532.method_15340(b, 0, 255);

        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
