// Stand-in for Minecraft: the client, its screen and HUD.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.rendering.v1.hud.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.*;

public class Minecraft {
	static final Minecraft INSTANCE = new Minecraft();
	public final Gui gui = new Gui();
	public final Font font = new Font();
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
	public Player player;
	Screen screen;
	double mouseX, mouseY;

	public static Minecraft getInstance() { return INSTANCE; }
	public void execute(Runnable r) { r.run(); } // always on the client thread
	public Screen getScreen() { return screen; }

	public void setScreen(Screen s) {
		if (screen != null) screen.removed();
		screen = s;
		// A null screen stays null here; the game itself opens the title screen when no world is
		// loaded.
		if (s != null) s.init(480, 270);
	}

	public void closeScreen() { if (screen != null) screen.onClose(); }

	public void tick() {
		if (screen != null) screen.tick();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	public void mouseMoved(double x, double y) {
		mouseX = x;
		mouseY = y;
	}

	public String click(double x, double y, boolean shift) {
		mouseMoved(x, y);
		if (screen == null) return "no screen open";
		String hit = screen.describeAt(x, y);
		return screen.mouseClicked(new net.minecraft.client.input.MouseButtonEvent(x, y, 0, shift), false) ? hit : hit + " (nothing happened)";
	}

	public void saveScreenshot(java.nio.file.Path png) throws java.io.IOException {
		javax.imageio.ImageIO.write(draw(), "png", png.toFile());
	}

	public java.awt.image.BufferedImage draw() {
		var image = new java.awt.image.BufferedImage(480, 270, 2);
		var g = new GuiGraphicsExtractor(image);
		g.fill(0, 0, 480, 270, 0xFF4A6A8A);
		if (screen != null) screen.extractRenderState(g, (int) mouseX, (int) mouseY, 0);
		for (HudElement e : HudElementRegistry.elements().values()) e.render(g, b -> 0);
		return image;
	}
}
