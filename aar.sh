#!/usr/bin/env bash
# Called by pom.xml. "aar.sh main TARGET": unpacks the app's AARs, puts their classes on the class path
# and makes R with Debian's aapt. "aar.sh test TARGET": puts the test AARs' classes on the test class path.
set -e
T=$2; A=$T/aar
if [ "$1" = test ]; then
  for f in "$T"/test-aar-files/*.aar; do unzip -qo "$f" classes.jar -d "$T/test-aar"; unzip -qo "$T/test-aar/classes.jar" -d "$T/test-classes" -x 'META-INF/*'; done
  exit 0
fi
rm -rf "$A" "$T/generated-sources/r"; mkdir -p "$A" "$T/classes" "$T/generated-sources/r"
for f in "$T"/aar-files/*.aar; do unzip -qo "$f" -d "$A/$(basename "$f" .aar)"; done
# aapt v1 rejects the short <id name="x"/> form.
sed -i -E 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' "$A"/*/res/values*/*.xml
for j in "$A"/*/classes.jar "$A"/*/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'; done
S=; for r in "$A"/*/res; do S="$S -S $r"; done
P=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$A"/*/AndroidManifest.xml | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $S --extra-packages "$P:com.fenvarix.wacclientlib" -J "$T/generated-sources/r" -F "$T/resources.ap_"
