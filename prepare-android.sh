#!/usr/bin/env bash
# Called by Maven in generate-sources: unpacks each AAR that the dependency plugin copied into
# target/aars, puts its classes with the main classes (support libraries) or the test classes
# (Robolectric's), and makes R and the resource apk target/res.ap_ with Debian's aapt.
set -e
cd "$(dirname "$0")"
res=()
for aar in $(cd target/aars/all && find . -name '*.aar' | sort); do
  dir=target/aar/${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "target/aars/all/$aar" -d "$dir"
  if [ -e "target/aars/main/$aar" ]; then
    out=target/classes
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  else
    out=target/test-classes
  fi
  mkdir -p "$out"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'; fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.v7.appcompat:android.support.v7.cardview:android.support.coordinatorlayout:android.support.design:android.support.v7.recyclerview:android.support.compat:android.support.transition \
  -J target/generated-sources/r -F target/res.ap_
