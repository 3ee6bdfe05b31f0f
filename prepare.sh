#!/usr/bin/env bash
# Build step that must run before Maven: Maven puts no AAR on a class path and resolves
# system-scope jars before any plug-in runs. This copies the AARs named in aars/pom.xml,
# merges their classes into target/aar/classes.jar (one system-scope dependency of pom.xml)
# and their assets with the app's into target/assets, and runs aapt on src/main/res with the
# AARs' resources as overlays, which writes R for the app and for each library package, and
# target/aapt/res.ap_ that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
A=target/aar
rm -rf "$A" target/aapt target/assets target/generated-sources/r
mkdir -p "$A/lib" "$A/merged" target/aapt target/assets target/generated-sources/r
mvn -B -q -f aars/pom.xml org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies \
    -DoutputDirectory="$PWD/$A/lib" -Dmdep.prependGroupId=true
overlays=() packages=()
for f in "$A"/lib/*.aar; do
  d="$A/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$A/merged"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$A/merged"; done
  # androidx.core's resources restate the support library's with other formats; androidx.work
  # needs only its classes.
  case "$d" in *androidx.core.core-*) continue;; esac
  [ -d "$d/assets" ] && cp -r "$d/assets/." target/assets/
  [ -d "$d/res" ] && overlays+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # butterknife.runtime.R is committed in src/main/java.
  [ -n "$pkg" ] && [ "$pkg" != butterknife.runtime ] && packages+=("$pkg")
done
rm -rf "$A/merged/META-INF"
(cd "$A/merged" && jar cf ../classes.jar .)
cp -r src/main/assets/. target/assets/
# The code also reads the app's resources through these packages' R classes.
packages+=(raincan.raincanpurchase com.github.irshulx tech.seltabex.nbsdkconnector)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${overlays[@]}" -A target/assets \
    -I "$FRAMEWORK" -J target/generated-sources/r -F target/aapt/res.ap_ --extra-packages "$extra"
