/*
 * Runs the Tackle Shop screen: a nine-slot crate above the player's inventory, plus server-side
 * handling of numbered buttons for selling, buying catalogue offers and buying upgrades. Selling
 * values items with SellLogic.unitValue at the player's haggler level, pays out with
 * SellLogic.give and records earnings in the angler data. Purchases call SellLogic.pay before
 * anything is granted. Both constructors build the same layout, with menu slots 0-8 for the crate
 * and 9 upward for the inventory, and the crate's contents go back to the player when the menu
 * closes.
 */
package com.quaverix.shop;

import com.quaverix.data.AnglerData;
import com.quaverix.fish.CatchLogic;
import com.quaverix.island.Islands;
import com.quaverix.registry.ModBlocks;
import com.quaverix.registry.ModMenus;
import com.quaverix.registry.ModSounds;
import com.quaverix.util.Advancements;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The whole shop transaction in one screen: put fish in the crate, hit Sell; bank Scalite,
 * then spend it here too.
 */
public class ShopMenu extends AbstractContainerMenu {

    public static final int BUTTON_SELL_CRATE = 0;
    public static final int BUTTON_SELL_INVENTORY = 1;
    /**
     * With 18 offers the ids run 100 to 117, staying clear of the upgrade range.
     */
    public static final int BUTTON_OFFER = 100;  // + index into ShopCatalog.OFFERS
    /**
     * The seven upgrades use ids 200 to 206.
     */
    public static final int BUTTON_UPGRADE = 200; // + Upgrade ordinal

    public static final int CRATE_X = 8;
    public static final int CRATE_Y = 30;
    public static final int INV_X = 8;
    public static final int INV_Y = 140;

    /**
     * Created fresh for each menu instance, so removed() has to hand its items back.
     */
    private final Container crate;
    /**
     * NULL when built by the two-argument constructor; removed() and stillValid() both branch on
     * NULL.
     */
    private final ContainerLevelAccess access;
    private final Player player;

