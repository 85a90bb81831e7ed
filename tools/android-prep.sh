#!/usr/bin/env bash
# Android side of the build, run before Maven compiles (Maven puts no AAR on a class path and has no aapt step):
#  1. fetches the AARs that pom.xml lists and unpacks them;
#  2. merges their classes into build/android/aar-classes.jar (pom.xml's "aar-classes" profile puts it on the class path);
#  3. fixes the library resources for Debian's aapt (API 29) and links them with src/main/res in one aapt run, which
#     writes R for the app and every library package (build/android/gen) and the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
exec 8>"${TMPDIR:-/tmp}/android-prep.lock"; flock 8   # one run at a time on a machine
OUT=build/android
APP_PACKAGE=com.valsaro.syncuptag
# R packages that the code imports besides the app's own and the libraries'
EXTRA_R_PACKAGES="com.instabug.all:com.valsaro.actions:com.valsaro.pushhandlersdk:com.pelvimex.sync_up_logger_sdk:resources"
mkdir -p "$OUT"

if [ ! -f "$OUT/aar-classes.jar" ] || [ pom.xml -nt "$OUT/aar-classes.jar" ]; then
  rm -rf "$OUT/aar" "$OUT/x" "$OUT/classes" "$OUT/libres" "$OUT/aar-classes.jar"
  mvn -B -q -P '!aar-classes' dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory="$OUT/aar"
  mkdir -p "$OUT/x" "$OUT/classes" "$OUT/libres"
  for aar in "$OUT"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$OUT/x/$name"
    for jar in "$OUT/x/$name/classes.jar" "$OUT"/x/"$name"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$OUT/classes" -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" "META-INF/MANIFEST.MF" "META-INF/versions/*" "module-info.class" 2>/dev/null || true; fi
    done
    if [ -d "$OUT/x/$name/res" ] && [ -n "$(ls -A "$OUT/x/$name/res")" ]; then
      cp -r "$OUT/x/$name/res" "$OUT/libres/$name"
    fi
  done
  python3 tools/fix-library-res.py "$OUT/libres"
  (cd "$OUT/classes" && jar cf ../aar-classes.jar .)
fi

# packages of the libraries that have resources
PKGS=$(for d in "$OUT"/libres/*; do
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$OUT/x/$(basename "$d")/AndroidManifest.xml" | head -1
done | sort -u | tr '\n' ':')
RES_ARGS=()
for d in "$OUT"/libres/*; do RES_ARGS+=(-S "$d"); done
rm -rf "$OUT/gen.new"; mkdir -p "$OUT/gen.new" "$OUT/test-config/com/android/tools"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$OUT/gen.new" --extra-packages "${PKGS}${EXTRA_R_PACKAGES}" -F "$OUT/app.ap_" > "$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log"; exit 1; }
rm -rf "$OUT/gen" && mv "$OUT/gen.new" "$OUT/gen"
cat > "$OUT/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$OUT/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
PROPS
