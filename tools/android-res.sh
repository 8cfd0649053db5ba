#!/usr/bin/env bash
# Android resource step for a Maven build without the Android SDK.
# Runs in generate-sources, after maven-dependency-plugin copied every AAR of the dependency
# graph into target/aar-files/main (compile+runtime scopes) and target/aar-files/test (test-only).
#  0. unzips each into target/aar/<group.artifact-version>/ (target/aar-test/... for test)
#  1. rewrites aapt2-only syntax in the unpacked AAR res/ so Debian's aapt (v1) accepts it
#  2. extracts AAR classes.jar + libs/*.jar into target/classes (test AARs: target/test-classes)
#  3. merges the library manifests into target/AndroidManifest.xml (tools/merge-manifest.py, python3)
#     and runs aapt: R.java for the app package + every AAR package + EXTRA_PACKAGES, and target/resources.ap_
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources)
# usage: android-res.sh <app-package> <extra-packages colon-separated or -> [build dir]
set -euo pipefail
APP_PKG=$1; EXTRA=${2:--}
T=${3:-target}; FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f $FRAMEWORK ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. normalise (idempotent) -- only syntax aapt2 accepts and aapt v1 rejects; R field names unchanged
#    (android:lStar, API 31, becomes the local attr android_lStar: same R field ColorStateListItem_android_lStar)
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"[[:space:]]*/>#<attr name="\1"/>#g' \
    -e 's#<attr (format="[^"]*" )?name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#android:lStar=#lStar=#g' {} +
  find "$1" ! -path '*/values*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
}

# 0. unzip (a stale unpack of an older version is removed with the dir)
for scope in main test; do
  out=$T/aar; [ $scope = test ] && out=$T/aar-test
  rm -rf $out; mkdir -p $out
  for f in $T/aar-files/$scope/*.aar; do [ -f "$f" ] || continue
    n=$(basename "$f" .aar); mkdir -p $out/$n; unzip -qo "$f" -d $out/$n; done
done

S_ARGS=(); PKGS=()
[ "$EXTRA" != "-" ] && PKGS+=(${EXTRA//:/ })
mkdir -p $T/classes $T/test-classes $T/merged-assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/
for d in $T/aar/*/; do
  d=${d%/}; [ -d "$d" ] || continue
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d $d/assets ] && cp -rn $d/assets/. $T/merged-assets/ || true
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  if [ -d $d/res ]; then fix_res $d/res; S_ARGS+=(-S $d/res); fi
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
for d in $T/aar-test/*/; do
  [ -d "$d" ] || continue
  [ -f ${d}classes.jar ] && unzip -qo ${d}classes.jar -d $T/test-classes
done
rm -f $T/classes/module-info.class $T/test-classes/module-info.class

# merged manifest for Robolectric (library services/providers/meta-data, e.g. Firebase components,
# com.google.android.gms.version); aapt packs it into the .ap_, which is where Robolectric reads it from
python3 tools/merge-manifest.py "$APP_PKG" src/main/AndroidManifest.xml $T/aar/*/AndroidManifest.xml > $T/AndroidManifest.xml

GEN=$T/generated-sources/r; rm -rf $GEN; mkdir -p $GEN
EXTRA_PKGS=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
  -M $T/AndroidManifest.xml -S src/main/res "${S_ARGS[@]}" -A $T/merged-assets \
  -I $FRAMEWORK -J $GEN -F $T/resources.ap_ --extra-packages "$EXTRA_PKGS"

# 4. Robolectric binary-resources config (read from the test class path; DefaultManifestFactory in
#    Robolectric 4.18.1 reads only these three keys; the assets travel inside the .ap_)
B=$(cd $T && pwd)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$B/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=$APP_PKG
PROPS
