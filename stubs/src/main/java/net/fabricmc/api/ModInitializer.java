// Stand-in of Fabric Loader's ModInitializer (see README): plain, only what this project calls.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
