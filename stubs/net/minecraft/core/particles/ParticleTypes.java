// Stand-in for ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
	private ParticleTypes() {}

	public static final SimpleParticleType SPLASH = new SimpleParticleType("splash");
	public static final SimpleParticleType FLASH = new SimpleParticleType("flash");
	public static final SimpleParticleType SMOKE = new SimpleParticleType("smoke");
	public static final SimpleParticleType FLAME = new SimpleParticleType("flame");
	public static final SimpleParticleType SMALL_FLAME = new SimpleParticleType("small_flame");
	public static final SimpleParticleType CRIT = new SimpleParticleType("crit");
	public static final SimpleParticleType ELECTRIC_SPARK = new SimpleParticleType("electric_spark");
	public static final SimpleParticleType BUBBLE = new SimpleParticleType("bubble");
	public static final SimpleParticleType BUBBLE_COLUMN_UP = new SimpleParticleType("bubble_column_up");
	public static final SimpleParticleType DAMAGE_INDICATOR = new SimpleParticleType("damage_indicator");
	/**
	 * A simple type here; the real ITEM particle type takes an item stack option.
	 */
	public static final SimpleParticleType ITEM = new SimpleParticleType("item");
	public static final SimpleParticleType DRIPPING_WATER = new SimpleParticleType("dripping_water");
	public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType("happy_villager");
}
