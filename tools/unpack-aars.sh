#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack the AARs that copy-dependencies put in target/aars,
# their classes into target/classes (androidx test AARs into target/test-classes), and make R and
# the resource package with Debian's aapt, with the app's resources first. Run from target/.
set -e
base=$1
rm -rf aar generated-sources/r
mkdir -p aar classes test-classes/com/android/tools generated-sources/r
res=""; pkgs=""
for f in aars/*.aar; do
    n=$(basename "$f" .aar)
    unzip -qo "$f" -d "aar/$n"
    case $n in
        androidx.*) out=test-classes ;;
        *) out=classes
           [ -d "aar/$n/res" ] && res="$res -S aar/$n/res"
           pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$n/AndroidManifest.xml" | head -1)" ;;
    esac
    for j in "aar/$n/classes.jar" aar/$n/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
    --extra-packages "${pkgs#:}" -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.pritaren.youyou.vote
END
