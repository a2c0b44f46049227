// Stand-in for Minecraft's Minecraft: the client of the single-player game, its screen, HUD and ticks.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Queue;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;

public class Minecraft {

    public static final int GUI_WIDTH = 480;
    public static final int GUI_HEIGHT = 270;
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
    /** The one player, both sides; set by the game when the player joins. */
    public Player player;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private double mouseX;
    private double mouseY;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Runs the task at the next tick or frame, whichever comes first. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    private void runTasks() {
        for (Runnable r; (r = tasks.poll()) != null; ) {
            r.run();
        }
    }

    public Screen getScreen() {
        return gui.getScreen();
    }

    public void setScreen(Screen screen) {
        gui.setScreen(screen);
    }

    /** As Escape: the open screen's onClose. Whether a screen was open. */
    public boolean closeScreen() {
        final Screen screen = getScreen();
        if (screen != null) {
            screen.onClose();
        }
        return screen != null;
    }

    /** The client tick: queued tasks, the screen's tick, then END_CLIENT_TICK. */
    public void tick() {
        runTasks();
        if (getScreen() != null) {
            getScreen().tick();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void mouseMoved(double x, double y) {
        mouseX = x;
        mouseY = y;
    }

    /** A left click on the open screen at GUI coordinates; says what it hit and whether anything took it. */
    public String click(double x, double y, boolean shift) {
        mouseMoved(x, y);
        final Screen screen = getScreen();
        if (screen == null) {
            return "no screen open";
        }
        final String hit = screen.describeAt(x, y);
        final boolean taken = screen.mouseClicked(new MouseButtonEvent(x, y, 0, shift), false);
        runTasks();
        return taken ? hit : hit + " (nothing happened)";
    }

    /** The open screen, then the HUD elements, then the tooltip, at the mouse position. */
    public BufferedImage draw(int mouseX, int mouseY) {
        runTasks();
        final BufferedImage image = new BufferedImage(GUI_WIDTH, GUI_HEIGHT, BufferedImage.TYPE_INT_ARGB);
        final GuiGraphicsExtractor g = new GuiGraphicsExtractor(image);
        g.fill(0, 0, GUI_WIDTH, GUI_HEIGHT, 0xFF4A6A8A); // where the world would be
        if (getScreen() != null) {
            getScreen().extractRenderState(g, mouseX, mouseY, 0f);
        }
        for (HudElement e : HudElementRegistry.elements().values()) {
            e.render(g, DeltaTracker.ZERO);
        }
        g.renderDeferredElements();
        return image;
    }

    public BufferedImage draw() {
        return draw((int) mouseX, (int) mouseY);
    }

    public void saveScreenshot(Path png) throws IOException {
        ImageIO.write(draw(), "png", png.toFile());
    }
}
