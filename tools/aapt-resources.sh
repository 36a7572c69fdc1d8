#!/usr/bin/env bash
# Compiles the app's and the AARs' resources with Debian's aapt (v1) and writes what Robolectric reads.
# usage: aapt-resources.sh SRC_MAIN AAR_LIST AAR_DIR TARGET
# Output: TARGET/generated-sources/r (R.java of the app, of the packages below and of every AAR
#         package with resources),
#         TARGET/robolectric/resources.ap_, TARGET/test-classes/com/android/tools/test_config.properties
set -euo pipefail
SRC_MAIN=$(cd "$1" && pwd); AAR_LIST=$2; AAR_DIR=$3; TARGET=$4
MANIFEST=$SRC_MAIN/AndroidManifest.xml
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
res_args=(-S "$SRC_MAIN/res")
# Other packages whose R the sources name in full (the bindings, util/Extensions.kt, the Decoro
# library's scrollView id); aapt writes the app's R under each of them too.
extra_packages=($(grep -rhoE '\b([a-z][a-z0-9_]*\.)+R\b[.;]' "$SRC_MAIN/java" | sed 's/\.R.$//' |
  grep -vxE "android|androidx\..*|$APP_PACKAGE" | sort -u))
for f in $(tr ':' ' ' < "$AAR_LIST"); do
  d=$AAR_DIR/$(basename "$f" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then extra_packages+=("$pkg"); fi
  fi
done
extra=$(printf '%s\n' "${extra_packages[@]}" | sort -u | paste -sd: -)
asset_args=()
[ -d "$SRC_MAIN/assets" ] && asset_args=(-A "$SRC_MAIN/assets")
rm -rf "$TARGET/generated-sources/r"
mkdir -p "$TARGET/generated-sources/r" "$TARGET/robolectric" "$TARGET/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" -J "$TARGET/generated-sources/r" -F "$TARGET/robolectric/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$SRC_MAIN/assets
android_resource_apk=$TARGET/robolectric/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
