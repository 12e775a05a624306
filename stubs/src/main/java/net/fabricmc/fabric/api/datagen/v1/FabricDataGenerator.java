// Stand-in for Fabric API's data generator: counts the packs the entry points create and writes no
// files, as a pack without providers has nothing to write.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
    public int packsCreated;

    public void createPack() {
        packsCreated++;
    }
}
