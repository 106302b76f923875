#!/bin/sh -e
# Builds the app and starts MainActivity under Robolectric in its test
npm install
mvn -q dependency:copy-dependencies
T=target; D=$T/dependency; C=node_modules/@capacitor/android/capacitor/src/main
mkdir -p $T/aar $T/gen $T/assets $T/classes/com/android/tools
S=; P=
for a in $D/*.aar; do
 n=$T/aar/$(basename $a .aar); unzip -qo $a -d $n
 [ -d $n/res ] || continue
 S="$S -S $n/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)"
done
sed -i 's/<id /<item type="id" /' $T/aar/*/res/values/values.xml
cp -r src/main/assets/. $C/assets/. $T/assets
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I $D/android-all-*.jar -A $T/assets -F $T/app.ap_ -m -J $T/gen --custom-package com.getcapacitor.android -S src/main/res -S $C/res $S --extra-packages ${P#:}
echo android_resource_apk=$PWD/$T/app.ap_ > $T/classes/com/android/tools/test_config.properties
CP=$(echo $D/*.jar $T/aar/*/classes.jar | tr ' ' :)
javac -d $T/classes -cp $CP $(find src/main/java src/test/java $C/java node_modules/cordova-android/framework/src $T/gen -name '*.java')
java -cp $T/classes:$CP org.junit.runner.JUnitCore com.zalronex.happinessdriver.MainActivityTest
