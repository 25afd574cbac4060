#!/usr/bin/env bash
# Run by the pom in target/: Maven puts no AAR on a class path, so each AAR is unzipped, its classes
# go into target/classes, and aapt makes R and the resource package from the app's and the AARs' res.
set -e
for a in $(find aars -name '*.aar'); do
  mkdir -p "${a%.aar}"
  unzip -qo "$a" -d "${a%.aar}"
done
for j in $(find aars -path '*/classes.jar' -o -path '*/libs/*.jar'); do
  unzip -qo "$j" -d classes -x 'META-INF/*'
done
res=''
pkgs=''
for m in $(find aars -name AndroidManifest.xml); do
  d=$(dirname "$m")
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
  --extra-packages "${pkgs#:}" -J generated-sources/r -F resources.ap_
