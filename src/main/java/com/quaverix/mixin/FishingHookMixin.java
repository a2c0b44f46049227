/*
 * Mixin on the vanilla fishing hook that changes how the hook validates its rod, reads fluids,
 * waits for bites and produces its catch. Redirected checks let any FishingRodItem keep the hook
 * alive, and let lava pass as water while the owner holds a lava-proof ModRodItem. Each lure tick
 * can apply the reel-speed upgrade and may launch a leaping fish. On retrieve, CatchLogic rolls
 * may replace the loot table, with a possible second catch and an experience orb. The shadowed
 * countdown, nibble and luck fields are the hook's own state, read or changed in place; when the
 * owner is not a ServerPlayer, the catch and the lure-tick logic are skipped.
 */
package com.quaverix.mixin;

import com.quaverix.data.AnglerData;
import com.quaverix.entity.LeapingFish;
import com.quaverix.fish.CatchLogic;
import com.quaverix.item.ModRodItem;
import com.quaverix.registry.ModSounds;
import com.quaverix.shop.Upgrade;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks into the fishing hook: its lure cycle spawns leaping fish, any fishing rod keeps
 * the hook alive, lava counts as water for lava-proof rods, and the catch is replaced by
 * our own rolls when the owner is a server player.
 */
@Mixin(FishingHook.class)
public abstract class FishingHookMixin extends Projectile {

    /**
     * Vanilla's remaining wait before a fish approaches; lowering it here shortens the wait.
     */
    @Shadow
    private int timeUntilLured;
    /**
     * Positive while a fish is biting; leapers are only spawned when this is zero or less.
     */
    @Shadow
    private int nibble;
    /**
     * The hook's luck, passed unchanged to CatchLogic.rollFor for the main and the double-hook
     * rolls.
     */
    @Shadow
    @Final
    private int luck;

    @Shadow
    public abstract Player getPlayerOwner();

