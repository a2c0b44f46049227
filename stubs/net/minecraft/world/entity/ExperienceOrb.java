// Stand-in for ExperienceOrb: experience that goes to the player who touches it.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {

	public static final EntityType<ExperienceOrb> TYPE = net.minecraft.core.Registry.register(BuiltInRegistries.ENTITY_TYPE,
			Identifier.withDefaultNamespace("experience_orb"), EntityType.Builder.<ExperienceOrb>of((t, l) -> new ExperienceOrb(l, 0, 0, 0, 0),
					MobCategory.MISC).sized(0.5f, 0.5f).build(null));

	private final int value;

	public ExperienceOrb(Level level, double x, double y, double z, int value) {
		super(TYPE, level);
		this.value = value;
		setPos(x, y, z);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	public void tick() {
		super.tick();
		for (Player p : level().getEntitiesOfClass(Player.class, getBoundingBox().inflate(1.5))) {
			// Given on touch with no delay or mending repair, unlike Minecraft's orb, which also
			// drifts toward the player first.
			p.giveExperiencePoints(value);
			discard();
			return;
		}
	}

	@Override
	public String toString() { return super.toString() + " (" + value + " xp)"; }
}
