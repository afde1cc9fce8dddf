#!/usr/bin/env bash
# Run by Maven in generate-sources: takes apart the AARs that Maven copied to target/aar (and the
# test ones to target/aar-test), puts their classes on the class paths, and links the app's
# resources with Debian's aapt into R classes and target/resources.ap_ for Robolectric.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar-x"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
# In aapt v1 the first -S wins: the app's res first, then material's, then appcompat's.
for aar in "$t"/aar/material-*.aar "$t"/aar/appcompat-*.aar "$t"/aar/*.aar "$t"/aar-test/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  [ -d "$d" ] && continue
  unzip -qo "$aar" -d "$d"
  out=$t/classes; [[ $aar == "$t"/aar-test/* ]] && out=$t/test-classes
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ -d "$d/res" ] && [ "$out" = "$t/classes" ] || continue
  # What Debian's aapt v1 rejects in these AARs
  find "$d/res" -name '*.xml' -exec sed -i -E -e 's/<id name="([^"]*)"/<item type="id" name="\1"/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/="@id\//="@+id\//g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay --max-res-version 29 -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.calraren.budgetmanager
PROPS
