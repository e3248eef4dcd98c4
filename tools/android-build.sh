#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that the dependency plugin listed (their
# classes.jar and libs/*.jar go to target/classes, or target/test-classes for test-only ones),
# then runs Debian's aapt on the app's resources and those of the AARs that have any, writing the
# R classes to target/generated-sources/r and the resource package that Robolectric reads.
set -eu
target=$1   # absolute, as Maven passes it
package=$2
cd "$(dirname "$0")/.."

declare -A unpacked
res_args=()
packages=()

# $1: the list the dependency plugin wrote (paths joined by ':', no final newline); $2: classes dir
unpack() {
    local aars aar tmp pkg jar
    IFS=: read -r -a aars < "$1" || true
    mkdir -p "$2"
    for aar in "${aars[@]}"; do
        tmp=$(mktemp -d)
        (cd "$tmp" && jar xf "$aar")
        # Two AARs share the file name runtime-1.1.1.aar: name each folder by its package.
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -n 1)
        if [ -n "${unpacked[$pkg]:-}" ]; then
            rm -rf "$tmp"
            continue
        fi
        unpacked[$pkg]=1
        rm -rf "$target/aar/$pkg"
        mkdir -p "$target/aar"
        mv "$tmp" "$target/aar/$pkg"
        for jar in "$target/aar/$pkg"/classes.jar "$target/aar/$pkg"/libs/*.jar; do
            if [ -f "$jar" ]; then
                (cd "$2" && jar xf "$jar")
            fi
        done
        if [ "$2" = "$target/classes" ] && [ -n "$(ls -A "$target/aar/$pkg/res" 2>/dev/null)" ]; then
            res_args+=(-S "$target/aar/$pkg/res")
            packages+=("$pkg")
        fi
    done
}

unpack "$target/aars-main.txt" "$target/classes"
unpack "$target/aars-test.txt" "$target/test-classes"

mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$package" --extra-packages "$extra"
