// Stand-in for GuiGraphicsExtractor: draws into a Java2D image.
package net.minecraft.client.gui;

import java.awt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix3x2fStack;

public class GuiGraphicsExtractor {
	final Graphics2D g;
	final Matrix3x2fStack pose = new Matrix3x2fStack(9);

	public GuiGraphicsExtractor(java.awt.image.BufferedImage i) {
		g = i.createGraphics();
		g.setFont(Font.AWT);
	}

	public Matrix3x2fStack pose() { return pose; }
	/**
	 * Fixed at 480 here; the real method returns the scaled window width.
	 */
	public int guiWidth() { return 480; }

	Graphics2D g(int argb) {
		g.setTransform(new java.awt.geom.AffineTransform(pose.get(new float[6])));
		g.setColor(new Color(argb, true));
		return g;
	}

	public void fill(int x1, int y1, int x2, int y2, int c) { g(c).fillRect(x1, y1, x2 - x1, y2 - y1); }
	public void outline(int x, int y, int w, int h, int c) { g(c).drawRect(x, y, w - 1, h - 1); }

	public void fillGradient(int x1, int y1, int x2, int y2, int top, int bottom) {
		g(0).setPaint(new GradientPaint(0, y1, new Color(top, true), 0, y2, new Color(bottom, true)));
		g.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	public void text(Font f, String s, int x, int y, int c, boolean shadow) { text(f, Component.literal(s), x, y, c, shadow); }
	public void text(Font f, Component s, int x, int y, int c, boolean shadow) { text(f, FormattedCharSequence.of(s), x, y, c, shadow); }

	// No shadows.
	public void text(Font f, FormattedCharSequence s, int x, int y, int c, boolean shadow) {
		for (var r : s.runs()) {
			g(r.color() == null ? c : c & 0xFF000000 | r.color()).drawString(r.text(), x, y + 7);
			x += f.width(r.text());
		}
	}

	public void item(ItemStack stack, int x, int y) {
		if (stack.isEmpty()) return;
		String s = stack.getHoverName().getString() + " ";
		// Draws a tinted square with the name's first letter instead of the item model that the
		// real class renders.
		fill(x + 1, y + 1, x + 15, y + 15, Color.HSBtoRGB(s.hashCode() / 3e4f, 0.5f, 0.8f));
		text(new Font(), s.substring(0, 1), x + 5, y + 4, -1, false);
	}

	// The whole texture, scaled; nothing if it is missing.
	public void blit(net.minecraft.client.renderer.RenderPipelines p, net.minecraft.resources.Identifier t, int x, int y, float u, float v, int w, int h, int tw, int th) {
		try {
			g(0).drawImage(javax.imageio.ImageIO.read(getClass().getResource("/assets/" + t.getNamespace() + "/" + t.getPath())), x, y, w, h, null);
		} catch (Exception e) {}
	}

	// Tooltips are not drawn.
	public void setTooltipForNextFrame(Font f, ItemStack stack, int x, int y) {}
	public void setTooltipForNextFrame(Font f, java.util.List<Component> lines, java.util.Optional<?> image, int x, int y) {}
}
