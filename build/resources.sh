#!/bin/bash
# Unpacks the AAR dependencies onto the class path and makes R and the resource package with Debian's aapt.
# $1: the build directory (target). Run by the pom in generate-sources.
set -euo pipefail
T="$1"
B="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=()
pkgs=()
while IFS= read -r aar; do
    rel="${aar#$T/aars/}"
    d="$T/aar/${rel%.aar}"
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        unzip -q -o "$aar" -d "$d"
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -q -o "$jar" -x 'androidx/test/*' 'META-INF/*' -d "$T/classes" || true
        unzip -q -o "$jar" 'androidx/test/*' -d "$T/test-classes" 2>/dev/null || true
    done
    [ -d "$d/res" ] && res+=("-S" "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
done < <(find "$T/aars" -name '*.aar' | sort)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$B/src/main/assets" ] && assets=("-A" "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$B/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
    -S "$B/src/main/res" "${res[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/app-resources.ap_"
