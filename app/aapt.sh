#!/bin/sh
# Builds R (for the app, com.quavenia.ui and every library package) and the resource apk from
# src/main/res and the unpacked AARs of ../libs, then tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
framework=/usr/share/android-framework-res/framework-res.apk
libres=""
packages="com.quavenia.ui"
for d in ../libs/target/unpacked/*; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        libres="$libres -S $d/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        packages="$packages:$pkg"
    fi
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res $libres -I "$framework" --extra-packages "$packages" \
    -J target/generated-sources/r -F target/resources.ap_
here=$(pwd)
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$here/target/resources.ap_
android_custom_package=com.ralmetra.xper3
PROPS
