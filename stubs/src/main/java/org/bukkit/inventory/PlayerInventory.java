// Stand-in for Bukkit's PlayerInventory: the items a player carries and wears.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {

    private final List<ItemStack> contents = new ArrayList<ItemStack>();
    private ItemStack[] armor = new ItemStack[4];

    public void addItem(ItemStack item) {
        contents.add(item);
    }

    public void clear() {
        contents.clear();
    }

    public void setArmorContents(ItemStack[] items) {
        armor = items == null ? new ItemStack[4] : items.clone();
    }

    /** The number of items carried and worn. */
    public int count() {
        int total = 0;
        for (ItemStack item : contents) {
            total += item.getAmount();
        }
        for (ItemStack item : armor) {
            total += item == null ? 0 : item.getAmount();
        }
        return total;
    }
}
