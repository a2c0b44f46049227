// Stand-in for Button: a clickable box; its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class Button {
	public boolean active = true;
	int x, y, w, h;
	final Component message;
	final OnPress onPress;

	Button(Component m, OnPress p) {
		message = m;
		onPress = p;
	}

	/**
	 * Returns the button itself, not a separate Button.Builder as in the real class.
	 */
	public static Button builder(Component m, OnPress p) { return new Button(m, p); }
	public Button build() { return this; }
	public Component getMessage() { return message; }
	public boolean isMouseOver(double mx, double my) { return mx >= x && my >= y && mx < x + w && my < y + h; }
	public void onPress() { onPress.onPress(this); }

	public Button bounds(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		return this;
	}

	public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float pt) {
		g.fill(x, y, x + w, y + h, active ? 0xFF707070 : 0xFF383838);
		Font f = new Font();
		g.text(f, message, x + (w - f.width(message)) / 2, y + (h - 8) / 2, -1, false);
	}

	public interface OnPress {
		void onPress(Button b);
	}
}
