// Stand-in for Minecraft's AbstractContainerScreen: a screen over a menu, drawing its slots and clicking them.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {

    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int imageWidth;
    protected int imageHeight;
    protected int leftPos;
    protected int topPos;
    protected int inventoryLabelX = 8;
    protected int inventoryLabelY;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title, int imageWidth, int imageHeight) {
        super(title);
        this.menu = menu;
        this.playerInventoryTitle = Component.translatable("container.inventory");
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.inventoryLabelY = imageHeight - 94;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    /** Ticks while the player's menu is this one; closes when the menu was closed on the server side. */
    @Override
    public void tick() {
        final Player player = minecraft.player;
        if (player != null && player.containerMenu != menu) {
            minecraft.setScreen(null);
        } else {
            containerTick();
        }
    }

    protected void containerTick() {
    }

    /** Background and widgets, then the slots' items, the labels and the carried item, the slot tooltip. */
    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(g, mouseX, mouseY, partialTick);
        final Slot hovered = slotAt(mouseX, mouseY);
        g.pose().pushMatrix();
        g.pose().translate(leftPos, topPos);
        for (Slot slot : menu.slots) {
            g.item(slot.getItem(), slot.x, slot.y);
            g.itemDecorations(font, slot.getItem(), slot.x, slot.y);
            if (slot == hovered) {
                g.fill(slot.x, slot.y, slot.x + 16, slot.y + 16, 0x80FFFFFF);
            }
        }
        extractLabels(g, mouseX, mouseY);
        g.pose().popMatrix();
        final ItemStack carried = menu.getCarried();
        if (!carried.isEmpty()) {
            g.item(carried, mouseX - 8, mouseY - 8);
            g.itemDecorations(font, carried, mouseX - 8, mouseY - 8);
        } else if (hovered != null && hovered.hasItem()) {
            g.setTooltipForNextFrame(font, hovered.getItem(), mouseX, mouseY);
        }
    }

    protected void extractLabels(GuiGraphicsExtractor g, int mouseX, int mouseY) {
        g.text(font, title, 8, 6, 0xFF404040, false);
        g.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0xFF404040, false);
    }

    private Slot slotAt(double x, double y) {
        for (Slot slot : menu.slots) {
            if (x >= leftPos + slot.x - 1 && x < leftPos + slot.x + 17 && y >= topPos + slot.y - 1 && y < topPos + slot.y + 17) {
                return slot;
            }
        }
        return null;
    }

    /** Buttons first; else the slot under the mouse is clicked in the menu (shift: quick move). */
    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (super.mouseClicked(event, doubleClick)) {
            return true;
        }
        final Slot slot = slotAt(event.x(), event.y());
        if (slot == null || minecraft.player == null) {
            return false;
        }
        menu.clicked(menu.slots.indexOf(slot), event.button(),
                event.hasShiftDown() ? ClickType.QUICK_MOVE : ClickType.PICKUP, minecraft.player);
        return true;
    }

    @Override
    public String describeAt(double x, double y) {
        final Slot slot = slotAt(x, y);
        if (slot == null) {
            return super.describeAt(x, y);
        }
        final ItemStack stack = slot.getItem();
        return "slot " + menu.slots.indexOf(slot) + ": "
                + (stack.isEmpty() ? "empty" : stack.getCount() + " " + stack.getHoverName().getString());
    }

    /** Closing: the player's menu, if still this one, is closed (removed; no menu open). */
    @Override
    public void removed() {
        if (minecraft.player != null && minecraft.player.containerMenu == menu) {
            minecraft.player.closeContainer();
        }
    }
}
