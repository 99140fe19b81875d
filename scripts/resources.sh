#!/usr/bin/env bash
# Unpacks the AndroidX AARs (classes onto the class path, resources to aapt),
# then runs Debian's aapt over the app's and the AARs' resources to make R and
# the resource apk that Robolectric loads.
set -euo pipefail
target=$1 framework=$2
root=$(pwd)
aars=$target/aars gen=$target/generated-sources/r
rm -rf "$aars" "$gen"; mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

unpack() { # list-file classes-dir
  tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$aars/$name
    [ -d "$dir" ] && continue
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    # aapt 10 reads no <id name=".."/> tag
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    echo "$dir"
  done
}
runtime=$(unpack "$target/aar-runtime.txt" "$target/classes")
tests=$(tr ':' '\n' < "$target/aar-test.txt" | grep -vxF -f <(tr ':' '\n' < "$target/aar-runtime.txt") || true)
printf '%s' "$tests" | tr '\n' ':' > "$target/aar-test-only.txt"
unpack "$target/aar-test-only.txt" "$target/test-classes" > /dev/null

args=(-S src/main/res)
for dir in $runtime; do [ -d "$dir/res" ] && args+=(-S "$dir/res"); done
[ -d src/main/assets ] && args+=(-A src/main/assets)
extra=androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.recyclerview:androidx.activity:androidx.savedstate:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.loader:com.unity3d.player
aapt package -f -m --auto-add-overlay --custom-package com.android.launcher3 -M src/main/AndroidManifest.xml "${args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.android.launcher3
PROPS
