// Stand-in for Minecraft's GuiGraphicsExtractor: draws the GUI into a Java2D image, the pose applied.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.joml.Matrix3x2fStack;

public class GuiGraphicsExtractor {

    private static final Map<Identifier, Optional<BufferedImage>> TEXTURES = new HashMap<>();

    private final BufferedImage image;
    private final Graphics2D g;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private List<Component> tooltip;
    private int tooltipX;
    private int tooltipY;

    public GuiGraphicsExtractor(BufferedImage image) {
        this.image = image;
        this.g = image.createGraphics();
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public int guiWidth() {
        return image.getWidth();
    }

    public int guiHeight() {
        return image.getHeight();
    }

    private Graphics2D g(int argb) {
        g.setTransform(new AffineTransform(pose.m00(), pose.m01(), pose.m10(), pose.m11(), pose.m20(), pose.m21()));
        g.setPaint(new Color(argb, true));
        return g;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        g(color).fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int top, int bottom) {
        g(top).setPaint(new GradientPaint(0, y1, new Color(top, true), 0, y2, new Color(bottom, true)));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void outline(int x, int y, int width, int height, int color) {
        fill(x, y, x + width, y + 1, color);
        fill(x, y + height - 1, x + width, y + height, color);
        fill(x, y + 1, x + 1, y + height - 1, color);
        fill(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        text(font, FormattedCharSequence.forward(text, Style.EMPTY), x, y, color, shadow);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        text(font, FormattedCharSequence.of(text), x, y, color, shadow);
    }

    /** Each run in its style's colour (with color's alpha) or in color; a shadow one pixel down-right. */
    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        for (FormattedCharSequence.Run r : text.runs()) {
            final int c = r.style().color() == null ? color : color & 0xFF000000 | r.style().color();
            g.setFont(font.awtFont(r.style()));
            if (shadow) {
                g(c & 0xFF000000 | (c & 0xFCFCFC) >> 2).drawString(r.text(), x + 1, y + 8);
            }
            g(c).drawString(r.text(), x, y + 7);
            x += font.width(r.text(), r.style());
        }
    }

    /** An item: a 16 x 16 square tinted from its name, with the name's first letter. */
    public void item(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) {
            final String name = stack.getHoverName().getString() + "?";
            final int tint = Color.HSBtoRGB((name.hashCode() & 0xFFFF) / 65536f, 0.5f, 0.85f);
            fill(x + 1, y + 1, x + 15, y + 15, tint);
            outline(x + 1, y + 1, 14, 14, 0xFF000000 | (tint & 0xFEFEFE) >> 1);
            final Font font = Minecraft.getInstance().font;
            final String letter = name.substring(0, 1).toUpperCase();
            text(font, letter, x + 8 - font.width(letter) / 2, y + 4, 0xFFFFFFFF, true);
        }
    }

    /** The stack's count, bottom right, when not one. */
    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        if (!stack.isEmpty() && stack.getCount() != 1) {
            final String count = String.valueOf(stack.getCount());
            text(font, count, x + 17 - font.width(count), y + 9, 0xFFFFFFFF, true);
        }
    }

    /** A region of the texture at classpath assets/namespace/path, or a blank square if there is none. */
    public void blit(RenderPipelines pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        final BufferedImage tex = TEXTURES.computeIfAbsent(texture, id -> {
            try (InputStream in = GuiGraphicsExtractor.class.getClassLoader().getResourceAsStream("assets/" + id.getNamespace() + "/" + id.getPath())) {
                return Optional.ofNullable(in == null ? null : ImageIO.read(in));
            } catch (java.io.IOException e) {
                return Optional.empty();
            }
        }).orElse(null);
        if (tex == null) {
            fill(x, y, x + width, y + height, 0xFFC0C0C0);
            return;
        }
        final float sx = (float) tex.getWidth() / textureWidth;
        final float sy = (float) tex.getHeight() / textureHeight;
        g(0).drawImage(tex, x, y, x + width, y + height, (int) (u * sx), (int) (v * sy), (int) ((u + width) * sx), (int) ((v + height) * sy), null);
    }

    /** The item's tooltip: its name, then the lines its item adds. */
    public void setTooltipForNextFrame(Font font, ItemStack stack, int x, int y) {
        final List<Component> lines = new ArrayList<>(List.of(stack.getHoverName()));
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
        setTooltipForNextFrame(font, lines, Optional.empty(), x, y);
    }

    public void setTooltipForNextFrame(Font font, List<Component> lines, Optional<?> image, int x, int y) {
        tooltip = lines;
        tooltipX = x;
        tooltipY = y;
    }

    /** Draws what waits for the end of the frame: the tooltip, its first line white, the rest grey. */
    public void renderDeferredElements() {
        if (tooltip == null || tooltip.isEmpty()) {
            return;
        }
        final Font font = Minecraft.getInstance().font;
        final int w = tooltip.stream().mapToInt(font::width).max().getAsInt();
        final int h = tooltip.size() * 10 - 2;
        final int x = Math.max(4, Math.min(tooltipX + 12, guiWidth() - w - 4));
        final int y = Math.max(4, Math.min(tooltipY - 12, guiHeight() - h - 4));
        pose.identity();
        fill(x - 3, y - 3, x + w + 3, y + h + 3, 0xF0100010);
        outline(x - 3, y - 3, w + 6, h + 6, 0xFF5000C0);
        for (int i = 0; i < tooltip.size(); i++) {
            text(font, tooltip.get(i), x, y + i * 10, i == 0 ? 0xFFFFFFFF : 0xFFA8A8A8, true);
        }
        tooltip = null;
    }
}
