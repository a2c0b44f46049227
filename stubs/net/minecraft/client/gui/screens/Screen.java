// Stand-in for Screen: a GUI with buttons.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft = Minecraft.getInstance();
	protected Font font = minecraft.font;
	public int width, height;
	final List<Button> buttons = new ArrayList<>();

	protected Screen(Component title) { this.title = title; }
	public Component getTitle() { return title; }
	protected void init() {}
	public void tick() {}
	public boolean isPauseScreen() { return true; }
	public void onClose() { minecraft.setScreen(null); }
	public void removed() {}

	public final void init(int w, int h) {
		width = w;
		height = h;
		rebuildWidgets();
	}

	protected void rebuildWidgets() {
		buttons.clear();
		init();
	}

	protected <T extends Button> T addRenderableWidget(T b) {
		buttons.add(b);
		return b;
	}

	public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float pt) {
		extractBackground(g, mx, my, pt);
		for (Button b : buttons) b.extractRenderState(g, mx, my, pt);
	}

	/**
	 * A flat translucent fill; the real screen draws a blurred or gradient backdrop.
	 */
	public void extractBackground(GuiGraphicsExtractor g, int mx, int my, float pt) { g.fill(0, 0, width, height, 0xC0101010); }

	Button at(double x, double y) {
		for (Button b : buttons) if (b.isMouseOver(x, y)) return b;
		return null;
	}

	/**
	 * Only presses the active button under the pointer, with no focus or dragging as in the real
	 * class.
	 */
	public boolean mouseClicked(MouseButtonEvent e, boolean doubleClick) {
		Button b = at(e.x(), e.y());
		if (b != null && b.active) b.onPress();
		return b != null && b.active;
	}

	public String describeAt(double x, double y) {
		Button b = at(x, y);
		return b == null ? getClass().getSimpleName() : "button \"" + b.getMessage().getString() + "\"";
	}
}
