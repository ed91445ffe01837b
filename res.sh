#!/bin/bash
# Run from app/: links the app's res with every AAR's res through Debian's aapt, writes R and
# Robolectric's test_config.properties.
set -e
t=target; L=../android-libs/target; mkdir -p $t/classes $t/generated-sources/r
res=() pk=()
for a in $L/aar/*.aar; do
  d=$L/aar/$(basename $a .aar)
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    f=$(grep -rl "<id name" $d/res || true); [ -z "$f" ] || sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' $f
    # aapt v1 takes no new format for a framework attribute, nor a forward @id in a layout
    sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' $(grep -rl 'name="android:' $d/res/values* 2>/dev/null || true) $d/AndroidManifest.xml
    [ ! -d $d/res/layout ] || sed -i 's#"@id/#"@+id/#g' $d/res/layout*/*.xml
    res+=(-S $d/res); pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" $([ -d ../src/main/assets ] && echo -A ../src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_custom_package=com.priderix.idphoto
P
