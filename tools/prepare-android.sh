#!/usr/bin/env bash
# Puts the classes of the AAR dependencies on the class path and makes R with Debian's aapt.
# Run by Maven (maven-antrun-plugin) in generate-sources, after copy-dependencies has put the
# AARs in target/aars/main (compile scope) and target/aars/test (all scopes).
set -euo pipefail
target=${1:-target}
work=$target/aars
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # $1 aar, $2 classes folder; prints the aar's folder
    local aar=$1 out=$2 dir=$work/unpacked/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qo "$jar" -x 'META-INF/*' -d "$out" || [ $? -eq 11 ]
    done
    echo "$dir"
}

res_args=(-S src/main/res)
packages=()
for aar in "$work"/main/*.aar; do
    dir=$(unpack "$aar" "$target/classes")
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$work"/test/*.aar; do
    [ -f "$work/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes" >/dev/null
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"
