# Called by Maven with the AARs' paths joined by ':'. Unpacks each AAR's classes into target/classes,
# has Debian's aapt make vs.video.editor.R and the libraries' R classes, and the resource package
# that Robolectric reads.
set -e
h=$PWD
mkdir -p target/classes/com/android/tools target/generated-sources/r
for a in $(echo "$1" | tr : ' '); do
  d=$h/target/aar/$(basename "$a" .aar)
  mkdir -p "$d"; cd "$d"; jar xf "$a"; cd "$h/target/classes"; jar xf "$d/classes.jar"; cd "$h"
done
# Debian's aapt rejects <id name=.../> in some libraries' values.
sed -i 's/<id /<item type="id" /' target/aar/*/res/values*/*.xml
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  $(ls -d target/aar/*/res | sed 's/^/-S /') \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' target/aar/*/AndroidManifest.xml | paste -sd:) \
  -J target/generated-sources/r -F target/resources.ap_
echo "android_resource_apk=$h/target/resources.ap_" > target/classes/com/android/tools/test_config.properties
