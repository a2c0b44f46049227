/*
 * Client screen for a shop container: the left side shows the menu's sell crate with sell buttons
 * and value and balance labels, and the right side lists either catalog offers or upgrades, six
 * per page. init builds one Row per visible entry plus a buy button that forwards the row's id to
 * the menu through click; extractBackground and extractRenderState draw and hover-test those same
 * rows, so init clears and refills the list on every rebuild. Tab and page are static, so every
 * instance shares them, and init clamps page to the current page count. On the upgrade tab,
 * containerTick rebuilds every 10 ticks so levels and costs follow synced data.
 */
package com.quaverix.client;

import com.quaverix.data.AnglerData;
import com.quaverix.fish.CatchLogic;
import com.quaverix.registry.ModItems;
import com.quaverix.shop.SellLogic;
import com.quaverix.shop.ShopCatalog;
import com.quaverix.shop.ShopMenu;
import com.quaverix.shop.Upgrade;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Shop screen: a sell crate on the left and a paged gear/upgrade list on the right. Buttons are
 * sent to the menu through {@code handleInventoryButtonClick}; the upgrade tab rebuilds
 * periodically to pick up synced levels.
 */
public class ShopScreen extends AbstractContainerScreen<ShopMenu> {
    /**
     * Left edge of the list column, as an offset from leftPos; the crate panel ends at 175, so the
     * two columns do not overlap.
     */
    private static final int RIGHT_X = 180;
    private static final int ROWS = 6;
    private static final int ROW_H = 20;
    private static final int LIST_Y = 34;
    /**
     * The value 0 selects catalog offers and 1 selects upgrades; every tab branch below tests only
     * these two values.
     */
    private static int tab; // persists across reopenings
    private static int page;

    /**
     * Filled by init, then read by the background and tooltip passes; each Row's y is an absolute
     * screen coordinate.
     */
    private final List<Row> rows = new ArrayList<>();

    /**
     * buttonId is the id sent to the menu, BUTTON_OFFER or BUTTON_UPGRADE plus the entry's index.
     * price is 0 when maxed is set.
     */
    private record Row(ItemStack icon, Component name, Component sub, int price, int buttonId,
                       boolean maxed, int y) {}

    public ShopScreen(ShopMenu menu, Inventory inventory, Component title) {
        // Panel is 330 by 222 pixels, wider than a normal container so the list column fits.
        super(menu, inventory, title, 330, 222);
        this.inventoryLabelY = 129;
    }

