#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  0. copies src/main/java less build-excludes.txt into target/staged-java (build/stage.py);
#  1. unpacks each AAR that Maven copied to target/aar-files and puts its classes on the class path (target/classes);
#  2. builds the stand-in native libraries of stubs/native for this machine (target/native);
#  3. links src/main/res with the AARs' resources through Debian's aapt, which writes the R
#     classes of the app and of every other R package the code uses, and the resource APK that
#     Robolectric loads (target/generated-resources/com/android/tools/test_config.properties).
set -euo pipefail
base=$1 target=$2 framework=$3
aars=$target/aars
mkdir -p "$target/staged-java"
python3 "$base/build/stage.py" "$base" "$target/staged-java" || stale=$?
mkdir -p "$target/classes" "$target/native" "$target/generated-sources/r" "$target/generated-resources/com/android/tools"

stamp=$target/aars.stamp
if [ ! -f "$stamp" ] || [ ! -f "$aars/classes.list" ] || [ -n "$(find "$target/aar-files" -newer "$stamp" -print -quit)" ]; then
  rm -rf "$aars" && mkdir -p "$aars"
  # support library first: its attrs win over AndroidX's copies of them
  for aar in $(ls "$target"/aar-files/*.aar | awk '/com\.android\.support/{print; next} {rest = rest $0 "\n"} END {printf "%s", rest}'); do
    dir=$aars/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    echo "$dir" >> "$aars/order"
  done
  python3 "$base/build/dedupe_attrs.py" $(sed 's|$|/res|' "$aars/order")
  : > "$aars/classes.list"
  for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    { unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
    # Kotlin finds a library's top-level functions (core-ktx's ViewGroup.children...) through its module file
    { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" || [ $? -eq 11 ]; }
    unzip -Z1 "$jar" | grep -v '^META-INF/' >> "$aars/classes.list" || true
    unzip -Z1 "$jar" | grep '^META-INF/.*\.kotlin_module$' >> "$aars/classes.list" || true
  done
  touch "$stamp"
fi
# A file that went back on the list leaves classes behind that would hide its absence: drop every
# compiled class but the AARs'.
if [ "${stale:-0}" = 3 ]; then
  (cd "$target/classes" && find . -type f | sed 's|^\./||' | { grep -vxFf "$aars/classes.list" || true; } | xargs -r rm -f)
elif [ "${stale:-0}" != 0 ]; then
  exit "$stale"
fi

for src in "$base"/stubs/native/*.c; do
  [ -f "$src" ] || continue
  lib=$target/native/lib$(basename "$src" .c).so
  if [ ! -f "$lib" ] || [ "$src" -nt "$lib" ]; then
    jni=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")/include
    gcc -shared -fPIC -O2 -I"$jni" -I"$jni/linux" -o "$lib" "$src"
  fi
done

# R packages: the manifest's package gets R from it; the others are the packages whose R the code
# imports (build/r-packages.txt) and those of the AARs.
res_args=(-S "$base/src/main/res")
packages=$(grep -v '^#' "$base/build/r-packages.txt" | tr '\n' ':')
for dir in $(cat "$aars/order"); do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+="$pkg:"
  fi
done
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
apk=$target/resources.ap_
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$apk" \
  --extra-packages "${packages%:}" > "$target/aapt.log" 2>&1 || { cat "$target/aapt.log"; exit 1; }

cat > "$target/generated-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$apk
android_custom_package=com.duowan.yylove
PROPS
