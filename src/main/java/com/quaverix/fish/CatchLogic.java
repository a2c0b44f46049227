/*
 * Decides what a player catches while fishing and records the result. rollFor combines angler
 * upgrades, player luck and island difficulty into a luck value. It reads habitat tags from the
 * dimension, biome and depth through habitatsAt, then passes these with time and weather to pick,
 * which filters the roster by the rod's rarity cap and by matches. pick rolls a rarity and then a
 * species, and rollSize turns that species into a Catch. recordCatch takes a Catch, writes the
 * updated AnglerData back through setData, awards advancements, sends a notify packet and may play
 * a sound.
 */
package com.quaverix.fish;

import com.quaverix.data.AnglerData;
import com.quaverix.island.Islands;
import com.quaverix.item.ModRodItem;
import com.quaverix.net.CatchNotifyPayload;
import com.quaverix.registry.ModAttachments;
import com.quaverix.registry.ModComponents;
import com.quaverix.registry.ModItems;
import com.quaverix.registry.ModSounds;
import com.quaverix.shop.Upgrade;
import com.quaverix.util.Advancements;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

import org.jspecify.annotations.Nullable;

/** All catch resolution: habitat detection, eligibility, weighted rolls, size rolls. */
public final class CatchLogic {
    private CatchLogic() {}

    /** A rolled catch: species + rolled size. */
    public record Catch(FishSpecies species, int grams, SizeClass size) {
        /**
         * Each call makes a fresh wet roll in createStack, so two calls on the same Catch can give
         * different items; only the size class reaches the stack, not the grams.
         */
        public ItemStack toStack() {
            return createStack(species, size);
        }
    }

    /** The habitat tags a block position counts as. ANY is always included in the overworld. */
    public static EnumSet<Habitat> habitatsAt(ServerLevel level, BlockPos pos) {
        EnumSet<Habitat> set = EnumSet.noneOf(Habitat.class);
        // Nether and End return a single tag and skip ANY, so species that list only ANY or
        // overworld habitats never match there.
        if (level.dimension() == Level.NETHER) {
            set.add(Habitat.NETHER);
            return set;
        }
        if (level.dimension() == Level.END) {
            set.add(Habitat.END);
            return set;
        }
        set.add(Habitat.ANY);
        Holder<Biome> biome = level.getBiome(pos);
        boolean ocean = biome.is(BiomeTags.IS_OCEAN);
        // Every non-ocean overworld biome counts as RIVER, whatever its terrain, so each overworld
        // position has exactly one of OCEAN or RIVER.
        if (ocean) {
            set.add(Habitat.OCEAN);
        } else {
            set.add(Habitat.RIVER);
        }
        if (biome.is(BiomeTags.IS_DEEP_OCEAN)) {
            set.add(Habitat.DEEP);
        }
        // Oceans count as warm only through these biome keys; the temperature test applies only to
        // non-ocean biomes.
        if (biome.is(Biomes.WARM_OCEAN)
                || biome.is(Biomes.LUKEWARM_OCEAN)
                || biome.is(Biomes.DEEP_LUKEWARM_OCEAN)
                || (!ocean && biome.value().getBaseTemperature() >= 1.5f)) {
            set.add(Habitat.WARM);
        }
        // COLD does not depend on ocean, so a cold ocean carries both OCEAN and COLD.
        if (biome.value().getBaseTemperature() < 0.3f) {
            set.add(Habitat.COLD);
        }
        if (biome.is(Biomes.SWAMP) || biome.is(Biomes.MANGROVE_SWAMP)) {
            set.add(Habitat.SWAMP);
        }
        if (biome.is(BiomeTags.IS_JUNGLE) || biome.is(Biomes.LUSH_CAVES)) {
            set.add(Habitat.JUNGLE);
        }
        // CAVE needs a position more than 8 blocks under sea level with no sky above. With sea
        // level 63, y 54 qualifies and y 55 does not.
        if (pos.getY() < level.getSeaLevel() - 8 && !level.canSeeSky(pos.above())) {
            set.add(Habitat.CAVE);
        }
        return set;
    }

    /** Whether a species can bite right now. */
    public static boolean matches(FishSpecies s, EnumSet<Habitat> env, boolean day, boolean raining, boolean thundering) {
        // A single shared habitat is enough; a time or weather of ANY adds no restriction.
        boolean habitatOk = false;
        for (Habitat h : s.habitats()) {
            if (env.contains(h)) {
                habitatOk = true;
                break;
            }
        }
        if (!habitatOk) return false;
        if (s.time() == FishSpecies.Time.DAY && !day) return false;
        if (s.time() == FishSpecies.Time.NIGHT && day) return false;
        if (s.weather() == FishSpecies.Weather.RAIN && !raining) return false;
        if (s.weather() == FishSpecies.Weather.THUNDER && !thundering) return false;
        return true;
    }

