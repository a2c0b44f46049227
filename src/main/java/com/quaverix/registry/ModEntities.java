/*
 * Registers the mod's four entity types under the mod's namespace as soon as the class loads; init
 * then gives the tackle merchant its default attributes, which a living entity needs when it is
 * created.
 */
package com.quaverix.registry;

import com.quaverix.QuaveRix;
import com.quaverix.entity.LeapingFish;
import com.quaverix.entity.TackleMerchant;
import com.quaverix.entity.ThrownDynamite;
import com.quaverix.entity.ThrownFish;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class ModEntities {

    private ModEntities() {
    }

    /**
     * Sizes are width, then height, in blocks; the MISC category keeps these three types out of
     * natural mob spawning.
     */
    public static final EntityType<LeapingFish> LEAPING_FISH = register("leaping_fish",
            EntityType.Builder.<LeapingFish>of(LeapingFish::new, MobCategory.MISC).sized(0.5f, 0.4f));
    public static final EntityType<ThrownFish> THROWN_FISH = register("thrown_fish",
            EntityType.Builder.<ThrownFish>of(ThrownFish::new, MobCategory.MISC).sized(0.25f, 0.25f));
    public static final EntityType<ThrownDynamite> DYNAMITE = register("dynamite",
            EntityType.Builder.<ThrownDynamite>of(ThrownDynamite::new, MobCategory.MISC).sized(0.25f, 0.25f));
    public static final EntityType<TackleMerchant> TACKLE_MERCHANT = register("tackle_merchant",
            EntityType.Builder.<TackleMerchant>of(TackleMerchant::new, MobCategory.CREATURE).sized(0.6f, 1.95f));

    /**
     * The type is built with its own key, so it carries its registry id; Registry.register returns
     * that same type, so it can be stored in a constant.
     */
    private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, QuaveRix.id(name));
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
    }

    /**
     * Calling init loads the class, so the static registrations above run first; the call must
     * come during mod setup, before the built-in registries are frozen.
     */
    public static void init() {
        FabricDefaultAttributeRegistry.register(TACKLE_MERCHANT, TackleMerchant.createAttributes());
    }
}
