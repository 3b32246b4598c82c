#!/usr/bin/env bash
# Build step run by Maven (generate-sources): compiles the replacement native library stubs/native/teas.c with gcc for
# this JVM's own machine into <target>/native/libteas.so (put on java.library.path by surefire and tools/run-server.sh).
#   $1 = target dir
set -euo pipefail
target=$1
command -v gcc >/dev/null || { echo "build-native: needs gcc (apt-get install -y gcc)" >&2; exit 1; }
base=$(cd "$(dirname "$0")/.." && pwd)
if [ -z "${JAVA_HOME:-}" ] || [ ! -f "$JAVA_HOME/include/jni.h" ]; then
  JAVA_HOME=$(java -XshowSettings:properties -version 2>&1 | sed -n 's/^ *java.home = //p')
fi
[ -f "$JAVA_HOME/include/jni.h" ] || { echo "build-native: no jni.h under $JAVA_HOME/include (install a JDK)" >&2; exit 1; }
out=$target/native/libteas.so
src=$base/stubs/native/teas.c
mkdir -p "$target/native"
[ -f "$out" ] && [ "$out" -nt "$src" ] && exit 0
gcc -O2 -Wall -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" -o "$out" "$src"
