#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to target/aar (their classes go to target/classes),
# then runs Debian's aapt over the app's and the libraries' resources to write R.java and the
# resource package that Robolectric reads (see src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")/.."
target=target
out_r=$target/generated-sources/r
unpacked=$target/aar-unpacked
mkdir -p "$out_r" "$unpacked" "$target/classes"
res_args=(-S src/main/res)
packages=(co.belvino.os.sdk com.belvomex.capture)
for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../../$aar")
    if [ -d "$dir/res" ]; then
      # aapt (v1) reads no <id name="x"/>; it takes the older <item type="id"/> form.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    if [ -f "$dir/classes.jar" ]; then
      (cd "$target/classes" && jar xf "../../$dir/classes.jar")
    fi
    for lib in "$dir"/libs/*.jar; do
      [ -e "$lib" ] && (cd "$target/classes" && jar xf "../../$lib")
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
rm -rf "$target/classes/META-INF"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I "$framework_res" -J "$out_r" -F "$target/resources.ap_" --extra-packages "$extra"
