#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): unpacks each AAR given as an argument, puts its
# classes into target/classes, then links the app's and the AARs' resources with aapt into
# target/resources.ap_ and compiles the R classes of the same run.
set -euo pipefail
cd "$(dirname "$0")"
out=target; gen=$out/generated-sources/r
rm -rf $out/aar $gen && mkdir -p $out/aar $gen $out/classes
res=(-S src/main/res); pkgs=()
i=0
for aar in "$@"; do
  i=$((i + 1)); dir=$out/aar/$i
  unzip -q -o "$aar" -d $dir
  for jar in $dir/classes.jar $dir/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $out/classes
  done
  if [ -n "$(ls -A $dir/res 2>/dev/null)" ]; then
    res+=(-S $dir/res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $gen -F $out/resources.ap_ \
  ${extra:+--extra-packages $extra}
javac -nowarn -d $out/classes $(find $gen -name '*.java')
