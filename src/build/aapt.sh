#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), from the module's basedir, after
# maven-dependency-plugin copied every AAR file into target/aar-files/main (compile/runtime
# scope) and target/aar-files/test (test scope).
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes (main) / target/test-classes (test)
#  2. aapt: app res + every AAR's res -> target/generated-sources/r/**/R.java (one R per
#     library package, same ids) and target/aapt/resources.ap_ (binary resources for Robolectric)
set -euo pipefail
shopt -s nullglob
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_API=${AAPT_MAX_API:-29}   # framework-res.apk from Debian is API 29 (Android 10)
T=target
GEN=$T/generated-sources/r
OUT=$T/aapt
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$OUT" "$T/aar" "$T/aar-test"
mkdir -p "$GEN" "$OUT/libres" "$T/classes" "$T/test-classes" "$T/aar" "$T/aar-test"

for kind in main test; do
  dest=$T/aar; [ $kind = test ] && dest=$T/aar-test
  for f in "$T/aar-files/$kind"/*.aar; do
    [ -f "$f" ] || continue
    d="$dest/$(basename "$f" .aar)"
    mkdir -p "$d"
    unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  done
done

unpack_classes() { # $1 = dir of unpacked AARs, $2 = destination
  [ -d "$1" ] || return 0
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  return 0
}
unpack_classes "$T/aar" "$T/classes"
unpack_classes "$T/aar-test" "$T/test-classes"
# dagger-android-support 2.23.2 was built against the support library: point it at AndroidX
java src/build/Jetify.java "$T/classes/dagger/android/support"

# library resources: copy, dropping qualifier folders newer than the framework aapt links against
resargs=()
pkgs=()
for d in "$T"/aar/*/; do
  name=$(basename "$d")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  mkdir -p "$OUT/libres/$name"
  for rd in "$d"res/*/; do
    q=$(basename "$rd")
    v=$(echo "$q" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
    if [ -n "$v" ] && [ "$v" -gt "$MAX_API" ]; then continue; fi
    cp -r "$rd" "$OUT/libres/$name/"
  done
  resargs+=(-S "$OUT/libres/$name")
done
# R classes the app's code imports besides its own
pkgs+=(co.dalvevel.faraznative co.dalvevel.sdk.ekyc.io com.daimajia.slider.library)
extra=$(IFS=:; echo "${pkgs[*]}")
# aapt2-only syntax in AAR values files -> aapt v1 syntax
aapt dump resources "$FW" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' \
  | sed 's|.*android:attr/||' | sort -u > "$OUT/framework-attrs.txt"
java -Dfw.attrs="$OUT/framework-attrs.txt" -Dfw.compat.out="$OUT/fwcompat" src/build/FixRes.java "$OUT"/libres/*
[ -d "$OUT/fwcompat" ] && resargs+=(-S "$OUT/fwcompat")

cp src/main/AndroidManifest.xml "$OUT/AndroidManifest.xml"
# aapt v1 fills unpinned type slots from type id 1, where only attr may sit: pin raw to its id
# (0x12, see src/main/res/values/public.xml for the other types) when there are raw files
mkdir -p "$OUT/pins/values"
rawfile=$(ls src/main/res/raw 2>/dev/null | head -1 || true)
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  [ -n "$rawfile" ] && echo "    <public type=\"raw\" name=\"${rawfile%%.*}\" id=\"0x7f120000\" />"
  echo '</resources>'; } > "$OUT/pins/values/public.xml"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

# -S order = precedence: the app's res first, then the libraries'
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res -S "$OUT/pins" "${resargs[@]}" "${assets[@]}" \
  -I "$FW" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
# ButterKnife's R2 and the KYC screens' ViewIds: the same ids as R
R=$GEN/co/dalvevel/izmb/R.java
sed 's/public final class R {/public final class R2 {/' "$R" > "${R%/R.java}/R2.java"
{ echo 'package co.dalvevel.izmb;'; echo 'public final class ViewIds {'
  sed -n '/public static final class id {/,/^    }/p' "$R" | sed '1d;$d'; echo '}'; } > "${R%/R.java}/ViewIds.java"
echo "aapt: R.java for $(find "$GEN" -name R.java | wc -l) packages, $(du -h "$OUT/resources.ap_" | cut -f1) resources.ap_"

