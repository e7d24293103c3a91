#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources). Needs: aapt, unzip (apt), bash.
#  1. explodes every AAR listed (in Maven's order) in target/aar/main.txt and target/aar/test.txt
#  2. copies their classes.jar (+ libs/*.jar) classes into target/classes (main) / target/test-classes (test)
#  3. runs aapt once over the app's res + every AAR's res -> R.java for the app package, for each
#     library package (--extra-packages) and for the app's own extra packages; builds target/resources.ap_
#  4. writes R2.java copies for the packages named in R2_PACKAGES
#  5. writes com/android/tools/test_config.properties so Robolectric (binary resources) finds the .ap_
# Arguments: <basedir> <app package> <extra own packages, ':'-separated or empty> <R2 packages, ':'-separated or empty>
set -euo pipefail
BASE=$1; APP_PKG=$2; OWN_EXTRA=${3:-}; R2_PKGS=${4:-}
T=$BASE/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/r
AAR=$T/aar
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip missing: apt-get install -y unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# up to date? (the two lists are rewritten by Maven only when the dependencies change)
STAMP=$AAR/.done
if [ -f "$STAMP" ] && [ -f "$T/test-classes/com/android/tools/test_config.properties" ] && [ -f "$T/resources.ap_" ] \
   && [ -z "$(find "$0" "$BASE/pom.xml" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/res" $(ls -d "$BASE/src/main/assets" 2>/dev/null) "$AAR/main.txt" "$AAR/test.txt" \
              -newer "$STAMP" -print -quit)" ]; then
  echo "aar-res: up to date"; exit 0
fi
# start the class dirs afresh too, so that classes of a dropped AAR don't linger (javac recompiles anyway: R changed)
rm -rf "$AAR/x" "$GEN" "$STAMP" "$T/classes" "$T/test-classes"; mkdir -p "$AAR/x" "$GEN" "$T/classes" "$T/test-classes"

RES_ARGS=(); LIB_PKGS=()
i=0
explode() {   # $1 = list file, $2 = where the classes go
  [ -s "$1" ] || return 0
  local IFS=':'
  for f in $(cat "$1"); do
    [ -n "$f" ] || continue
    i=$((i+1)); d=$AAR/x/$(printf %03d $i)-$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -d "$2"
    done
    if [ "$2" = "$T/classes" ]; then
      [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
      # a library gets its own R class when it has resource symbols (R.txt not empty), as Gradle does
      if [ -s "$d/R.txt" ]; then
        LIB_PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
}
explode "$AAR/main.txt" "$T/classes"
explode "$AAR/test.txt" "$T/test-classes"

EXTRA=$(printf '%s\n' ${OWN_EXTRA//:/ } "${LIB_PKGS[@]}" | grep -vxF "$APP_PKG" | grep . | sort -u | paste -sd: -)
EXTRA_ARGS=(); [ -n "$EXTRA" ] && EXTRA_ARGS=(--extra-packages "$EXTRA")

ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --custom-package "$APP_PKG" "${EXTRA_ARGS[@]}" \
  -F "$T/resources.ap_"

for p in ${R2_PKGS//:/ }; do
  dir=$GEN/${p//.//}
  sed -e 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
touch "$STAMP"
echo "aar-res: $(ls "$AAR/x" | wc -l) AARs unpacked; R.java for $APP_PKG and $(echo "$EXTRA" | tr : '\n' | wc -l) more packages"