    @Override
    protected void init() {
        super.init();
        // init runs again on every rebuildWidgets, so without this clear each rebuild would append
        // duplicate rows.
        rows.clear();
        int x = this.leftPos, y = this.topPos;

        addRenderableWidget(Button.builder(Component.translatable("gui.quaverix.shop.sell"),
                        b -> click(ShopMenu.BUTTON_SELL_CRATE))
                .bounds(x + 68, y + 30, 50, 18).build());
        addRenderableWidget(Button.builder(Component.translatable("gui.quaverix.shop.sell_all"),
                        b -> click(ShopMenu.BUTTON_SELL_INVENTORY))
                .bounds(x + 68, y + 52, 102, 18).build());

        Button gear = addRenderableWidget(Button.builder(Component.translatable("gui.quaverix.shop.gear"), b -> {
            tab = 0;
            page = 0;
            rebuildWidgets();
        }).bounds(x + RIGHT_X, y + 12, 70, 18).build());
        Button ups = addRenderableWidget(Button.builder(Component.translatable("gui.quaverix.shop.upgrades"), b -> {
            tab = 1;
            page = 0;
            rebuildWidgets();
        }).bounds(x + RIGHT_X + 72, y + 12, 70, 18).build());
        // The button of the current tab is disabled, which marks it as selected.
        gear.active = tab != 0;
        ups.active = tab != 1;

        // Falls back to AnglerData.EMPTY when there is no player, so upgrade rows still render.
        AnglerData data = minecraft.player == null ? AnglerData.EMPTY : CatchLogic.data(minecraft.player);
        int count = tab == 0 ? ShopCatalog.OFFERS.size() : Upgrade.values().length;
        // Ceiling division with at least one page: 13 entries give (13 + 5) / 6 = 3 pages, and 0
        // entries give 1.
        int pages = Math.max(1, (count + ROWS - 1) / ROWS);
        // Clamps a page left over from the other tab or an earlier session; with page 2 and only 7
        // entries (2 pages), page becomes 1.
        page = Math.min(page, pages - 1);

        // Covers the indices on the current page, for example 6 to 11 on page 1, with the last
        // page cut short at count.
        for (int i = page * ROWS; i < Math.min(count, (page + 1) * ROWS); i++) {
            int ry = y + LIST_Y + (i - page * ROWS) * ROW_H;
            final Row row;
            if (tab == 0) {
                ShopCatalog.Offer o = ShopCatalog.OFFERS.get(i);
                ItemStack stack = o.result().get();
                Component name = stack.getCount() > 1
                        ? Component.literal(stack.getCount() + "x ").append(stack.getHoverName())
                        : stack.getHoverName();
                // Offers never show as maxed and carry an empty subtitle, so only the price
                // appears beneath them.
                row = new Row(stack, name, Component.empty(), o.price(), ShopMenu.BUTTON_OFFER + i, false, ry);
            } else {
                Upgrade u = Upgrade.values()[i];
                int lvl = data.upgrade(u.id);
                // A maxed upgrade shows price 0, and its button is disabled further down.
                boolean maxed = lvl >= u.maxLevel;
                row = new Row(new ItemStack(u.icon), u.displayName(),
                        Component.translatable("gui.quaverix.shop.level", lvl, u.maxLevel),
                        maxed ? 0 : u.cost(lvl), ShopMenu.BUTTON_UPGRADE + i, maxed, ry);
            }
            rows.add(row);
            Button buy = addRenderableWidget(Button.builder(
                            row.maxed ? Component.translatable("gui.quaverix.shop.maxed")
                                    : Component.translatable("gui.quaverix.shop.buy"), b -> {
                        click(row.buttonId);
                        // After an upgrade purchase the rebuild is queued through
                        // minecraft.execute, so the widgets are replaced after this button's
                        // callback returns, not while it is still running.
                        if (tab == 1) minecraft.execute(this::rebuildWidgets);
                    })
                    .bounds(x + RIGHT_X + 112, ry + 1, 30, 16).build());
            buy.active = !row.maxed;
        }

        if (pages > 1) {
            addRenderableWidget(Button.builder(Component.literal("<"),
                            b -> {
                                // Wraps backward: from page 0 with 3 pages, (0 - 1 + 3) % 3 = 2.
                                page = (page - 1 + pages) % pages;
                                rebuildWidgets();
                            })
                    .bounds(x + RIGHT_X, y + LIST_Y + ROWS * ROW_H + 2, 20, 16).build());
            addRenderableWidget(Button.builder(Component.literal(">"),
                            b -> {
                                // Wraps forward, so the last page goes back to 0.
                                page = (page + 1) % pages;
                                rebuildWidgets();
                            })
                    .bounds(x + RIGHT_X + 122, y + LIST_Y + ROWS * ROW_H + 2, 20, 16).build());
        }
    }

    private void click(int id) {
        minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, id);
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        // Rebuild the upgrade rows every 10 ticks so levels and prices follow synced data.
        if (tab == 1 && minecraft.player != null && minecraft.player.tickCount % 10 == 0) rebuildWidgets();
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(g, mouseX, mouseY, partialTick);
        int x = this.leftPos, y = this.topPos;

        // Board background with horizontal lines and a striped top edge.
        g.fill(x - 2, y - 2, x + imageWidth + 2, y + imageHeight + 2, 0xFF3A2414);
        g.fill(x, y, x + imageWidth, y + imageHeight, 0xFF8A5A34);
        // Draws a darker one-pixel line every 12 pixels down the board.
        for (int py = y + 4; py < y + imageHeight; py += 12)
            g.fill(x, py, x + imageWidth, py + 1, 0xFF7A4C2A);
        // Alternating red and white stripes, 10 pixels each; Math.min keeps the last stripe within
        // imageWidth.
        for (int i = 0; i < imageWidth; i += 20) {
            g.fill(x + i, y, x + Math.min(imageWidth, i + 10), y + 4, 0xFFD83A3A);
            g.fill(x + i + 10, y, x + Math.min(imageWidth, i + 20), y + 4, 0xFFF0ECE0);
        }
        // Crate window.
        g.fill(x + 4, y + 16, x + 175, y + 126, 0xFFC8A070);
        // Ledger panel.
        g.fill(x + RIGHT_X - 4, y + 8, x + imageWidth - 4, y + imageHeight - 6, 0xFF2A3A4A);
        g.outline(x + RIGHT_X - 4, y + 8, imageWidth - RIGHT_X, imageHeight - 14, 0xFF101820);
        g.fill(x + 4, y + ShopMenu.INV_Y - 14, x + 175, y + imageHeight - 4, 0xFFC8A070);

