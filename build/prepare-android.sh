#!/bin/sh
# Run by Maven in the initialize phase, from the project's root, with the framework apk as $1.
# Maven puts no AAR on a class path: the classes of the AARs copied to target/aar/main and
# target/aar/test are unpacked into target/classes and target/test-classes. Then aapt makes
# com.braririo.app.R and the resource apk, and Robolectric is told where they are.
set -e
base=$(pwd)
cd target
for scope in main test; do
  out=classes; [ $scope = test ] && out=test-classes
  mkdir -p aar/$scope-classes $out
  for aar in aar/$scope/*.aar; do
    rm -rf aar/tmp; mkdir aar/tmp
    (cd aar/tmp && jar xf "../../$aar" classes.jar)
    if [ -f aar/tmp/classes.jar ]; then (cd aar/$scope-classes && jar xf ../tmp/classes.jar); fi
  done
  cp -r aar/$scope-classes/. $out/
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m -J generated-sources/r -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  -I "$1" -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.braririo.app\n' \
  "$base/src/main/AndroidManifest.xml" "$base/target/resources.ap_" > test-classes/com/android/tools/test_config.properties
