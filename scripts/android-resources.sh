#!/bin/bash
# Does what the Android Gradle plugin would for this Maven build: puts the unpacked AARs' classes
# in target/classes (the tests' own in target/test-classes), runs Debian's aapt over the app's and
# the AARs' resources (R for the app and for every library package that has resources), and
# writes the resource package and the test_config.properties that Robolectric reads.
set -e
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
    echo "aapt or $FRAMEWORK missing: apt-get install aapt android-framework-res" >&2
    exit 1
fi
T=$PWD/target
mkdir -p "$T/classes" "$T/generated-sources/r"
mkdir -p "$T/aar"
RES=()
PKGS=()
for f in "$T"/aar-files/*.aar; do
    d=$T/aar/$(basename "$f" .aar)/
    [ "$f" -nt "$d" ] && rm -rf "$d" && unzip -qo "$f" -d "$d"
done
for d in "$T"/aar/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
    done
    [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] && RES+=(-S "$d"res)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
    # The data binding library's R is committed with the sources.
    if [ -s "$d"R.txt ] && [ "$pkg" != com.android.databinding.library ]; then
        PKGS+=("$pkg")
    fi
done
rm -rf "$T/classes/META-INF"
# AARs that only the tests use (Robolectric's): classes only, for the test class path.
mkdir -p "$T/test-classes"
for f in "$T"/aar-files-test/*.aar; do
    [ -f "$T/aar-files/$(basename "$f")" ] && continue
    unzip -p "$f" classes.jar > "$T/test-aar.jar"
    unzip -qo "$T/test-aar.jar" -x 'META-INF/*' -d "$T/test-classes" || [ $? -eq 11 ]
done
rm -f "$T/test-aar.jar"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A src/main/assets \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F "$T/resources.ap_"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.apps.dacodes.exane
PROPS