        // Each slot frame sits one pixel outside the slot: a dark square, then white and grey
        // insets that give a sunken edge.
        for (Slot slot : menu.slots) {
            int sx = x + slot.x - 1, sy = y + slot.y - 1;
            g.fill(sx, sy, sx + 18, sy + 18, 0xFF373737);
            g.fill(sx + 1, sy + 1, sx + 18, sy + 18, 0xFFFFFFFF);
            g.fill(sx + 1, sy + 1, sx + 17, sy + 17, 0xFF8B8B8B);
        }

        for (Row row : rows) {
            int rx = x + RIGHT_X;
            g.fill(rx - 1, row.y, rx + 110, row.y + ROW_H - 2, 0xFF3A4E62);
            g.item(row.icon, rx + 1, row.y + 1);
            // Cuts the name to 90 pixels so it stays clear of the buy button at RIGHT_X + 112.
            String name = font.plainSubstrByWidth(row.name.getString(), 90);
            g.text(font, name, rx + 19, row.y + 1, 0xFFFFFFFF, false);
            if (row.maxed) {
                g.text(font, row.sub, rx + 19, row.y + 10, 0xFFFFD050, false);
            } else {
                Component price = Component.literal(row.price + " ").withColor(0xFF60F0D0)
                        .append(Component.literal("◆").withColor(0xFF2FD8B8));
                // On the upgrade tab the level text comes before the price; offer rows have an
                // empty subtitle, so only the price is drawn.
                g.text(font, tab == 1 ? row.sub.copy().append(" ").append(price) : price,
                        rx + 19, row.y + 10, 0xFFB0C0D0, false);
            }
        }
    }

    /**
     * Coordinates here are relative to the panel origin, unlike extractBackground, which adds
     * leftPos and topPos itself.
     */
    protected void extractLabels(GuiGraphicsExtractor g, int mouseX, int mouseY) {
        g.text(font, title, 8, 7, 0xFFFFF0D0, true);
        g.text(font, Component.translatable("gui.quaverix.shop.sell_crate"), 8, 20, 0xFF3A2414, false);
        g.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0xFF3A2414, false);
        g.text(font, Component.translatable("gui.quaverix.shop.value", menu.crateValue()), 68, 76, 0xFF1A4A3A, false);

        int balance = minecraft.player == null ? 0 : SellLogic.balance(minecraft.player);
        g.item(new ItemStack(ModItems.SCALITE_SHARD), 66, 92);
        g.text(font, Component.translatable("gui.quaverix.shop.balance", balance),
                84, 96, 0xFF1A4A3A, false);

        // Uses the same page formula as init, so the label agrees with the arrow buttons.
        int count = tab == 0 ? ShopCatalog.OFFERS.size() : Upgrade.values().length;
        int pages = Math.max(1, (count + ROWS - 1) / ROWS);
        if (pages > 1) {
            Component p = Component.translatable("gui.quaverix.shop.page", page + 1, pages);
            // Centered at RIGHT_X + 71, the midpoint between the left edge of "<" (offset 0) and
            // the right edge of ">" (offset 142).
            g.text(font, p, RIGHT_X + 71 - font.width(p) / 2, LIST_Y + ROWS * ROW_H + 6, 0xFFB0C0D0, false);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(g, mouseX, mouseY, partialTick);
        for (Row row : rows) {
            int rx = leftPos + RIGHT_X;
            // The hover box matches the row background fill: 110 wide and ROW_H - 2 tall.
            if (mouseX >= rx && mouseX < rx + 110 && mouseY >= row.y && mouseY < row.y + ROW_H - 2) {
                if (tab == 0) {
                    g.setTooltipForNextFrame(font, row.icon, mouseX, mouseY);
                } else {
                    // Gets the upgrade index back by subtracting BUTTON_UPGRADE from the row's
                    // button id.
                    Upgrade u = Upgrade.values()[row.buttonId - ShopMenu.BUTTON_UPGRADE];
                    g.setTooltipForNextFrame(font, List.of(u.displayName(), u.description()),
                            Optional.empty(), mouseX, mouseY);
                }
            }
        }
    }
}
