// Stand-in for Fabric Loader's side marker (not served here).
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
