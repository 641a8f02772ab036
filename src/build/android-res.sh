#!/usr/bin/env bash
# Unpacks the AARs (classes onto the class path, res for aapt), runs Debian's aapt over the app's and
# the libraries' res, writes the R classes and Robolectric's test_config.properties.
# Usage: android-res.sh TARGET_DIR PROJECT_DIR APP_PACKAGE
set -euo pipefail
target=$1; project=$2; pkg=$3
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars; unpacked=$target/aar; classes=$target/classes
assets=$project/src/main/assets
mkdir -p "$unpacked" "$classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=()
lib_assets=()
for aar in $(ls "$aars"/*.aar | sort); do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$classes"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$classes"; done
    [ -d "$dir/res" ] && python3 "$project/src/build/res-fixup.py" "$dir/res"
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ]; then lib_assets+=("$dir/assets"); fi
done

# The app's assets merged with the libraries' (e.g. libphonenumber's metadata), as Android builds do.
merged_assets=$target/merged-assets
rm -rf "$merged_assets"; mkdir -p "$merged_assets"
for a in "${lib_assets[@]}" "$assets"; do [ -d "$a" ] && cp -r "$a"/. "$merged_assets"/; done

aapt package -f -m --auto-add-overlay \
  -M "$project/src/main/AndroidManifest.xml" \
  -S "$project/src/main/res" "${res_args[@]}" \
  -A "$merged_assets" \
  -I "$framework" \
  --output-text-symbols "$target" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

python3 "$project/src/build/lib-r.py" "$target" "$pkg" "$project/src/build/r-packages.txt"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$project/src/main/AndroidManifest.xml
android_merged_assets=$merged_assets
android_custom_package=$pkg
PROPS
