/*
 * Registers all of the mod's items when the class is loaded. Materials and gear are registered
 * directly, rods and guns through the rod and gun helpers, and static blocks add one dry and one
 * wet item per fish species plus one item per food definition. Java runs static initialisers in
 * textual order, so the FISH, WET_FISH and FOODS collections are created before the blocks that
 * fill them. Every item goes through register, which attaches the registry key before the item is
 * built.
 */
package com.quaverix.registry;

import com.quaverix.QuaveRix;
import com.quaverix.fish.FishSpecies;
import com.quaverix.fish.FishSpeciesData;
import com.quaverix.fish.Habitat;
import com.quaverix.item.DynamiteItem;
import com.quaverix.item.FishItem;
import com.quaverix.item.FoodDef;
import com.quaverix.item.FoodDefs;
import com.quaverix.item.GunItem;
import com.quaverix.item.HintItem;
import com.quaverix.item.JournalItem;
import com.quaverix.item.ModRodItem;
import com.quaverix.item.TackleMerchantCharmItem;
import com.quaverix.item.WetFishItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.consume_effects.TeleportRandomlyConsumeEffect;
import net.minecraft.world.level.block.Block;

public final class ModItems {

    private ModItems() {
    }

    /**
     * Insertion-ordered, so the fish creative tab lists species in FishSpeciesData.ALL order.
     */
    public static final Map<FishSpecies, Item> FISH = new LinkedHashMap<>();
    public static final Map<FishSpecies, Item> WET_FISH = new LinkedHashMap<>();
    /**
     * Filled in FoodDefs.ALL order, which is the order the gear tab shows them in.
     */
    public static final List<Item> FOODS = new ArrayList<>();

    // ---- materials and ammo ----
    public static final Item SCALITE_SHARD = register("scalite_shard", Item::new, new Item.Properties());
    public static final Item SCALITE_ROUNDS = register("scalite_rounds", Item::new, new Item.Properties());
    public static final Item BUCKSHOT_SHELLS = register("buckshot_shells", Item::new, new Item.Properties());
    public static final Item HARPOON_BOLT = register("harpoon_bolt", Item::new, new Item.Properties());

    // ---- gear ----
    public static final Item FISHING_DYNAMITE = register("fishing_dynamite", DynamiteItem::new,
            new Item.Properties().stacksTo(16));
    /**
     * A HintItem whose tooltip is the translation key given here.
     */
    public static final Item CHUM_BAIT = register("chum_bait",
            pp -> new HintItem(pp, "tooltip.quaverix.chum_hint"), new Item.Properties());
    public static final Item FISHING_JOURNAL = register("fishing_journal", JournalItem::new,
            new Item.Properties().stacksTo(1));
    public static final Item TACKLE_MERCHANT_CHARM = register("tackle_merchant_charm", TackleMerchantCharmItem::new,
            new Item.Properties().stacksTo(8));

    // ---- fishing gear ----
    public static final Item BAMBOO_ROD = rod("bamboo_rod", 1, false, 0, 0, 96, false);
    /**
     * rod arguments are tier, lava fishing, luck, lure, durability and fire resistance; the
     * reinforced rod is tier 2 with lure 60 and 200 durability.
     */
    public static final Item REINFORCED_ROD = rod("reinforced_rod", 2, false, 0, 60, 200, false);
    public static final Item SCALITE_ROD = rod("scalite_rod", 3, false, 1, 100, 350, false);
    /**
     * Same stats as the scalite rod, but it can fish in lava and its item is fire resistant.
     */
    public static final Item MAGMA_ROD = rod("magma_rod", 3, true, 1, 100, 350, true);
    public static final Item TIDECALLER_ROD = rod("tidecaller_rod", 4, false, 2, 150, 600, false);
    public static final Item LEVIATHAN_ROD = rod("leviathan_rod", 5, true, 3, 200, 1500, true);

    // ---- guns ----
    public static final Item FLOUNDER_FLINTLOCK = gun("flounder_flintlock", 400,
            new GunItem.Spec(7f, 1, 0.02f, 48, 12, () -> SCALITE_ROUNDS, () -> ModSounds.GUNSHOT, 4f, 0.3f,
                    false, false, ""));
    /**
     * Spec values are positional; ammo and sound are passed as suppliers, so they are only read
     * when GunItem asks for them.
     */
    public static final Item SEA_SCATTER = gun("sea_scatter", 300,
            new GunItem.Spec(3.5f, 8, 0.22f, 24, 26, () -> BUCKSHOT_SHELLS, () -> ModSounds.SHOTGUN, 9f, 0.6f,
                    false, false, ""));
    public static final Item HARPOON_GUN = gun("harpoon_gun", 250,
            new GunItem.Spec(12f, 1, 0f, 40, 30, () -> HARPOON_BOLT, () -> ModSounds.HARPOON, 3f, 0f,
                    true, false, "tooltip.quaverix.harpoon_hint"));
    /**
     * Uses the vanilla cod as its ammo supplier instead of a mod item.
     */
    public static final Item MINNOW_LAUNCHER = gun("minnow_launcher", 500,
            new GunItem.Spec(0f, 1, 0f, 0, 8, () -> Items.COD, () -> ModSounds.MINNOW, 2f, 0f,
                    false, true, ""));

