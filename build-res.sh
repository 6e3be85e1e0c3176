#!/usr/bin/env bash
# Run by Maven in target/: unpacks the support library's AARs onto the class path, puts the two
# fonts in the assets (copies of the machine's DejaVu Sans under the names the code asks for), and
# makes R and the resource package (app.ap_) with Debian's aapt; then points Robolectric at them.
set -euo pipefail
src=../src/main
res=() pkgs=()
for aar in aars/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    case $dir in aar/androidx.test*) out=test-classes ;; *) out=classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ ! -f "$jar" ] || unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
    if [ -d "$dir/res/values" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
mkdir -p generated-sources/r test-classes/com/android/tools assets/font
cp /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf assets/font/AvenirLTStd_Book.otf
cp /usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf assets/font/AvenirLTStd_Medium.otf
aapt package -f -m --auto-add-overlay -M $src/AndroidManifest.xml -S $src/res "${res[@]}" \
    -A assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J generated-sources/r -F app.ap_
cat > test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/app.ap_
android_merged_manifest=$PWD/$src/AndroidManifest.xml
android_custom_package=com.ixlevia.absher
EOF
