/*
 * Turns a right-click into one shot from a ranged weapon whose stats all come from one Spec
 * record. The use handler checks cooldown and ammo. On the server it then either spawns a
 * ThrownFish or runs fireHitscan, while the client side only applies camera recoil, and both sides
 * set the same cooldown. fireHitscan traces each pellet against blocks and then entities, sums
 * damage per entity, and applies damage, knockback or pull once per entity after every pellet is
 * resolved. The Steady Aim upgrade level scales spread, damage, launcher inaccuracy and recoil.
 */
package com.quaverix.item;

import com.quaverix.entity.LeapingFish;
import com.quaverix.entity.ThrownFish;
import com.quaverix.fish.CatchLogic;
import com.quaverix.registry.ModSounds;
import com.quaverix.registry.ModTags;
import com.quaverix.shop.Upgrade;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Ranged weapon: one use = one shot. Guns fire server-side hitscan along the eye ray (with block collision, so walls block shots) plus cosmetic tracer particles; the launcher throws a fish from the inventory. */
public class GunItem extends Item {

    /**
     * Per-weapon stats: spread is the widest per-axis offset added to the unit look vector, range
     * is in blocks, cooldown in ticks, harpoon swaps knockback for a pull toward the shooter,
     * launcher throws fish instead of tracing rays, and an empty hintKey adds no tooltip line.
     */
    public record Spec(float damage, int pellets, float spread, double range, int cooldown,
                       Supplier<Item> ammo, Supplier<SoundEvent> sound, float recoil, float knockback,
                       boolean harpoon, boolean launcher, String hintKey) {
    }

    public final Spec spec;

