# Unpacks the AAR libraries (classes onto the class paths) and links the resources with Debian's aapt into R and target/app.ap_
set -euo pipefail
t=target
trap 'rm -rf $t/aar $t/aar-test' EXIT  # copy-dependencies never deletes: start afresh next build
rm -rf $t/aar-x && mkdir -p $t/aar-x $t/classes $t/test-classes $t/generated-sources/r
res=(-S src/main/res -S stubs/res) pkgs=(com.ismaeldivita.chipnavigation)  # stubs/res holds the stand-in views' attributes
for f in $t/aar/*.aar $t/aar-test/*.aar; do
  d=$t/aar-x/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  case $f in $t/aar-test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $out; done
  [ $out = $t/classes ] && [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/app.ap_
