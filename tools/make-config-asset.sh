#!/usr/bin/env bash
# Writes src/main/assets/config_android, the app's bundled fallback basic config, from a built tree (mvn -q -B compile
# first): the replacement server's basic config encoded by the app's TeaMessageCodec with the replacement cipher
# (com.braviro.bobo.stubserver.ConfigAsset). Run again after a change to the cipher or to that config.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"
mvn -q -B -o dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=target/server.classpath >/dev/null
mkdir -p src/main/assets
java -Djava.library.path=target/native -cp "target/classes:$(cat target/server.classpath)" \
  com.braviro.bobo.stubserver.ConfigAsset src/main/assets/config_android
