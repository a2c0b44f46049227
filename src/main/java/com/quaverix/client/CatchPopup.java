/*
 * Client HUD toast for the latest catch, driven entirely by static state. show() stores the
 * payload, builds the icon stack and resets the counter. tick(), called every client tick,
 * advances the counter and clears the toast after DURATION ticks. render() draws it each frame,
 * using the partial tick to slide it smoothly. A new catch replaces whatever is on screen and
 * restarts the animation.
 */
package com.quaverix.client;

import com.quaverix.fish.CatchLogic;
import com.quaverix.fish.FishSpecies;
import com.quaverix.fish.SizeClass;
import com.quaverix.net.CatchNotifyPayload;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

/** Slide-in HUD toast for each catch. Pure client state fed by the payload. */
public final class CatchPopup {

    /**
     * Lifetime in game ticks; at 20 ticks per second this is 5.5 seconds.
     */
    private static final int DURATION = 110;

    private static CatchNotifyPayload current;
    private static ItemStack icon = ItemStack.EMPTY;
    private static int ticks;

    private CatchPopup() {}

    public static void show(final CatchNotifyPayload payload) {
        final FishSpecies species = FishSpecies.byId(payload.species());
        // Unknown species ids are dropped and leave the current toast alone, so current always
        // names a species that byId can resolve inside render.
        if (species == null) {
            return;
        }
        current = payload;
        icon = CatchLogic.createStack(species, SizeClass.byId(payload.size()));
        ticks = 0;
    }

    public static void tick() {
        // The counter only advances while a toast is showing, and the toast is cleared once ticks
        // reaches DURATION + 1.
        if (current != null && ++ticks > DURATION) {
            current = null;
        }
    }

    public static void render(final GuiGraphicsExtractor g, final DeltaTracker delta) {
        if (current == null) {
            return;
        }
        final Minecraft mc = Minecraft.getInstance();
        final FishSpecies species = FishSpecies.byId(current.species());
        final Font font = mc.font;
        // Fractional tick count, so the slide moves smoothly between ticks.
        final float t = ticks + delta.getGameTimeDeltaPartialTick(false);
        // Slide in over 8 ticks, out over the last 10 ticks.
        float slide = t < 8 ? t / 8f : (t > DURATION - 10 ? Math.max(0f, (DURATION - t) / 10f) : 1f);
        // Quadratic ease-out of 1 - (1 - s)^2: at t = 4 the raw slide of 0.5 becomes 0.75, and at
        // t = 105 the exit value (110 - 105) / 10 = 0.5 also becomes 0.75.
        slide = 1f - (1f - slide) * (1f - slide); // ease-out
        final int w = 210;
        final int h = 46;
        final int x = (g.guiWidth() - w) / 2;
        // Slide 0 places the box at -50, fully above the screen edge, and slide 1 places it at y =
        // 6.
        final int y = (int) Mth.lerp(slide, -h - 4, 6);

        final int color = species.rarity().color;
        // A border one pixel larger on each side; OR-ing 0xFF000000 forces full alpha onto the
        // rarity colour.
        g.fill(x - 1, y - 1, x + w + 1, y + h + 1, 0xFF000000 | color);
        g.fillGradient(x, y, x + w, y + h, 0xF0101820, 0xF0203040);
        g.fill(x, y, x + w, y + 2, 0xFF000000 | color);

        // The push/pop pair confines the 2x scale to the icon, so the 16 px item draws at 32 px.
        g.pose().pushMatrix();
        g.pose().translate(x + 6, y + 7);
        g.pose().scale(2f, 2f);
        g.item(icon, 0, 0);
        g.pose().popMatrix();

        final int tx = x + 44;
        final Component top = current.isNew()
                ? Component.translatable("hud.quaverix.new_species")
                : Component.translatable("hud.quaverix.caught");
        // New species flash between yellow and orange every 4 ticks; (int) t is divided by 4 and
        // the parity picks the colour.
        final int topColor = current.isNew() ? ((int) t / 4 % 2 == 0 ? 0xFFFFE040 : 0xFFFFA000) : 0xFFB0C0D0;
        g.text(font, top, tx, y + 5, topColor, true);
        g.text(font, icon.getHoverName(), tx, y + 16, 0xFF000000 | color, true);

        // For example, 150000 g shows "150 kg", 2500 g shows "2.50 kg" and 800 g shows "800 g";
        // String.format uses the default locale's decimal separator.
        String kg = current.grams() >= 100000 ? String.format("%.0f kg", current.grams() / 1000f)
                : current.grams() >= 1000 ? String.format("%.2f kg", current.grams() / 1000f)
                : current.grams() + " g";
        final Component info = species.rarity().displayName()
                .append(Component.literal("  ·  ").withColor(0xFF808080))
                .append(SizeClass.byId(current.size()).displayName())
                .append(Component.literal("  ·  " + kg).withColor(0xFFE0E0E0));
        g.text(font, info, tx, y + 27, 0xFFFFFFFF, true);

        final String journal = current.caught() + "/" + current.total();
        g.text(font, journal, x + w - font.width(journal) - 5, y + 5, 0xFF7090A0, false);
        // Completion bar.
        final int barW = w - 50;
        g.fill(tx, y + 39, tx + barW, y + 41, 0xFF303840);
        // Filled width scales with progress; with barW 160, caught 12 and total 40 it is 48 px,
        // and Math.max keeps a total of 0 from dividing by zero.
        g.fill(tx, y + 39, tx + barW * current.caught() / Math.max(1, current.total()), y + 41, 0xFF40E0C0);
    }
}