    /** Picks one species: weighted by rarity (luck-boosted), then weighted by exclusivity within that rarity. */
    @Nullable
    public static FishSpecies pick(RandomSource random, EnumSet<Habitat> env, boolean day,
                                   boolean raining, boolean thundering, Rarity maxRarity, float luck) {
        Map<Rarity, List<FishSpecies>> pool = new EnumMap<>(Rarity.class);
        for (FishSpecies s : FishSpeciesData.ALL) {
            // The cap compares ordinals, so the order of the Rarity constants defines which
            // rarities a rod can reach.
            if (s.rarity().ordinal() > maxRarity.ordinal()) continue;
            if (matches(s, env, day, raining, thundering)) {
                pool.computeIfAbsent(s.rarity(), r -> new ArrayList<>()).add(s);
            }
        }
        // Null means nothing can bite here under the current cap, time and weather.
        if (pool.isEmpty()) return null;
        float total = 0;
        // Only rarities with at least one eligible species add weight, so an empty rarity never
        // absorbs the roll.
        for (Rarity r : pool.keySet()) {
            total += r.weightFor(luck);
        }
        float roll = random.nextFloat() * total;
        Rarity chosen = null;
        // EnumMap iterates in ordinal order. chosen ends on the last rarity if float rounding
        // leaves roll slightly positive.
        for (Rarity r : pool.keySet()) {
            roll -= r.weightFor(luck);
            chosen = r;
            if (roll <= 0) break;
        }
        List<FishSpecies> list = pool.get(chosen);
        // Exclusivity preference: time-, weather- and single-habitat fish weigh more than plain ones.
        float sum = 0;
        float[] w = new float[list.size()];
        for (int i = 0; i < list.size(); i++) {
            FishSpecies s = list.get(i);
            // A night-only, rain-only species with one specific habitat weighs 1 + 0.8 + 1.5 + 0.4
            // = 3.7, so it is 3.7 times as likely as a plain species of the same rarity.
            w[i] = 1.0f + (s.time() != FishSpecies.Time.ANY ? 0.8f : 0) + (s.weather() != FishSpecies.Weather.ANY ? 1.5f : 0)
                    + (s.habitats().size() == 1 && !s.habitats().contains(Habitat.ANY) ? 0.4f : 0);
            sum += w[i];
        }
        float r = random.nextFloat() * sum;
        for (int i = 0; i < list.size(); i++) {
            r -= w[i];
            if (r <= 0) return list.get(i);
        }
        // Reached only when rounding leaves r above zero after the last weight.
        return list.get(list.size() - 1);
    }

    /** Rolls this catch's size. Base curve is skewed small; Big Game upgrade skews large. */
    public static Catch rollSize(RandomSource random, FishSpecies species, int bigGameLevel) {
        float f = random.nextFloat();
        // The exponent pushes fractions down: a uniform 0.5 becomes about 0.392.
        f = (float) Math.pow(f, 1.35); // skew toward small
        // Each level rolls on its own. The reroll uses a milder exponent, and max means a reroll
        // can only raise the size.
        for (int i = 0; i < bigGameLevel; i++) {
            // Each level: a 35% chance of a reroll, keeping the larger fraction.
            if (random.nextFloat() < 0.35f) {
                f = Math.max(f, (float) Math.pow(random.nextFloat(), 1.1));
            }
        }
        // Linear interpolation over the species range: minKg 0.5, maxKg 2.5 and f 0.4 give 1.3 kg,
        // stored as 1300 grams.
        float kg = species.minKg() + (species.maxKg() - species.minKg()) * f;
        // The floor of 1 keeps grams positive when minKg is near zero. SizeClass is derived from
        // the fraction, not from the weight.
        return new Catch(species, Math.max(1, Math.round(kg * 1000)), SizeClass.fromFraction(f));
    }

    /** Builds the item stack for a catch. Item keyed by species; rare wet variants. */
    public static ItemStack createStack(FishSpecies species, SizeClass size) {
        // The wet roll uses ThreadLocalRandom rather than the level's RandomSource, with a 6%
        // chance of the item from ModItems.WET_FISH.
        boolean wet = ThreadLocalRandom.current().nextFloat() < 0.06f;
        ItemStack stack = new ItemStack(wet ? ModItems.WET_FISH.get(species) : species.item());
        // The size is stored as an ordinal, so reordering SizeClass changes how existing stacks
        // read.
        stack.set(ModComponents.FISH_SIZE, size.ordinal());
        return stack;
    }

    /** Rod tier of the given stack, 0 for vanilla, the rod's own tier for modded rods. */
    public static int rodTier(ItemStack rod) {
        // Vanilla rods and any item that is not a ModRodItem count as tier 0.
        return rod.getItem() instanceof ModRodItem mod ? mod.tier : 0;
    }

    /** The player's held fishing rod (main hand first), or empty. */
    public static ItemStack heldRod(Player player) {
        ItemStack main = player.getMainHandItem();
        // When both hands hold rods, the main hand wins.
        if (main.getItem() instanceof FishingRodItem) return main;
        ItemStack off = player.getOffhandItem();
        if (off.getItem() instanceof FishingRodItem) return off;
        return ItemStack.EMPTY;
    }