    /**
     * An iron-material sword with attack 3.5 and speed -2.2, plus its own durability and rarity.
     */
    public static final Item SWORDFISH_BLADE = register("swordfish_blade", Item::new,
            new Item.Properties()
                    .sword(ToolMaterial.IRON, 3.5f, -2.2f)
                    .durability(900)
                    .rarity(Rarity.RARE));

    static {
        for (FishSpecies s : FishSpeciesData.ALL) {
            // The rarity's ordinal scales the food, e.g. ordinal 2 gives nutrition 4 and
            // saturation 0.3.
            int bonus = s.rarity().ordinal();
            Item.Properties p = new Item.Properties().food(new FoodProperties.Builder()
                    .nutrition(2 + bonus)
                    .saturationModifier(0.1f + bonus * 0.1f)
                    .build());
            // Nether fish items resist fire.
            if (s.habitats().contains(Habitat.NETHER)) {
                p.fireResistant();
            }
            // Mythic fish stack to 16.
            if (s.rarity() == com.quaverix.fish.Rarity.MYTHIC) {
                p.stacksTo(16);
            }
            Item item = register(s.id(), pp -> new FishItem(pp, s), p);
            FISH.put(s, item);
            // Binds the species to its dry item, which FishSpecies.item() later returns (the fish
            // tab icon uses it).
            FishSpecies.bindItem(s, item);
            // The wet variant gets a "wet_" prefixed id and reuses the same properties object, so
            // it shares the food, fire and stack settings.
            WET_FISH.put(s, register("wet_" + s.id(), pp -> new WetFishItem(pp, s), p));
        }
    }

    static {
        for (FoodDef d : FoodDefs.ALL) {
            // Each food definition becomes a plain Item; all of its behaviour comes from the
            // properties.
            FOODS.add(register(d.id(), Item::new, foodProperties(d)));
        }
    }

    private static Item.Properties foodProperties(FoodDef d) {
        FoodProperties.Builder food = new FoodProperties.Builder()
                .nutrition(d.nutrition())
                .saturationModifier(d.saturation());
        if (d.alwaysEdible()) {
            food.alwaysEdible();
        }
        // Starts from the vanilla default food consumable, then adjusts eating time and effects.
        Consumable.Builder consume = Consumables.defaultFood();
        if (d.fast()) {
            // Fast foods take 0.8 seconds to eat.
            consume.consumeSeconds(0.8f);
        }
        if (!d.effects().isEmpty()) {
            List<MobEffectInstance> effects = new ArrayList<>();
            for (FoodDef.Eff e : d.effects()) {
                // Effect names are lowercased and looked up in the minecraft namespace; an unknown
                // name throws and stops registration.
                Holder<MobEffect> effect =
                        BuiltInRegistries.MOB_EFFECT.get(Identifier
                                .withDefaultNamespace(e.effect().toLowerCase(Locale.ROOT))).orElseThrow();
                // Seconds become ticks at 20 per second, e.g. 30 seconds gives 600 ticks.
                effects.add(new MobEffectInstance(effect, e.seconds() * 20, e.amplifier()));
            }
            // Probability 1.0 means all listed effects are applied on every use.
            consume.onConsume(new ApplyStatusEffectsConsumeEffect(effects, 1.0f));
        }
        if (d.special().equals("teleport")) {
            // A special value of "teleport" adds a random teleport when eaten.
            consume.onConsume(new TeleportRandomlyConsumeEffect());
        }
        Item.Properties p = new Item.Properties()
                .food(food.build(), consume.build())
                .stacksTo(d.bowl() ? 16 : d.stack());
        if (d.bowl()) {
            // Eating a bowl food leaves an empty bowl behind.
            p.usingConvertsTo(Items.BOWL);
        }
        if (d.alwaysEdible() && !d.effects().isEmpty()) {
            // Only foods that are always edible and also have effects are shown as uncommon.
            p.rarity(Rarity.UNCOMMON);
        }
        return p;
    }

    /**
     * Builds the properties shared by every rod, then passes the tier, lava, luck and lure values
     * to ModRodItem.
     */
    private static Item rod(String name, int tier, boolean lava, int luck, int lure, int durability, boolean fireproof) {
        Item.Properties p = new Item.Properties()
                .durability(durability)
                .enchantable(tier >= 3 ? 14 : 5);
        if (fireproof) {
            p.fireResistant();
        }
        if (tier >= 4) {
            // Tier 4 rods are rare and tier 5 rods are epic; lower tiers keep the default rarity.
            p.rarity(tier == 5 ? Rarity.EPIC : Rarity.RARE);
        }
        return register(name, pp -> new ModRodItem(pp, tier, lava, luck, lure), p);
    }

    private static Item gun(String name, int durability, GunItem.Spec spec) {
        // Every gun gets enchantability 8 and the durability given.
        return register(name, pp -> new GunItem(pp, spec), new Item.Properties().durability(durability).enchantable(8));
    }

    /** Registers an item under the mod namespace, setting its registry key on the properties first. */
    public static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, QuaveRix.id(name));
        // The key is set on the properties before factory.apply because the item is built from
        // those properties and needs it.
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }

    public static Item block(Block block) {
        // Returns the item form of a block that is already registered.
        return block.asItem();
    }

    /**
     * Empty; calling it loads the class, which registers every item above.
     */
    public static void init() {
    }
}
