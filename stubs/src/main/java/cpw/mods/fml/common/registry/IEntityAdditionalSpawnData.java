// Stand-in for the host (FML): only what the mod calls, not the real class.
package cpw.mods.fml.common.registry;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

public interface IEntityAdditionalSpawnData {
    void writeSpawnData(ByteArrayDataOutput data);

    void readSpawnData(ByteArrayDataInput data);
}
