#!/usr/bin/env bash
# Starts the replacement server (com.braviro.bobo.stubserver.StubServer) from a built tree (mvn -q -B compile first),
# with the replacement native library on java.library.path.   Usage: tools/run-server.sh [port] [chat port]   (0 = a free
# port). The defaults, 80 and 6117, are those of the settings (stubs/config).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"
mvn -q -B -o dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=target/server.classpath >/dev/null
exec java -Djava.library.path=target/native -cp "target/classes:$(cat target/server.classpath)" \
  com.braviro.bobo.stubserver.StubServer "${1:-80}" "${2:-6117}"
