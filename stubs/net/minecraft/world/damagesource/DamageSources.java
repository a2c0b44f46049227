// Stand-in for DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Types are plain strings, not registry-backed damage types.
 */
public class DamageSources {

	public DamageSource playerAttack(Player player) { return new DamageSource("player", player, player); }
	public DamageSource thrown(Entity projectile, Entity owner) { return new DamageSource("thrown", projectile, owner); }
	public DamageSource explosion(Entity source) { return new DamageSource("explosion", source, source); }
	public DamageSource magic() { return new DamageSource("magic", null, null); }
}