    /**
     * Only present so the class can extend Projectile.
     */
    protected FishingHookMixin(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** Any FishingRodItem subclass counts as valid equipment, not just the vanilla rod. */
    @Redirect(method = "shouldStopFishing", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/item/ItemStack;is(Lnet/minecraft/world/item/Item;)Z"))
    private boolean quaverix$anyRod(ItemStack stack, Item item) {
        // Ignores the item argument, so a ModRodItem or any other FishingRodItem subclass passes
        // the equipment check.
        return stack.getItem() instanceof FishingRodItem;
    }

    /** Lava is water for the hook, if you brought a proper rod. */
    @Redirect(method = {"tick", "getOpenWaterTypeForBlock"}, at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/material/FluidState;is(Lnet/minecraft/tags/TagKey;)Z"))
    private boolean quaverix$lavaAsWater(FluidState state, TagKey<Fluid> tag) {
        // The real tag test runs first, so ordinary water and other tag queries keep their vanilla
        // answer.
        if (state.is(tag)) return true;
        // Only a WATER query is widened: a lava fluid state answers true for it when the owner
        // holds a lava-proof rod, e.g. a magma rod.
        return tag == FluidTags.WATER && state.is(FluidTags.LAVA) && quaverix$lavaRod();
    }

    private boolean quaverix$lavaRod() {
        Player owner = getPlayerOwner();
        // False for a missing owner or for any rod that is not a ModRodItem with lavaProof set.
        return owner != null && CatchLogic.heldRod(owner).getItem() instanceof ModRodItem rod && rod.lavaProof;
    }

    /**
     * True for every hook, whatever rod cast it, so it is not harmed by fire or lava.
     */
    public boolean fireImmune() {
        return true;
    }

    @Inject(method = "catchingFish", at = @At("HEAD"))
    private void quaverix$catchingFish(BlockPos pos, CallbackInfo ci) {
        // Non-server owners get no upgrade effects or leapers.
        if (!(getPlayerOwner() instanceof ServerPlayer player)) return;
        ServerLevel level = (ServerLevel) level();
        AnglerData data = CatchLogic.data(player);

        // Reel Speed: reduced bite delay.
        int reel = data.upgrade(Upgrade.REEL_SPEED.id);
        // Each level gives 15% per tick to take one extra tick off the wait, e.g. level 2 is a 30%
        // chance; the >1 guard keeps this from bringing the countdown to zero itself.
        if (reel > 0 && timeUntilLured > 1 && random.nextFloat() < reel * 0.15f) {
            timeUntilLured--;
        }

        // Leap Spotter: occasional breaching fish from the catalog.
        int spotter = data.upgrade(Upgrade.LEAP_SPOTTER.id);
        // Chance per tick is (1 + spotter)/900, e.g. level 2 gives 3/900, and only while nothing
        // is nibbling.
        if (nibble <= 0 && random.nextInt(900) < 1 + spotter) {
            quaverix$spawnLeaper(level, player, pos);
        }
    }

    private void quaverix$spawnLeaper(ServerLevel level, ServerPlayer player, BlockPos pos) {
        int tier = CatchLogic.rodTier(CatchLogic.heldRod(player));
        // Rolls one tier above the held rod, capped at 5, with a fixed luck of 2.0; a null roll
        // means no leaper.
        var c = CatchLogic.rollFor(player, level, pos, Math.min(5, tier + 1), 2.0f);
        if (c == null) return;
        double angle = random.nextDouble() * Math.PI * 2;
        // Places the fish 2.5 to 6 blocks from the hook in a random direction, slightly below its
        // height.
        double dist = 2.5 + random.nextDouble() * 3.5;
        Vec3 at = new Vec3(getX() + Math.cos(angle) * dist, getY() - 0.2, getZ() + Math.sin(angle) * dist);
        // Aborts unless the block just under that point is a source fluid block, so fish don't
        // breach from flowing water or from air.
        if (!level.getFluidState(BlockPos.containing(at.x, at.y - 0.3, at.z)).isSource()) return;
        // Horizontal velocity is the negated offset direction, so the fish jumps back toward the
        // hook with an upward speed of 0.7 to 0.85.
        Vec3 vel = new Vec3(-Math.cos(angle) * 0.1, 0.7 + random.nextDouble() * 0.15, -Math.sin(angle) * 0.1);
        level.addFreshEntity(LeapingFish.create(level, c, at, vel, player.getUUID()));
        level.sendParticles(ParticleTypes.SPLASH, at.x, at.y + 0.3, at.z, 25, 0.3, 0.1, 0.3, 0.3);
        level.playSound(null, at.x, at.y, at.z, ModSounds.LEAP, SoundSource.NEUTRAL, 1.2f, 1.0f);
        player.sendOverlayMessage(Component.translatable("hud.quaverix.leaping").withStyle(ChatFormatting.AQUA));
    }

    /** Replace the vanilla catch roll with ours when the mod-fish chance hits, or always in lava. */
    @Redirect(method = "retrieve", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/storage/loot/LootTable;getRandomItems(Lnet/minecraft/world/level/storage/loot/LootParams;)Lit/unimi/dsi/fastutil/objects/ObjectArrayList;"))
    private ObjectArrayList<ItemStack> quaverix$catch(LootTable table, LootParams params) {
        // Without a server player the vanilla loot roll stands.
        if (!(getPlayerOwner() instanceof ServerPlayer player)) return table.getRandomItems(params);
        ServerLevel level = (ServerLevel) level();
        BlockPos pos = blockPosition();
        var rod = CatchLogic.heldRod(player);
        int tier = CatchLogic.rodTier(rod);
        boolean lava = level.getFluidState(pos).is(FluidTags.LAVA);

        // Outside lava the mod catch only happens with the tier's modFishChance; in lava it always
        // does.
        if (!lava && random.nextFloat() >= CatchLogic.modFishChance(tier)) {
            return table.getRandomItems(params); // the ocean throws us a vanilla bone
        }

        ObjectArrayList<ItemStack> out = new ObjectArrayList<>();
        var c = CatchLogic.rollFor(player, level, pos, tier, luck);
        if (c == null) {
            // Lava returns an empty list when the roll fails, while water falls back to the loot
            // table.
            return lava ? out : table.getRandomItems(params); // lava has no vanilla catch to fall back on
        }
        out.add(c.toStack());
        // Each catch is recorded as a rod catch before the list is returned.
        CatchLogic.recordCatch(player, c, CatchLogic.Source.ROD);

        int dbl = CatchLogic.data(player).upgrade(Upgrade.DOUBLE_HOOK.id);
        // Each double-hook level adds 10% for a second roll, e.g. level 3 is 30%; a null second
        // roll just adds nothing.
        if (dbl > 0 && random.nextFloat() < dbl * 0.10f) {
            var c2 = CatchLogic.rollFor(player, level, pos, tier, luck);
            if (c2 != null) {
                out.add(c2.toStack());
                CatchLogic.recordCatch(player, c2, CatchLogic.Source.ROD);
            }
        }

        // Experience comes from the first catch's rarity only; the second catch adds no orb.
        level.addFreshEntity(new ExperienceOrb(level, player.getX(), player.getY() + 0.5, player.getZ(),
                c.species().rarity().xp));
        return out;
    }
}
