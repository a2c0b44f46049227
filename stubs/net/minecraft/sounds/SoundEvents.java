// Stand-in for SoundEvents: the vanilla sounds the mod and the stand-in play.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
	private SoundEvents() {}

	public static final SoundEvent ARROW_HIT_PLAYER = of("entity.arrow.hit_player");
	public static final SoundEvent FISH_SWIM = of("entity.fish.swim");
	public static final SoundEvent VILLAGER_TRADE = of("entity.villager.trade");
	public static final SoundEvent VILLAGER_YES = of("entity.villager.yes");
	public static final SoundEvent COD_FLOP = of("entity.cod.flop");
	public static final SoundEvent SLIME_SQUISH_SMALL = of("entity.slime.squish_small");
	public static final SoundEvent FISHING_BOBBER_THROW = of("entity.fishing_bobber.throw");
	public static final SoundEvent FISHING_BOBBER_SPLASH = of("entity.fishing_bobber.splash");
	public static final SoundEvent FISHING_BOBBER_RETRIEVE = of("entity.fishing_bobber.retrieve");
	public static final SoundEvent GENERIC_EXPLODE = of("entity.generic.explode");
	public static final SoundEvent GENERIC_EAT = of("entity.generic.eat");
	public static final SoundEvent SNOWBALL_THROW = of("entity.snowball.throw");

	/**
	 * Unlike Minecraft, which registers each sound in the sound event registry, these are built
	 * without registering.
	 */
	private static SoundEvent of(String path) { return new SoundEvent(Identifier.withDefaultNamespace(path)); }
}
