// Stand-in for Minecraft's Font: measures and word-wraps text set in a Java2D font, 9 pixels a line.
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.FormattedCharSequence.Run;

public class Font {

    public final int lineHeight = 9;
    private final FontMetrics[] metrics = new FontMetrics[4]; // plain, bold, italic, both

    public Font() {
        for (int i = 0; i < 4; i++) {
            metrics[i] = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics()
                    .getFontMetrics(new java.awt.Font(java.awt.Font.SANS_SERIF, i, 9));
        }
    }

    java.awt.Font awtFont(Style style) {
        return metrics[(style.isBold() ? 1 : 0) | (style.formats().contains(ChatFormatting.ITALIC) ? 2 : 0)].getFont();
    }

    int width(String text, Style style) {
        final FontMetrics m = metrics[awtFont(style).getStyle()];
        return text.chars().map(m::charWidth).sum();
    }

    public int width(String text) {
        return width(text, Style.EMPTY);
    }

    public int width(Component text) {
        return width(FormattedCharSequence.of(text));
    }

    public int width(FormattedCharSequence text) {
        return text.runs().stream().mapToInt(r -> width(r.text(), r.style())).sum();
    }

    public String plainSubstrByWidth(String text, int maxWidth) {
        int end = 0;
        while (end < text.length() && width(text.substring(0, end + 1)) <= maxWidth) {
            end++;
        }
        return text.substring(0, end);
    }

    /** Word-wraps the text into lines at most maxWidth wide, breaking at spaces and newlines. */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        final StringBuilder chars = new StringBuilder();
        final List<Style> styles = new ArrayList<>();
        for (Run r : FormattedCharSequence.of(text).runs()) {
            chars.append(r.text());
            r.text().chars().forEach(c -> styles.add(r.style()));
        }
        final List<FormattedCharSequence> lines = new ArrayList<>();
        for (int start = 0, n = chars.length(); start < n; ) {
            int i = start;
            int space = -1;
            for (int w = 0; i < n && chars.charAt(i) != '\n'; i++) {
                w += width(chars.substring(i, i + 1), styles.get(i));
                if (w > maxWidth && i > start) {
                    break;
                }
                space = chars.charAt(i) == ' ' ? i : space;
            }
            int end = i;
            int next = i + 1; // past the newline or space it broke at
            if (i < n && chars.charAt(i) != '\n' && chars.charAt(i) != ' ') {
                end = space > start ? space : i;
                next = space > start ? space + 1 : i;
            }
            final List<Run> runs = new ArrayList<>();
            for (int j = start; j < end; j++) {
                final int k = j;
                while (j + 1 < end && styles.get(j + 1).equals(styles.get(k))) {
                    j++;
                }
                runs.add(new Run(chars.substring(k, j + 1), styles.get(k)));
            }
            lines.add(new FormattedCharSequence(runs));
            start = next;
        }
        return lines;
    }
}
