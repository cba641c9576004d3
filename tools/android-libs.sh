#!/bin/bash
# Build step run by exec-maven-plugin at generate-sources (see pom.xml):
#  1. copies src/main/java to target/src-main without the files of the pom's exclusion list ($1);
#  2. unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes go to
#     target/classes, its resources are linked with the app's;
#  3. links every resource with Debian's aapt against the framework resources, writing R classes
#     to target/generated-sources/r and the resource table to target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
rm -rf "$target/src-main"
cp -r src/main/java "$target/src-main"
for f in $1; do
  rm -f "$target/src-main/$f"
done

mkdir -p "$target/classes" "$target/generated-sources/r"
rm -rf "$target/aars-unpacked"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir="$target/aars-unpacked/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -e "$jar" ]; then
      unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
    fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$pkg")
  fi
done
# The maker's baseui, commonlib and zalnotra code read their resources through their own R.
packages+=(com.obdera.baseui com.pritaren.commonlib com.zalnotra)
extra=$(IFS=:; echo "${packages[*]:-}")
# The settings asset is named ".properties"; aapt's default ignore list drops dot files.
aapt package -f -m --auto-add-overlay \
  --ignore-assets '!.svn:!.git:!.ds_store:!*.scc:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~' \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
