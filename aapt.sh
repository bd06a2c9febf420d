#!/usr/bin/env bash
# Build step that Maven runs at generate-sources: unpacks the AARs that copy-dependencies left in
# target/aar, puts their classes beside the app's (test-only ones beside the tests'), and runs
# aapt for com.evravo.R, each AAR's R and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
t=target res=(-S src/main/res) pkgs=()
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
for aar in $t/aar/test/*.aar; do
  name=$(basename "$aar" .aar) d=$t/aar/x/$name
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  out=$t/test-classes
  if [ -e "$t/aar/main/$name.aar" ]; then
    out=$t/classes
    [ -d "$d/res" ] && res+=(-S "$d/res") \
      && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
