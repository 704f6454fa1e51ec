#!/bin/bash
# Unpacks the AAR dependencies, puts their classes beside ours and builds R and the resource package with Debian's aapt.
# R is written for the app's package and, with the same ids, for the other packages whose R the code imports.
set -e
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/generated-sources/r
res=(-S src/main/res); pk=(com.gartarel.liduoquan com.norvezo.moduleresource com.jess.arms)
for a in $t/aars/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d classes.jar AndroidManifest.xml 'res/*' 'libs/*.jar' 2>/dev/null || true
  [ -f $d/classes.jar ] && { unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*' || true; }
  for j in $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $t/classes -x 'META-INF/*'; done
  if [ -d $d/res ]; then res+=(-S $d/res); pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)); fi
done
for a in $t/test-aars/*.aar; do
  d=${a%.aar}; unzip -qo $a classes.jar -d $d 2>/dev/null && { unzip -qo $d/classes.jar -d $t/test-classes -x 'META-INF/*' || true; }
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r ${extra:+--extra-packages $extra} -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.gartarel.zhidingbao
P
