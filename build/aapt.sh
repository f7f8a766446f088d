#!/usr/bin/env bash
# Unpacks each AAR that the pom copied to target/aars: its classes (and libs/) into target/classes, so they
# are on every class path, its res/ merged here. Then makes R (for the app and for each AAR's package) and
# the resource package that Robolectric reads, with Debian's aapt. Called by the pom (generate-sources).
set -euo pipefail
base=$1 aar=$2 target=$3 classes=$4 framework=$5
res=(-S "$base/src/main/res") pkgs=()
mkdir -p "$classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
for f in "$target"/aars/*.aar; do
  d=$aar/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # aapt (v1) knows <item type="id"> but not the <id> tag of newer AARs
    [ -d "$d/res/values" ] && sed -i -E 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' "$d"/res/values/*.xml
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes"; done
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=cc.belrania.lhzj
PROPS