    public GunItem(Properties properties, Spec spec) {
        super(properties);
        this.spec = spec;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack gun = player.getItemInHand(hand);
        // A gun still cooling down fails before any ammo, sound or cooldown is touched.
        if (player.getCooldowns().isOnCooldown(gun)) return InteractionResult.FAIL;
        boolean creative = player.hasInfiniteMaterials();
        ItemStack ammo = findAmmo(player);
        // Creative players may fire with no ammo at all, so the branches below must handle an
        // empty ammo stack.
        if (ammo.isEmpty() && !creative) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(), ModSounds.DRY_FIRE, SoundSource.PLAYERS, 0.8f, 1.0f);
            if (!level.isClientSide()) {
                Component need = spec.launcher ? Component.translatable("item.minecraft.cod")
                        : spec.ammo.get().getDefaultInstance().getHoverName();
                player.sendOverlayMessage(Component.translatable("msg.quaverix.no_ammo", need).withStyle(ChatFormatting.RED));
            }
            // A short 10-tick cooldown after a dry fire stops a held use button from repeating the
            // click and message every tick.
            player.getCooldowns().addCooldown(gun, 10);
            return InteractionResult.FAIL;
        }
        // Upgrade level used in all the scaling below; at level 2, for example, spread and
        // launcher inaccuracy drop by half, damage rises 20% and recoil falls 40%.
        int aim = CatchLogic.data(player).upgrade(Upgrade.STEADY_AIM.id);

        if (level instanceof ServerLevel serverLevel) {
            if (spec.launcher) {
                // Only one fish leaves with the projectile whatever the stack size; a creative
                // player with no fish throws a fresh cod.
                ItemStack shot = ammo.isEmpty() ? new ItemStack(Items.COD) : ammo.copyWithCount(1);
                ThrownFish fish = new ThrownFish(level, player, shot);
                fish.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, 2.2f, 1.5f * (1f - 0.25f * aim));
                level.addFreshEntity(fish);
            } else {
                fireHitscan(serverLevel, player, aim);
            }
            level.playSound(null, player.getX(), player.getY(), player.getZ(), spec.sound.get(),
                    SoundSource.PLAYERS, 1.0f, 0.9f + level.getRandom().nextFloat() * 0.2f);
            // The ammo stack is the live inventory slot returned by findAmmo, so shrinking it
            // removes the round from the inventory.
            if (!creative && !ammo.isEmpty()) ammo.shrink(1);
            gun.hurtAndBreak(1, player, hand.asEquipmentSlot());
        } else {
            // Recoil runs only on the client and lowers the pitch, which tilts the view upward;
            // recoil 4 at aim level 1 lifts it by 3.2 degrees.
            player.setXRot(player.getXRot() - spec.recoil * (1f - 0.2f * aim));
        }
        // Set on both sides so the client also refuses to fire again before the server would
        // accept it.
        player.getCooldowns().addCooldown(gun, spec.cooldown);
        return InteractionResult.SUCCESS;
    }

    /**
     * Scans every slot from the first and returns the first match; launchers accept anything in
     * the launchable-fish tag and ignore Spec.ammo.
     */
    private ItemStack findAmmo(Player player) {
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack s = player.getInventory().getItem(i);
            if (!s.isEmpty() && (spec.launcher ? s.is(ModTags.LAUNCHABLE_FISH) : s.is(spec.ammo.get()))) return s;
        }
        return ItemStack.EMPTY;
    }

    private void fireHitscan(ServerLevel level, Player player, int aim) {
        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getViewVector(1.0f);
        Vec3 right = look.cross(new Vec3(0, 1, 0)).normalize();
        // The muzzle point sits 1.6 ahead, 0.3 right and 0.22 below the eye and only places
        // particles; hit rays still start at the eye.
        Vec3 muzzle = eye.add(look.scale(1.6)).add(right.scale(0.3)).add(0, -0.22, 0);
        float spread = spec.spread * (1f - 0.25f * aim);
        float damage = spec.damage * (1f + 0.1f * aim);
        // Pellet damage is summed per target so each entity takes one hit; five 2-damage pellets
        // on one mob become a single 10-damage hit, and hitDirs keeps the last pellet's direction
        // for knockback.
        Map<Entity, Float> hits = new HashMap<>();
        Map<Entity, Vec3> hitDirs = new HashMap<>();

        // muzzle flash, smoke and sparks
        level.sendParticles(ColorParticleOption.create(ParticleTypes.FLASH, 0xFFFFC860), true, true, muzzle.x, muzzle.y, muzzle.z, 1, 0, 0, 0, 0);
        // Smoke grows with pellet count using integer division: 8 pellets give 2 + 4 = 6 puffs.
        level.sendParticles(ParticleTypes.SMOKE, true, false, muzzle.x, muzzle.y, muzzle.z, 2 + spec.pellets / 2, 0.05, 0.05, 0.05, 0.01);
        level.sendParticles(ParticleTypes.FLAME, true, false, muzzle.x, muzzle.y, muzzle.z, 3, 0.03, 0.03, 0.03, 0.02);
        level.sendParticles(ParticleTypes.CRIT, true, false, muzzle.x, muzzle.y, muzzle.z, 6, 0.05, 0.05, 0.05, 0.25);

        for (int p = 0; p < spec.pellets; p++) {
            // Each axis gets an offset in [-spread/2, spread/2) before renormalising, so wider
            // spread means wider cones.
            Vec3 dir = look.add((level.getRandom().nextFloat() - 0.5f) * spread,
                    (level.getRandom().nextFloat() - 0.5f) * spread,
                    (level.getRandom().nextFloat() - 0.5f) * spread).normalize();
            Vec3 end = eye.add(dir.scale(spec.range));
            BlockHitResult blockHit = level.clip(new ClipContext(eye, end, ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE, player));
            // Entity search ends at the first solid block, which is what stops shots passing
            // through walls.
            Vec3 stop = blockHit.getType() == HitResult.Type.MISS ? end : blockHit.getLocation();
            // The box covers the full range plus one block; the eye-to-stop segment is what
            // actually limits hits.
            AABB box = player.getBoundingBox().expandTowards(dir.scale(spec.range)).inflate(1.0);
            EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(level, player, eye, stop, box,
                    e -> !e.isSpectator() && (e.isPickable() || e instanceof LeapingFish) && e != player.getVehicle(), 0.3f);
            if (entityHit != null) {
                // The tracer now ends at the struck entity instead of the block behind it.
                stop = entityHit.getLocation();
                hits.merge(entityHit.getEntity(), damage, Float::sum);
                hitDirs.put(entityHit.getEntity(), dir);
            } else if (blockHit.getType() == HitResult.Type.BLOCK) {
                // impact puff where the pellet hit a block
                level.sendParticles(ParticleTypes.CRIT, stop.x, stop.y, stop.z, 3, 0.05, 0.05, 0.05, 0.1);
                level.sendParticles(ParticleTypes.SMOKE, stop.x, stop.y, stop.z, 2, 0.02, 0.02, 0.02, 0.01);
            }
            Vec3 path = stop.subtract(muzzle);
            double len = path.length();
            // One tracer particle about every 0.7 blocks, skipping both ends: a 7-block path gives
            // 10 steps and particles at steps 1 to 9, and paths under 1.4 blocks get none.
            int steps = (int) (len / 0.7);
            for (int i = 1; i < steps; i++) {
                Vec3 at = muzzle.add(path.scale((double) i / steps));
                level.sendParticles(spec.harpoon ? ParticleTypes.BUBBLE : ParticleTypes.ELECTRIC_SPARK,
                        true, false, at.x, at.y, at.z, 1, 0, 0, 0, 0);
                // Roughly one in three tracer points inside a fluid source block also throws a
                // splash.
                if (level.getFluidState(BlockPos.containing(at)).isSource() && level.getRandom().nextInt(3) == 0)
                    level.sendParticles(ParticleTypes.SPLASH, at.x, at.y, at.z, 2, 0.1, 0.1, 0.1, 0.1);
            }
        }

        for (Map.Entry<Entity, Float> e : hits.entrySet()) {
            Entity target = e.getKey();
            Vec3 dir = hitDirs.get(target);
            target.hurtServer(level, player.damageSources().playerAttack(player), e.getValue());
            if (target instanceof LivingEntity living) {
                if (spec.harpoon) {
                    // the harpoon gun reels them in instead of knocking them away
                    Vec3 pull = player.position().subtract(target.position()).normalize().scale(1.3).add(0, 0.35, 0);
                    target.setDeltaMovement(pull);
                    // Marks the entity so the server sends its new velocity to clients; without it
                    // the pull would not be seen.
                    target.hurtMarked = true;
                } else if (spec.knockback > 0) {
                    // Pushes away along the last pellet's horizontal direction, with the summed
                    // damage passed along.
                    living.knockback(spec.knockback, -dir.x, -dir.z, player.damageSources().playerAttack(player), e.getValue());
                }
            }
            level.sendParticles(ParticleTypes.DAMAGE_INDICATOR, target.getX(), target.getY(0.5), target.getZ(), 3, 0.2, 0.2, 0.2, 0.1);
        }
        // One hit sound per shot, however many entities or pellets connected.
        if (!hits.isEmpty()) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARROW_HIT_PLAYER, SoundSource.PLAYERS, 0.4f, 1.4f);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> builder, TooltipFlag flag) {
        if (spec.launcher) {
            builder.accept(Component.translatable("tooltip.quaverix.minnow_hint").withStyle(ChatFormatting.GRAY));
        } else {
            builder.accept(Component.translatable("tooltip.quaverix.gun_damage", fmt(spec.damage), spec.pellets).withStyle(ChatFormatting.DARK_GREEN));
            builder.accept(Component.translatable("tooltip.quaverix.gun_ammo", spec.ammo.get().getDefaultInstance().getHoverName()).withStyle(ChatFormatting.GRAY));
        }
        // Only weapons with a non-empty hintKey get the extra line.
        if (!spec.hintKey.isEmpty()) builder.accept(Component.translatable(spec.hintKey).withStyle(ChatFormatting.GRAY));
        builder.accept(Component.translatable("tooltip.quaverix.gun_hint").withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }

    private static String fmt(float f) {
        // Whole values print with no decimals, so 6.0 shows as 6 and 2.5 stays 2.5.
        return f == (int) f ? String.valueOf((int) f) : String.format("%.1f", f);
    }
}
