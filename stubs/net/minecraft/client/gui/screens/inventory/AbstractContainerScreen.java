// Stand-in for AbstractContainerScreen: slots drawn and clicked.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected final Component playerInventoryTitle = Component.translatable("container.inventory");
	protected int imageWidth, imageHeight, leftPos, topPos, inventoryLabelX = 8, inventoryLabelY;

	protected AbstractContainerScreen(T menu, Inventory inv, Component title, int w, int h) {
		super(title);
		this.menu = menu;
		imageWidth = w;
		imageHeight = h;
	}

	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	protected void containerTick() {}
	protected void extractLabels(GuiGraphicsExtractor g, int mx, int my) {}

	public void tick() {
		if (minecraft.player.containerMenu != menu) minecraft.setScreen(null);
		else containerTick();
	}

	public void removed() { if (minecraft.player.containerMenu == menu) minecraft.player.closeContainer(); }

	public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float pt) {
		super.extractRenderState(g, mx, my, pt);
		g.pose().pushMatrix().translate(leftPos, topPos);
		// Draws only items and labels; the real screen also draws its background, the slot
		// highlight and the carried stack.
		for (Slot s : menu.slots) g.item(s.getItem(), s.x, s.y);
		extractLabels(g, mx, my);
		g.pose().popMatrix();
	}

	Slot slotAt(double x, double y) {
		x -= leftPos;
		y -= topPos;
		for (Slot s : menu.slots) if (x > s.x - 2 && x < s.x + 17 && y > s.y - 2 && y < s.y + 17) return s;
		return null;
	}

	public boolean mouseClicked(MouseButtonEvent e, boolean doubleClick) {
		Slot s = slotAt(e.x(), e.y());
		if (super.mouseClicked(e, doubleClick)) return true;
		// Only pickup and shift quick-move; the real screen also handles dragging, throwing,
		// cloning and double-click collecting.
		if (s != null) menu.clicked(s.index, e.button(), e.hasShiftDown() ? ClickType.QUICK_MOVE : ClickType.PICKUP, minecraft.player);
		return s != null;
	}

	public String describeAt(double x, double y) {
		Slot s = slotAt(x, y);
		if (s == null) return super.describeAt(x, y);
		var i = s.getItem();
		return "slot " + s.index + ": " + (i.isEmpty() ? "empty" : i.getCount() + " " + i.getHoverName().getString());
	}
}
