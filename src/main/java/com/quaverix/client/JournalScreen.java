/*
 * Journal screen that lays out every species in FishSpeciesData.ALL in an 8-column grid. Caught
 * species show their item icon and uncaught ones a silhouette texture, beside a detail page. init
 * positions the panel, and extractRenderState recounts completion from the player's AnglerData
 * every frame. mouseClicked uses the same cell geometry to set the selected species. A hovered
 * cell takes priority over the selection in the detail page. The screen does not pause the game.
 */
package com.quaverix.client;

import com.quaverix.QuaveRix;
import com.quaverix.data.AnglerData;
import com.quaverix.fish.CatchLogic;
import com.quaverix.fish.FishSpecies;
import com.quaverix.fish.FishSpeciesData;
import com.quaverix.fish.Habitat;
import com.quaverix.fish.SizeClass;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

/** Reference journal/dex: silhouettes for locked fish, stats for caught ones. */
public class JournalScreen extends Screen {

    /**
     * Cells repeat every CELL pixels, but each draws only CELL - 2 pixels square, leaving a 2 px
     * gap.
     */
    private static final int COLS = 8;
    private static final int CELL = 22;
    private static final int W = 330;
    private static final int H = 212;

    private int left;
    private int top;
    /**
     * May be null, in which case the detail page shows a prompt instead.
     */
    private FishSpecies selected;

    public JournalScreen() {
        super(Component.translatable("gui.quaverix.journal.title"));
    }

    @Override
    protected void init() {
        // Recomputed on every init, which Screen also runs on resize, so the panel stays centred.
        left = (width - W) / 2;
        top = (height - H) / 2;
    }

    private AnglerData data() {
        // Without a player the empty data is used, so every species counts as uncaught.
        return minecraft.player == null ? AnglerData.EMPTY : CatchLogic.data(minecraft.player);
    }

    @Override
    public void extractRenderState(final GuiGraphicsExtractor g, final int mouseX, final int mouseY, final float partialTick) {
        super.extractRenderState(g, mouseX, mouseY, partialTick);
        final AnglerData data = data();
        final int total = FishSpeciesData.ALL.size();
        int caught = 0;
        for (final FishSpecies s : FishSpeciesData.ALL) {
            if (data.hasCaught(s.id())) {
                caught++;
            }
        }
        // Integer division truncates; 7 of 30 caught shows 23%.
        final int pct = caught * 100 / total;

        // Book-ish panel.
        g.fill(left - 3, top - 3, left + W + 3, top + H + 3, 0xFF1A2A3A);
        g.fill(left, top, left + W, top + H, 0xFFEDE3C8);
        // A vertical divider between the grid and the detail page, which starts at left + 194.
        g.fill(left + 184, top + 4, left + 186, top + H - 4, 0xFFC8B890);
        g.outline(left, top, W, H, 0xFF6A5030);

        // Header.
        g.text(font, title, left + 8, top + 7, 0xFF2A3A4A, false);
        final Component pctText = Component.translatable("gui.quaverix.journal.completion", pct);
        final int pctColor = pct >= 100 ? 0xFFD08000 : 0xFF2A6A5A;
        // Right-aligned so that the text ends at left + 178.
        g.text(font, pctText, left + 178 - font.width(pctText), top + 7, pctColor, false);
        // Completion bar.
        final int barX = left + 8;
        final int barW = 170;
        g.fill(barX, top + 18, barX + barW, top + 22, 0xFFB8A880);
        // The filled part is proportional; 7 of 30 gives 170 * 7 / 30 = 39 px.
        g.fill(barX, top + 18, barX + barW * caught / total, top + 22, pct >= 100 ? 0xFFF0B020 : 0xFF30B0A0);

        // Grid.
        FishSpecies hovered = null;
        final List<FishSpecies> all = FishSpeciesData.ALL;
        for (int i = 0; i < all.size(); i++) {
            final FishSpecies s = all.get(i);
            // For example, index 10 maps to column 2, row 1, giving cx = left + 52 and cy = top +
            // 50.
            final int cx = left + 8 + (i % COLS) * CELL;
            final int cy = top + 28 + (i / COLS) * CELL;
            final boolean got = data.hasCaught(s.id());
            // The hit box excludes the 2 px gap and must match the test in mouseClicked.
            final boolean hover = mouseX >= cx && mouseX < cx + CELL - 2 && mouseY >= cy && mouseY < cy + CELL - 2;
            int bg = got ? 0xFFF8F0DC : 0xFFD8CCAC;
            // The selection highlight replaces the caught or uncaught background colour.
            if (s == selected) {
                bg = 0xFFFFF4B0;
            }
            g.fill(cx, cy, cx + CELL - 2, cy + CELL - 2, bg);
            g.outline(cx, cy, CELL - 2, CELL - 2, got ? 0xFF000000 | s.rarity().color : 0xFFA89870);
            if (got) {
                g.item(new ItemStack(s.item()), cx + 2, cy + 2);
            } else {
                // Each species needs a silhouette texture named after its id.
                g.blit(RenderPipelines.GUI_TEXTURED, QuaveRix.id("textures/gui/silhouette/" + s.id() + ".png"), cx + 2, cy + 2, 0f, 0f, 16, 16, 16, 16);
            }
            if (hover) {
                hovered = s;
                g.fill(cx, cy, cx + CELL - 2, cy + CELL - 2, 0x40FFFFFF);
            }
        }

        // Detail panel.
        final FishSpecies show = hovered != null ? hovered : selected;
        drawDetails(g, show, data);

        // Footer.
        final Component count = Component.translatable("gui.quaverix.journal.species", caught, total);
        g.text(font, count, left + 8, top + H - 12, 0xFF6A5A40, false);
    }

