#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aars (main and test), puts their classes on the
# classpath, and makes R.java and resources.ap_ with Debian's aapt against framework-res.apk ($2).
set -euo pipefail
out=$1; framework=$2
res_args=(-S src/main/res); packages=()
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/aars/unpacked"
for aar in "$out"/aars/main/*.aar "$out"/aars/test/*.aar; do
  [ -e "$aar" ] || continue
  dir="$out/aars/unpacked/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  case "$aar" in */main/*) classes="$out/classes" ;; *) classes="$out/test-classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
  done
  case "$aar" in */test/*) continue ;; esac
  if [ -d "$dir/res" ]; then
    # aapt 1 knows no <id name="x"/>, only <item type="id" name="x"/>.
    { grep -rl '<id ' "$dir/res" --include='*.xml' || true; } | xargs -r sed -i -E 's#<id ([^>]*)/>#<item type="id" \1/>#g'
    res_args+=(-S "$dir/res")
  fi
  packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" \
  -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"
