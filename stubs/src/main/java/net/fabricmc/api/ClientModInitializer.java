// Stand-in of Fabric Loader's ClientModInitializer (see README): plain, only what this project calls.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