    private void drawDetails(final GuiGraphicsExtractor g, final FishSpecies s, final AnglerData data) {
        final int x = left + 194;
        int y = top + 10;
        final int w = 128;
        // With no species to show, a prompt is wrapped to the page width and drawn instead.
        if (s == null) {
            for (final FormattedCharSequence line : font.split(Component.literal("Hover over a fish to see its entry. Catch every species to reach 100%!"), w)) {
                g.text(font, line, x, y, 0xFF6A5A40, false);
                y += 10;
            }
            return;
        }
        final boolean got = data.hasCaught(s.id());
        // The 36 px frame holds the 2x-scaled 16 px icon (32 px) with a 2 px margin.
        g.fill(x, y, x + 36, y + 36, 0xFFF8F0DC);
        g.outline(x, y, 36, 36, 0xFF000000 | s.rarity().color);
        g.pose().pushMatrix();
        g.pose().translate(x + 2, y + 2);
        g.pose().scale(2f, 2f);
        if (got) {
            g.item(new ItemStack(s.item()), 0, 0);
        } else {
            g.blit(RenderPipelines.GUI_TEXTURED, QuaveRix.id("textures/gui/silhouette/" + s.id() + ".png"), 0, 0, 0f, 0f, 16, 16, 16, 16);
        }
        g.pose().popMatrix();

        // The names of uncaught species stay hidden behind a generic translation.
        final Component name = got ? new ItemStack(s.item()).getHoverName() : Component.translatable("gui.quaverix.journal.unknown");
        int ty = y + 2;
        for (final FormattedCharSequence line : font.split(name, w - 40)) {
            g.text(font, line, x + 40, ty, got ? 0xFF000000 | darken(s.rarity().color) : 0xFF6A5A40, false);
            ty += 10;
        }
        // Placed below any wrapped name lines, but never higher than 24 px below the frame top.
        g.text(font, s.rarity().displayName().withColor(0xFF000000 | darken(s.rarity().color)), x + 40, Math.max(ty, y + 24), 0xFFFFFFFF, false);
        // Moves the cursor past the 36 px frame plus a 6 px gap.
        y += 42;

        // Habitat / conditions.
        final MutableComponent habitats = Component.empty();
        // The first flag joins habitat names with commas without leaving a trailing separator.
        boolean first = true;
        for (final Habitat h : s.habitats()) {
            if (!first) {
                habitats.append(", ");
            }
            habitats.append(h.displayName());
            first = false;
        }
        y = wrap(g, Component.translatable("tooltip.quaverix.habitat", habitats), x, y, w, 0xFF2A5A6A);
        // Time and weather lines appear only when the species is restricted. The key suffix is the
        // enum name lowercased with Locale.ROOT, so it does not vary with the system locale.
        if (s.time() != FishSpecies.Time.ANY) {
            y = wrap(g, Component.translatable("time.quaverix." + s.time().name().toLowerCase(Locale.ROOT)), x, y, w, 0xFF2A5A6A);
        }
        if (s.weather() != FishSpecies.Weather.ANY) {
            y = wrap(g, Component.translatable("weather.quaverix." + s.weather().name().toLowerCase(Locale.ROOT)), x, y, w, 0xFF2A5A6A);
        }
        y += 4;
        if (got) {
            // Read only after hasCaught reported this species.
            final AnglerData.JournalEntry e = data.journal().get(s.id());
            y = wrap(g, Component.translatable("gui.quaverix.journal.caught", e.count()), x, y, w, 0xFF3A3A3A);
            // Unlike the HUD toast, weights of 100 kg and above still show two decimals here.
            final String kg = e.bestGrams() >= 1000 ? String.format("%.2f kg", e.bestGrams() / 1000f) : e.bestGrams() + " g";
            y = wrap(g, Component.translatable("gui.quaverix.journal.best", Component.literal(kg + " (").append(SizeClass.byId(e.bestSize()).displayName()).append(")")), x, y, w, 0xFF3A3A3A);
            y += 4;
            wrap(g, Component.translatable(s.descriptionKey()), x, y, w, 0xFF5A4A30);
        } else {
            wrap(g, Component.translatable("gui.quaverix.journal.hint"), x, y, w, 0xFF8A7A60);
        }
    }

