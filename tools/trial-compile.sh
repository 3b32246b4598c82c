#!/usr/bin/env bash
# Compiles the whole tree as it will stand in the build (src/main/java less tools/out-of-build.txt, plus stubs/) in a
# scratch folder, to see what still keeps each file out. Run `mvn -q -B compile` once first (AAR classes and R).
# Writes target/trial/errors.txt (javac's output) and prints the error count per file, most first.
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"
out=target/trial
rm -rf "$out"; mkdir -p "$out/src" "$out/classes"
rsync -a --filter="merge tools/out-of-build.txt" --include='*/' --include='*.java' --exclude='*' src/main/java/ "$out/src/"
for d in stubs/java stubs/server/java; do [ -d "$d" ] && rsync -a "$d/" "$out/src/"; done
[ target/trial.classpath -nt pom.xml ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/trial.classpath >/dev/null
lombok=$(tr ':' '\n' < target/trial.classpath | grep lombok | head -n1)
find "$out/src" target/generated-sources/r -name '*.java' > "$out/files.txt"
javac -XDshould-stop.ifError=FLOW -nowarn -encoding UTF-8 --release 17 -Xmaxerrs 100000 -proc:full ${lombok:+-processorpath "$lombok"} \
  -cp "target/classes:$(cat target/trial.classpath)" -d "$out/classes" @"$out/files.txt" > "$out/errors.txt" 2>&1
grep -E '^[^ ]+\.java:[0-9]+: error' "$out/errors.txt" | sed "s#^$out/src/##; s#:[0-9]*: error.*##" | sort | uniq -c | sort -rn > "$out/per-file.txt"
echo "errors: $(grep -c ': error' "$out/errors.txt")  files with errors: $(wc -l < "$out/per-file.txt")  (list: $out/per-file.txt)"
