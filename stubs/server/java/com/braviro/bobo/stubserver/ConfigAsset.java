package com.braviro.bobo.stubserver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import unnamed.TeaMessageCodec;

/**
 * Writes the app's bundled fallback config, the asset config_android that unnamed.ConfigManager reads before its first
 * fetch: the basic config this replacement answers at its default address, encoded by the app's own
 * TeaMessageCodec.encodeBasicConfig (TEA, as the replacement cipher does it). Run by tools/make-config-asset.sh.
 */
final class ConfigAsset {

    public static void main(String[] args) throws IOException {
        Files.write(Paths.get(args[0]), TeaMessageCodec.encodeBasicConfig(CoreHandlers.basicConfig("http://127.0.0.1/")));
    }
}