    private int wrap(final GuiGraphicsExtractor g, final Component text, final int x, int y, final int w, final int color) {
        for (final FormattedCharSequence line : font.split(text, w)) {
            g.text(font, line, x, y, color, false);
            y += 10;
        }
        return y;
    }

    /**
     * Scales each channel to 60% and drops alpha. For example, 0xFFAA00 becomes 0x996600 (255 to
     * 153, 170 to 102), and callers OR the alpha back in.
     */
    private static int darken(final int rgb) {
        final int r = (rgb >> 16 & 255) * 6 / 10;
        final int g = (rgb >> 8 & 255) * 6 / 10;
        final int b = (rgb & 255) * 6 / 10;
        return r << 16 | g << 8 | b;
    }

    @Override
    public boolean mouseClicked(final MouseButtonEvent event, final boolean doubleClick) {
        // Reuses the grid geometry; a click on a cell selects it and consumes the event, and other
        // clicks fall through to Screen.
        final List<FishSpecies> all = FishSpeciesData.ALL;
        for (int i = 0; i < all.size(); i++) {
            final int cx = left + 8 + (i % COLS) * CELL;
            final int cy = top + 28 + (i / COLS) * CELL;
            if (event.x() >= cx && event.x() < cx + CELL - 2 && event.y() >= cy && event.y() < cy + CELL - 2) {
                selected = all.get(i);
                return true;
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    /** The game keeps running while the journal is open. */
    @Override
    public boolean isPauseScreen() {
        return false;
    }

    /** Preselects the species with the given id. */
    public void select(final String speciesId) {
        // An id that byId cannot resolve leaves nothing selected, so the prompt is shown.
        selected = FishSpecies.byId(speciesId);
    }
}
