#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes) and packages the resources with aapt, which writes the R classes.
set -e
t=target
for a in $t/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -o -q "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -o -q "$d/classes.jar" -x 'META-INF/*' -d $t/classes
  # Kotlin finds top-level functions (the -ktx extensions) through the module files
  [ -f "$d/classes.jar" ] && unzip -o -q "$d/classes.jar" 'META-INF/*.kotlin_module' -d $t/classes 2>/dev/null || true
  # aapt reads the older form of two things that newer AARs write
  [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
done
res=""
for d in $t/aar/*/res; do
  case $d in *matrix-*) continue;; esac
  res="$res -S $d"
done
mkdir -p $t/generated-sources/aapt $t/aapt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/aapt \
  -F $t/aapt/resources.ap_ --extra-packages "$1"
cp src/main/AndroidManifest.xml $t/aapt/AndroidManifest.xml
