#!/usr/bin/env bash
# Maven runs this after copying the AARs into target/aar: it packs the app's and the libraries'
# resources with Debian's aapt into target/resources.ap_ for Robolectric, generates the libraries'
# R classes and puts the AARs' classes on the class paths.
set -eu
cd "$(dirname "$0")"
out=target
rm -rf $out/aar/unpacked $out/generated-sources/r
mkdir -p $out/aar/unpacked $out/generated-sources/r $out/classes $out/test-classes/com/android/tools
res=()
packages=()
for aar in $out/aar/*.aar $out/aar/test/*.aar; do
  dir=$out/aar/unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  classes=$out/classes
  [[ $aar == */test/* ]] && classes=$out/test-classes
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $classes
  [[ -d $dir/res && $aar != */test/* ]] || continue
  # What aapt v1 can't read: the API 31 folders, <id/>, formats of android: attrs in styleables,
  # fraction dimens and forward @id references.
  rm -rf "$dir"/res/*-v3*
  find "$dir/res" -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/<dimen (name="[^"]*")>([-0-9.]+%)<\/dimen>/<item type="dimen" \1>\2<\/item>/g' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  # androidx.cardview's R is committed with the app's sources.
  [ "$package" = androidx.cardview ] || packages+=("$package")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F $out/resources.ap_ \
  -J $out/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's R is committed too.
rm $out/generated-sources/r/android/ebokalaeh/app/stlresultsnegrosoccidental/R.java
cat > $out/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=android.ebokalaeh.app.stlresultsnegrosoccidental
EOF
