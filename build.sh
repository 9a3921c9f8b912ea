#!/usr/bin/env bash
# Builds Capacitor and the app's resource APK, then runs the tests.
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
cd target
cap=../node_modules/@capacitor/android/capacitor/src/main
mkdir -p aar flat classes/com/android/tools
for a in dep/*.aar; do
  n=aar/$(basename $a .aar); unzip -qo $a -d $n; unzip -qo $n/classes.jar -d classes
  pkgs+=$(sed -n 's/.*package="\([^"]*\)".*/:\1/p' $n/AndroidManifest.xml)
done
for r in $cap/res aar/*/res ../src/main/res; do aapt2 compile --dir $r -o flat/$((i++)).zip; done
aapt2 link -o app.apk -I dep/android-all-*.jar --manifest ../src/main/AndroidManifest.xml --target-sdk-version 33 \
  -A ../src/main/assets -A $cap/assets -R flat/*.zip --auto-add-overlay --java gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
javac -d classes -cp "dep/*:classes" $(find $cap/java gen -name '*.java')
echo android_resource_apk=$PWD/app.apk > classes/com/android/tools/test_config.properties
cd .. && mvn test
