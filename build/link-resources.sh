#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path and links their res/ with the app's through
# Debian's aapt into R.java (for the app and each AAR package) and a resource apk for Robolectric.
# Called by Maven at generate-sources: link-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r" \
  "$target/test-classes/com/android/tools"

unpack_classes() { # <aar dir> <destination>
  [ -f "$1/classes.jar" ] && unzip -qo "$1/classes.jar" -d "$2"
  for jar in "$1"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
  return 0
}

for file in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
  dir=${file%.aar}
  [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done

packages=()
resdirs=()
for aar in "$target"/aars/*/; do
  unpack_classes "$aar" "$target/classes"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # Android 10's aapt rejects <id name="x"/> in values.
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    resdirs+=(-S "$aar/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$target"/test-aars/*/; do
  unpack_classes "$aar" "$target/test-aar-classes"
done

# One assets folder: the AARs' (libphonenumber's metadata) and the app's.
rm -rf "$target/merged-assets" && mkdir -p "$target/merged-assets"
for dir in "$target"/aars/*/assets "$base/src/main/assets"; do
  [ -d "$dir" ] && cp -r "$dir"/. "$target/merged-assets/"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" -A "$target/merged-assets" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/merged-assets
android_custom_package=com.solderel.calleyvoip
PROPS
