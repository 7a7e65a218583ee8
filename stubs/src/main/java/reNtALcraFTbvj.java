// Stand-in for the other mod's (a Geckolib add-on) item renderer, which GeckolibItemLoader reaches by name.

import net.minecraftforge.client.IItemRenderer;

public class reNtALcraFTbvj implements IItemRenderer {
}
