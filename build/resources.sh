# Run by Maven in generate-sources: puts the classes of the AARs that Maven copied to target/aars on
# the class paths and links the app's resources with theirs (Debian's aapt2), giving R.java for the
# app and each library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/res $T/generated-sources/r
mkdir -p $T/res/lib $T/generated-sources/r $T/classes $T/test-classes

overlays=()
packages=()
unpack() {
  local dir=$T/res/aar/$(basename "$1" .aar)
  mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/res/lib/$(basename "$1" .aar).zip"
    overlays+=(-R "$T/res/lib/$(basename "$1" .aar).zip")
  fi
  local package
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # androidx.cardview's R.java is in the sources; build/cardview-ids.txt keeps its numbers.
  if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then packages+=("$package"); fi
}

for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do unpack "$aar" $T/test-classes; done
rm -rf $T/classes/META-INF $T/test-classes/META-INF

aapt2 compile --dir src/main/res -o $T/res/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml "${overlays[@]}" $T/res/app.zip --auto-add-overlay \
  -A src/main/assets --java $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  --stable-ids build/cardview-ids.txt -o $T/resources.ap_
