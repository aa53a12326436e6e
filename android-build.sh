#!/usr/bin/env bash
# Run by Maven in generate-sources: what the Android Gradle plugin would do for this build.
# Unpacks each AAR that target/aar holds (classes into target/classes), makes R with aapt from
# the app's and the AARs' resources, and points Robolectric at the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
rm -rf "$target/aar-unpacked" "$target/generated-sources/r"
mkdir -p "$target/aar-unpacked" "$target/classes" "$target/generated-sources/r" \
         "$target/test-classes/com/android/tools"
res_dirs=()
packages=()
for aar in "$target"/aar/*.aar; do
    dir="$target/aar-unpacked/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
        res_dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
EOF
