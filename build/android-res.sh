#!/usr/bin/env bash
# Unpacks the AARs onto the class paths and runs aapt 1 over src/main/res, the AARs' res/ and the
# assets: it writes the app's R.java (a source root), compiles the libraries' R classes into the
# classes folder, and writes the resources apk and the config that Robolectric reads.
set -euo pipefail
: "${AAR_DIR:?}" "${R_DIR:?}" "${OUT_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${APP_PACKAGE:?}" "${FRAMEWORK_RES:?}" "${SRC_MAIN:?}" "${JAVAC:?}"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
stamp="$AAR_DIR/.done"
inputs=("$FRAMEWORK_RES" "$SRC_MAIN/AndroidManifest.xml" "$SRC_MAIN/res" "$AAR_DIR/main.txt" "$AAR_DIR/test.txt" "$0")
[ -d "$SRC_MAIN/assets" ] && inputs+=("$SRC_MAIN/assets")
if [ -f "$stamp" ] && [ -d "$CLASSES_DIR" ] && [ -f "$R_DIR/${APP_PACKAGE//.//}/R.java" ] \
   && [ -z "$(find "${inputs[@]}" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  echo "android resources: up to date"; exit 0
fi
aar_dirs=()
unpack() { # $1 = main|test, $2 = classes dir to explode the jars into
  local list="$AAR_DIR/$1.txt" i=0 aar d j
  mkdir -p "$2"; rm -rf "${AAR_DIR:?}/$1"
  [ -s "$list" ] || return 0
  IFS=: read -r -a aars <<< "$(tr -d '\n' < "$list")"
  for aar in "${aars[@]}"; do
    i=$((i+1)); d="$AAR_DIR/$1/$(printf %03d $i)-$(basename "$aar" .aar)"
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"   # keep META-INF: kotlinc needs *.kotlin_module
    done
    if [ -d "$d/res" ]; then   # AARs are built by aapt2; make them readable by aapt 1
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    aar_dirs+=("$d")
  done
}
unpack main "$CLASSES_DIR"
unpack test "$TEST_CLASSES_DIR"
python3 "$(dirname "$0")/jetify.py" "$CLASSES_DIR/com/scwang"   # SmartRefreshLayout
res_args=(-S "$SRC_MAIN/res")   # app res first: the first -S wins
pkgs=(com.melretia.onlinelibrary com.daldero.lib com.daldero.library.ad com.zp.z_file butterknife)   # the code's other R packages
for d in "${aar_dirs[@]}"; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
gen="$AAR_DIR/r-gen"
rm -rf "$gen" "$R_DIR"; mkdir -p "$gen" "$R_DIR"
# assets: src/main/assets, and the font that the PDF watermark (WatermarkPageEvent) loads, a copy of Debian's
# Droid Sans Fallback (Chinese glyphs), also on the class path where it is read as "assets/..."
assets="$OUT_DIR/assets"; rm -rf "$assets"; mkdir -p "$assets" "$CLASSES_DIR/assets"
[ -d "$SRC_MAIN/assets" ] && cp -r "$SRC_MAIN/assets/." "$assets/"
font=/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf
[ -f "$font" ] || { echo "$font missing: apt-get install fonts-droid-fallback" >&2; exit 1; }
cp "$font" "$assets/WeiRuanYaHei-1.ttf"; cp "$font" "$CLASSES_DIR/assets/WeiRuanYaHei-1.ttf"
assets_args=(-A "$assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$SRC_MAIN/AndroidManifest.xml" "${res_args[@]}" "${assets_args[@]}" \
  -I "$FRAMEWORK_RES" -J "$gen" -F "$OUT_DIR/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
app_dir="${APP_PACKAGE//.//}"
mkdir -p "$R_DIR/$app_dir"; mv "$gen/$app_dir/R.java" "$R_DIR/$app_dir/R.java"
# an R class that src/main/java commits is built from there: one copy of each
for own in "$SRC_MAIN"/java/androidx/lifecycle/*/R.java "$SRC_MAIN"/java/androidx/lifecycle/*/*/R.java; do
  [ -f "$own" ] && rm -f "$gen/${own#"$SRC_MAIN"/java/}"
done
lib_r=$(find "$gen" -name R.java)
[ -n "$lib_r" ] && "$JAVAC" -nowarn -encoding UTF-8 --release 17 -d "$CLASSES_DIR" $lib_r
mkdir -p "$TEST_CLASSES_DIR/com/android/tools"
cat > "$TEST_CLASSES_DIR/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$SRC_MAIN/AndroidManifest.xml
android_resource_apk=$OUT_DIR/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
touch "$stamp"
echo "android resources: ${#aar_dirs[@]} AARs, $(echo "$lib_r" | wc -w) library R classes, $OUT_DIR/resources.ap_"
