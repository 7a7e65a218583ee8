// Stand-in for the host (FML): only what the mod calls, not the real class.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GameRegistry {
    public static final Map<String, Item> ITEMS = new LinkedHashMap<String, Item>();
    public static final Map<String, Block> BLOCKS = new LinkedHashMap<String, Block>();
    public static final List<ShapelessRecipe> SHAPELESS = new ArrayList<ShapelessRecipe>();

    public static void registerItem(Item item, String name) {
        ITEMS.put(name, item);
    }

    public static void registerBlock(Block block, String name) {
        BLOCKS.put(name, block);
    }

    public static void addShapelessRecipe(ItemStack output, Object... inputs) {
        SHAPELESS.add(new ShapelessRecipe(output, Arrays.asList(inputs)));
    }

    /** A shapeless recipe as registered: its output and its inputs. */
    public static class ShapelessRecipe {
        public final ItemStack output;
        public final List<Object> inputs;

        ShapelessRecipe(ItemStack output, List<Object> inputs) {
            this.output = output;
            this.inputs = inputs;
        }
    }
}
