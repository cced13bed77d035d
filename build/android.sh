#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and runs aapt over the app's and the AARs' resources:
# R.java for javac, a resource apk and test_config.properties for Robolectric. bga-refreshlayout, built against the
# support library, is first rewritten to AndroidX by the Jetifier (on the class path given second), as an Android
# build does.
set -euo pipefail
framework=$1
jetifier=$2
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for f in $t/aars/main/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  case $f in */bga-refreshlayout-*)
    java -cp "$jetifier" build/Jetify.java "$f" $t/aar/jetified.aar
    f=$t/aar/jetified.aar;;
  esac
  unzip -qq -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d $t/classes; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    { grep -rl '<id name=' "$d"/res/values* || true; } | xargs -r sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g'
    res+=(-S "$d/res")
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
for f in $t/aars/test/*.aar; do
  if [ -f "$t/aars/main/$(basename "$f")" ]; then continue; fi
  d=$t/aar/test-$(basename "$f" .aar)
  unzip -qq -o "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qq -o "$d/classes.jar" -d $t/test-classes; fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.drabevio.immortal
PROPS
