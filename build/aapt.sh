#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml, exec-maven-plugin). It unpacks the AARs that
# maven-dependency-plugin copied to target/aar; Debian's aapt links the
# app's resources with the unpacked AARs' res/ against Debian's framework-res.apk; it writes R for
# com.pelretia.cbmall and every library package that has resources, and the resource package that
# Robolectric loads through com/android/tools/test_config.properties. The AARs' classes.jar (and
# libs/*.jar) are unpacked into target/aar-classes and copied to target/classes, where javac and
# the tests find them; Robolectric's androidx.test AARs go to target/test-classes. $1: the build directory (Maven's project.build.directory).
set -euo pipefail
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar-classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=(-S src/main/res)
packages=()
for aar in "$T"/aar/*.aar; do
    d="${aar%.aar}/"
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d"classes.jar "$d"libs/*.jar; do
        if [ -f "$jar" ]; then (j=$(realpath "$jar"); cd "$T/aar-classes" && jar xf "$j" && rm -rf META-INF); fi
    done
    if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
        res_args+=(-S "${d}res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)")
    fi
done
cp -r "$T/aar-classes/." "$T/classes/"
for aar in "$T"/aar-test/*.aar; do
    [ -f "$aar" ] && (a=$(realpath "$aar"); cd "$T/test-classes" && unzip -q -o -p "$a" classes.jar > aar.jar && jar xf aar.jar && rm -rf aar.jar META-INF)
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
for d in "$T"/aar/*/assets; do [ -d "$d" ] && assets+=(-A "$d"); done  # AARs' assets (e.g. the date picker's font)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$T/resources.ap_")
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pelretia.cbmall
PROPS