    /** Highest rarity a rod tier can land. */
    public static Rarity maxRarityForTier(int tier) {
        // Any tier other than 0 to 3 falls to the default and may land MYTHIC.
        return switch (tier) {
            case 0 -> Rarity.UNCOMMON;
            case 1 -> Rarity.RARE;
            case 2 -> Rarity.EPIC;
            case 3 -> Rarity.LEGENDARY;
            default -> Rarity.MYTHIC;
        };
    }

    /** Chance of a modded fish for the given rod tier. */
    public static float modFishChance(int tier) {
        // Tiers 5 and above give 1.0, meaning a modded fish every time.
        return switch (tier) {
            case 0 -> 0.45f;
            case 1 -> 0.70f;
            case 2 -> 0.80f;
            case 3 -> 0.90f;
            case 4 -> 0.95f;
            default -> 1.0f;
        };
    }

    /** Convenience: does a full catch roll for this player/rod/tier. */
    @Nullable
    public static Catch rollFor(ServerPlayer player, ServerLevel level, BlockPos pos, int tier, float extraLuck) {
        AnglerData data = data(player);
        EnumSet<Habitat> env = habitatsAt(level, pos);
        // With no extra luck, Lucky Line level 2, player luck 1 and difficulty 0, luck is 1.6 +
        // 0.5 = 2.1.
        float luck = extraLuck
                + data.upgrade(Upgrade.LUCKY_LINE.id) * 0.8f
                + player.getLuck() * 0.5f
                + Islands.difficulty(level, pos) * 0.6f;
        // Rain counts if it is raining at the block above the hook or anywhere in the level.
        FishSpecies species = pick(level.getRandom(), env, level.isBrightOutside(),
                level.isRainingAt(pos.above()) || level.isRaining(), level.isThundering(),
                maxRarityForTier(tier), luck);
        if (species == null) return null;
        // The rod tier only caps rarity; size skew comes solely from the Big Game upgrade level.
        return rollSize(level.getRandom(), species, data.upgrade(Upgrade.BIG_GAME.id));
    }

    /** Returns the player's angler data, defaulting to empty. Side effect free. */
    public static AnglerData data(Player player) {
        // A player without the attachment reads as AnglerData.EMPTY, and nothing is attached here.
        AnglerData d = player.getAttached(ModAttachments.ANGLER);
        return d == null ? AnglerData.EMPTY : d;
    }

    public static void setData(Player player, AnglerData data) {
        // Replaces the whole attachment, so callers must pass data derived from the current value
        // to keep earlier progress.
        player.setAttached(ModAttachments.ANGLER, data);
    }

    /** Records a catch for the player: journal, advancements, notify packet, sound. */
    public static void recordCatch(ServerPlayer player, Catch c, Source source) {
        AnglerData before = data(player);
        // isNew is read before the write below, so a first catch of a species is still reported as
        // new.
        boolean isNew = !before.hasCaught(c.species().id());
        AnglerData after = before.withCatch(c.species().id(), c.grams(), c.size().ordinal());
        // Leap shots update the journal data as well as triggering their advancement below.
        if (source == Source.LEAP) after = after.withLeapShot();
        setData(player, after);

        Advancements.award(player, "root");
        Rarity r = c.species().rarity();
        if (r.ordinal() >= Rarity.RARE.ordinal()) Advancements.award(player, "catch_rare");
        if (r.ordinal() >= Rarity.EPIC.ordinal()) Advancements.award(player, "catch_epic");
        if (r.ordinal() >= Rarity.LEGENDARY.ordinal()) Advancements.award(player, "catch_legendary");
        if (r == Rarity.MYTHIC) Advancements.award(player, "catch_mythic");
        if (c.size() == SizeClass.TROPHY) Advancements.award(player, "trophy");
        if (source == Source.LEAP) Advancements.award(player, "leap_shot");
        if (source == Source.DYNAMITE) Advancements.award(player, "dynamite");
        if (c.species().habitats().contains(Habitat.NETHER)) Advancements.award(player, "lava_fish");
        // The thresholds use integer multiplication to avoid division. With 40 species, 10 entries
        // reach journal_25 and 20 reach journal_50.
        int caught = after.journal().size();
        int total = FishSpeciesData.ALL.size();
        if (caught * 4 >= total) Advancements.award(player, "journal_25");
        if (caught * 2 >= total) Advancements.award(player, "journal_50");
        if (caught >= total) Advancements.award(player, "journal_100");

        ServerPlayNetworking.send(player, new CatchNotifyPayload(
                c.species().id(), c.grams(), c.size().ordinal(), isNew, caught, total));
        // The sound plays for epic-or-higher or first-time catches. A null player in playSound
        // sends it to everyone nearby, including the catcher, and legendary and mythic catches use
        // the lower 0.8 pitch.
        if (r.ordinal() >= Rarity.EPIC.ordinal() || isNew) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    ModSounds.CATCH_RARE,
                    SoundSource.PLAYERS, 0.8f,
                    r.ordinal() >= Rarity.LEGENDARY.ordinal() ? 0.8f : 1.1f);
        }
    }

    /**
     * Only LEAP and DYNAMITE trigger source-specific handling in recordCatch; ROD and COMMAND
     * record a catch the same way.
     */
    public enum Source { ROD, LEAP, DYNAMITE, COMMAND }
}
