// Stand-in of Fabric Loader's EnvType (see README): plain, only what this project calls.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
