#!/bin/bash
# Resource step of the Maven build (run by exec-maven-plugin in generate-sources): puts the classes
# of each AAR on the class paths, compiles and links every res/ with Debian's aapt2 against
# framework-res.apk, keeping the ids of the committed R.java, and writes the AARs' R classes.
set -e
T=target
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar/x $T/classes $T/test-classes $T/res-compiled $T/generated-sources/aapt

unpack() { # aar, class output dir
    local n=$(basename "$1" .aar) d=$T/aar/x/$(basename "$1" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
    return 0
}

packages=()
libs=()
for aar in $T/aar/main/*.aar; do
    n=$(basename "$aar" .aar)
    unpack "$aar" $T/classes
    d=$T/aar/x/$n
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        [ -f $T/res-compiled/$n.zip ] || $AAPT2 compile --dir "$d/res" -o $T/res-compiled/$n.zip
        libs+=(-R $T/res-compiled/$n.zip)
    fi
    if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
for aar in $T/aar/test/*.aar; do
    [ -f $T/aar/main/$(basename "$aar") ] || unpack "$aar" $T/test-classes
done

# One stable id per constant of the committed R.java (styleables are not resources).
awk '/public static final class /{type=$5}
     /public static final int [A-Za-z0-9_]+ = [0-9]+;/ && type != "styleable" {
         name=$5; if (type == "style" && name == "Theme_DigitalKey") name="Theme.DigitalKey"
         v=$7; sub(";", "", v); printf "com.renvilio.digitalKey:%s/%s = 0x%08x\n", type, name, v }' \
    src/main/java/com/renvilio/digitalKey/R.java > $T/stable-ids.txt

rm -f $T/res-compiled/app.zip
$AAPT2 compile --dir src/main/res -o $T/res-compiled/app.zip
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
$AAPT2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
    --stable-ids $T/stable-ids.txt --java $T/generated-sources/aapt --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" "${libs[@]}" -R $T/res-compiled/app.zip "${assets[@]}"
# The app's R is the committed one.
rm -f $T/generated-sources/aapt/com/renvilio/digitalKey/R.java
