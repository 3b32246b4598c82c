#!/usr/bin/env bash
# Build step of the score app (Maven, generate-sources), as the root build's tools/prepare-android.sh: puts the AARs'
# classes into target/classes, compiles score-app/src/main/res with Debian's aapt (R classes for the app package and
# for `unnamed`, whose holder classes alias them) and writes Robolectric's test config.
#   $1 = target dir, $2 = generated R sources dir
set -euo pipefail
target=$1 rsrc=$2
base=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "prepare-android: needs aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
mkdir -p "$target/classes" "$target/aars" "$target/test-classes/com/android/tools"
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; fi
  [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" -d "$target/classes" || [ $? -eq 11 ]; }
done
manifest=$base/src/main/AndroidManifest.xml
apk=$target/resources.ap_
rm -rf "$rsrc"; mkdir -p "$rsrc"
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$base/src/main/res" -I "$fw" -J "$rsrc" \
  --extra-packages unnamed -F "$apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$manifest
android_custom_package=com.garvavio.mobile.score
PROPS
