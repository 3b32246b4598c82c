#!/usr/bin/env bash
# Build step run by Maven (generate-sources): compiles each replacement native library stubs/native/<name>.c (teas,
# livevoice) with gcc for this JVM's own machine into <target>/native/lib<name>.so (put on java.library.path by
# surefire and tools/run-server.sh).
#   $1 = target dir
set -euo pipefail
target=$1
command -v gcc >/dev/null || { echo "build-native: needs gcc (apt-get install -y gcc)" >&2; exit 1; }
base=$(cd "$(dirname "$0")/.." && pwd)
if [ -z "${JAVA_HOME:-}" ] || [ ! -f "$JAVA_HOME/include/jni.h" ]; then
  JAVA_HOME=$(java -XshowSettings:properties -version 2>&1 | sed -n 's/^ *java.home = //p')
fi
[ -f "$JAVA_HOME/include/jni.h" ] || { echo "build-native: no jni.h under $JAVA_HOME/include (install a JDK)" >&2; exit 1; }
mkdir -p "$target/native"
for src in "$base"/stubs/native/*.c; do
  out=$target/native/lib$(basename "$src" .c).so
  [ -f "$out" ] && [ "$out" -nt "$src" ] && continue
  gcc -O2 -Wall -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" -o "$out" "$src"
done
