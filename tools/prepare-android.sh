#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes into target/classes, compiles the resources with
# Debian's aapt (R classes and the resource APK) and writes Robolectric's test config.
#   $1 = target dir, $2 = generated R sources dir; for another app (the score app): $3 = its folder (with
#   src/main/AndroidManifest.xml, res, assets), $4 = its package, $5 = the other R packages it imports, ':'-separated
set -euo pipefail
target=$1 rsrc=$2
base=${3:-$(cd "$(dirname "$0")/.." && pwd)} app_pkg=${4:-com.braviro.bobo}
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "prepare-android: needs aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

mkdir -p "$target/classes" "$target/aars" "$rsrc" "$target/test-classes/com/android/tools"
# R packages written by aapt besides the app's own: the AARs' packages, and the other packages whose R the code imports
# (those whose R.java is a file of the project stay as written)
IFS=: read -ra extra <<< "${5-com.qiniu:unnamed:cn.sharesdk}"
res_args=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" -d "$target/classes" || [ $? -eq 11 ]; }
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && extra+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done

manifest=$base/src/main/AndroidManifest.xml
apk=$target/resources.ap_
rm -rf "$rsrc"; mkdir -p "$rsrc"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$fw" -J "$rsrc" --extra-packages "$(IFS=:; echo "${extra[*]}")" -F "$apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$manifest
android_custom_package=$app_pkg
PROPS