    /** Client-side constructor, without level access. */
    public ShopMenu(int containerId, Inventory inventory) {
        // With NULL access the block-distance check and the block-bound cleanup never run.
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public ShopMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(ModMenus.SHOP, containerId);
        this.access = access;
        this.player = inventory.player;

        this.crate = new SimpleContainer(9) {
            @Override
            public void setChanged() {
                super.setChanged();
                // Lets the menu react whenever crate contents change, whether through a slot or a
                // direct setItem.
                ShopMenu.this.slotsChanged(this); // sell button needs to re-read the total
            }
        };
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Container index col + row * 3 fills row by row: row 1, col 2 is crate slot 5,
                // drawn at x 44, y 48.
                addSlot(new Slot(crate, col + row * 3, CRATE_X + col * 18, CRATE_Y + row * 18) {
                    @Override
                    public boolean mayPlace(ItemStack stack) {
                        // unitValue returns 0 only for unsellable items and at least 1 otherwise,
                        // so checking at level 0 accepts exactly the items that sell at any level.
                        return SellLogic.unitValue(stack, 0) > 0;
                    }
                });
            }
        }
        // Added after the crate, so inventory slots start at menu index 9, which quickMoveStack
        // relies on.
        addStandardInventorySlots(inventory, INV_X, INV_Y);
    }

    public Container crate() {
        return crate;
    }

    /** Scalite the crate is currently worth. */
    public int crateValue() {
        // Reads the current haggler level, so the shown total matches what sell() pays at that
        // level.
        int haggler = CatchLogic.data(player).upgrade(Upgrade.HAGGLER.id);
        int total = 0;
        for (int i = 0; i < crate.getContainerSize(); i++) {
            ItemStack s = crate.getItem(i);
            // Empty and unsellable slots add 0; five cod at haggler 2 are worth round(1 * 1.2) = 1
            // each, so 5 in total.
            total += SellLogic.unitValue(s, haggler) * s.getCount();
        }
        return total;
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Only the server acts on buttons; the client returns true and leaves the effects to the
        // server.
        if (!(player instanceof ServerPlayer sp)) return true;

        if (id == BUTTON_SELL_CRATE) {
            sell(sp, crate);
        } else if (id == BUTTON_SELL_INVENTORY) {
            sell(sp, sp.getInventory());
        } else if (id >= BUTTON_OFFER && id < BUTTON_OFFER + ShopCatalog.OFFERS.size()) {
            // Button 107, for example, selects index 7, the reinforced rod at 20.
            ShopCatalog.Offer offer = ShopCatalog.OFFERS.get(id - BUTTON_OFFER);
            // Built before paying so its name can go in the message; if payment fails, the stack
            // is just dropped.
            ItemStack result = offer.result().get();
            // pay takes nothing and returns false when the balance is short, and returns true
            // without charging for players with infinite materials.
            if (SellLogic.pay(sp, offer.price())) {
                sp.sendOverlayMessage(Component.translatable("msg.quaverix.bought", result.getHoverName())
                        .withStyle(ChatFormatting.GREEN));
                sp.getInventory().placeItemBackInInventory(result);
                cash(sp, 1.3f); // cha-ching
            } else {
                tooPoor(sp, offer.price());
            }
        } else if (id >= BUTTON_UPGRADE && id < BUTTON_UPGRADE + Upgrade.values().length) {
            // Button 203 selects the fourth constant, HAGGLER.
            Upgrade up = Upgrade.values()[id - BUTTON_UPGRADE];
            AnglerData data = CatchLogic.data(sp);
            int level = data.upgrade(up.id);
            // Checked before charging, so a maxed upgrade costs nothing.
            if (level >= up.maxLevel) return true; // already maxed
            // Cost doubles with each owned level: HAGGLER at level 2 costs 30 * 4 = 120.
            int cost = up.cost(level);
            if (SellLogic.pay(sp, cost)) {
                // The level is written only after payment succeeds, so a failed payment leaves the
                // upgrade unchanged.
                CatchLogic.setData(sp, data.withUpgrade(up.id, level + 1));
                sp.sendOverlayMessage(Component.translatable("msg.quaverix.bought",
                        up.displayName().copy().append(" " + (level + 1))).withStyle(ChatFormatting.LIGHT_PURPLE));
                Advancements.award(sp, "first_upgrade");
                cash(sp, 0.8f);
            } else {
                tooPoor(sp, cost);
            }
        }
        return true;
    }

    /**
     * Sells every positive-value stack in the given container, either the crate or the whole
     * player inventory, and leaves other items in place.
     */
    private void sell(ServerPlayer player, Container from) {
        int haggler = CatchLogic.data(player).upgrade(Upgrade.HAGGLER.id);
        int total = 0;
        int items = 0;
        for (int i = 0; i < from.getContainerSize(); i++) {
            ItemStack s = from.getItem(i);
            int v = SellLogic.unitValue(s, haggler);
            if (v > 0) {
                total += v * s.getCount();
                items += s.getCount();
                // Each stack is cleared as it is counted, so the payout matches exactly what left
                // the container.
                from.setItem(i, ItemStack.EMPTY);
            }
        }
        // A zero total means no slot was cleared, so nothing is paid or recorded.
        if (total <= 0) {
            player.sendOverlayMessage(Component.translatable("msg.quaverix.nothing_to_sell")
                    .withStyle(ChatFormatting.GRAY));
            return;
        }
        // Runs after the clearing loop, so when selling from the inventory the freed slots can
        // take the Scalite.
        SellLogic.give(player, total);
        // Read before updating so Islands.onEarned receives the range this sale covered, for
        // example 90 to 130 after earning 40.
        long before = CatchLogic.data(player).totalEarned();
        CatchLogic.setData(player, CatchLogic.data(player).withEarned(total));
        Islands.onEarned(player, before, before + total);
        player.sendOverlayMessage(Component.translatable("msg.quaverix.sold", items, total)
                .withStyle(ChatFormatting.AQUA));
        Advancements.award(player, "first_sale");
        cash(player, 1f);
        // Pushes the cleared slots to the client.
        broadcastChanges();
    }

    private static void cash(ServerPlayer player, float pitch) {
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                ModSounds.CASH, SoundSource.PLAYERS, 0.9f, pitch);
    }

    private static void tooPoor(ServerPlayer player, int cost) {
        player.sendOverlayMessage(Component.translatable("msg.quaverix.too_poor", cost)
                .withStyle(ChatFormatting.RED));
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                ModSounds.DRY_FIRE, SoundSource.PLAYERS, 0.8f, 0.6f);
    }

    /** Shift-click: crate contents go to your inventory, sellables from your inventory go to the crate. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // Indices 0-8 are the crate; moving into 9 and up in reverse fills the hotbar first.
        if (index < 9) {
            if (!moveItemStackTo(stack, 9, slots.size(), true)) return ItemStack.EMPTY;
        } else if (SellLogic.unitValue(stack, 0) > 0) {
            // Only items the crate slots would accept are shift-moved; returning EMPTY ends the
            // repeated shift-click loop.
            if (!moveItemStackTo(stack, 0, 9, false)) return ItemStack.EMPTY;
        } else {
            return ItemStack.EMPTY;
        }
        // A fully moved stack empties its source slot; after a partial move the remainder stays
        // and the slot is marked changed.
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY);
        else slot.setChanged();
        return original;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // With real block access, the crate's items go back to the player or are dropped.
        access.execute((level, pos) -> clearContainer(player, crate));
        // execute does nothing for NULL access, so the server clears the crate here itself; the
        // side check keeps the client from handing items back.
        if (access == ContainerLevelAccess.NULL && !player.level().isClientSide()) {
            clearContainer(player, crate);
        }
    }

    @Override
    public boolean stillValid(Player player) {
        // NULL access keeps the menu open anywhere; otherwise the player must stay near a tackle
        // shop block.
        return access == ContainerLevelAccess.NULL || stillValid(access, player, ModBlocks.TACKLE_SHOP);
    }
}
