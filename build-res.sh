#!/usr/bin/env bash
# Build step called by Maven (generate-sources): unpacks the AndroidX AARs that Maven copied to
# target/aar, puts their classes on the class path, and compiles the resources with Debian's aapt
# into R classes (for the app and each library package) and the resource APK Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/target"
res=(-S ../src/main/res); pkgs=()
mkdir -p classes/com/android/tools generated-sources/r
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J generated-sources/r -F oldphone.ap_
echo "android_resource_apk=$PWD/oldphone.ap_" > classes/com/android/tools/test_config.properties
