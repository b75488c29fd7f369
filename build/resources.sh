#!/usr/bin/env bash
# The Android part of the build, run by Maven in generate-sources (pom.xml):
# 1. puts the classes of the AARs that Maven copied into target/aar-files on the class path,
# 2. links src/main/res with the libraries' res through Debian's aapt, keeping every id that
#    src/main/java/geeks/appz/noisereducer/R$*.java lists, and writes R for the app and each library,
# 3. writes com/android/tools/test_config.properties, by which Robolectric finds the app,
# 4. builds the app's native library hello-oboe with gcc.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. Maven puts no AAR on a class path: their classes go into the output folders (by way of
#    target/aar-classes, which holds the libraries alone).
mkdir -p "$T/aar-classes/main" "$T/aar-classes/test" "$T/stamps"
for a in "$T"/aar-files/*.aar; do
    n=$(basename "$a" .aar) d=$T/aars/$(basename "$a" .aar)
    [ -f "$T/stamps/$n" ] && continue
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
    dest=$T/aar-classes/main
    grep -q 'androidx.test' "$d/AndroidManifest.xml" && dest=$T/aar-classes/test
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        unzip -qqo "$j" -d "$dest"
    done
    touch "$T/stamps/$n"
done
rm -f "$T"/aar-classes/*/module-info.class
mkdir -p "$T/classes" "$T/test-classes"
cp -r "$T/aar-classes/main/." "$T/classes/"
cp -r "$T/aar-classes/test/." "$T/test-classes/"

# 2. Library res, normalised for aapt 1 (written for aapt2), and their packages.
rm -rf "$T/libres" "$T/res"
mkdir -p "$T/libres"
libres=() packages=()
for d in "$T"/aars/*/; do
    n=$(basename "$d")
    grep -q 'androidx.test' "$d/AndroidManifest.xml" 2>/dev/null && continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
    cp -r "$d/res" "$T/libres/$n"
    find "$T/libres/$n" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
    libres+=(-S "$T/libres/$n")
done
for lib in "$T"/libres/*; do
    find "$lib" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    BEGIN { for my $f (glob("'"$lib"'/values*/*.xml")) {
        open my $h, "<", $f; local $/; my $x = <$h>;
        $m{$1} = $2 while $x =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g } }
    s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
    s/\@macro\/([\w.]+)/$m{$1}/g;
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
    s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{
        my ($o, $b, $c) = ($1, $2, $3); my %seen;
        $b =~ s/\s*<attr name="android:lStar"\s*\/>//g;
        $b =~ s{<attr\b[^>]*>}{my $t = $&; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t}ge;
        $b =~ s{(\s*<attr\b[^>]*?name="([^"]+)"(?:[^>]*/>|[^>]*>.*?</attr>))}{$seen{$2}++ ? "" : $1}gse;
        "$o$b$c" }gse;'
done
find "$T/libres" -name '*.xml' -path '*/layout*' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'

# The app's res with public.xml made from R$*.java, so that each name keeps the id the code uses
# (values/public_types.xml keeps type 1 empty, which aapt 1 asks of attr unless attr is type 1;
# values/navigation.xml holds nav_graph, as aapt 1 has no navigation folder).
cp -r src/main/res "$T/res"
perl -e '
    my %styles;
    for my $f (glob("src/main/res/values*/*.xml")) {
        open my $h, "<", $f; local $/; my $x = <$h>;
        $styles{$1 =~ s/\./_/gr} = $1 while $x =~ /<style\s+name="([^"]+)"/g;
    }
    print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n";
    for my $f (sort glob("src/main/java/geeks/appz/noisereducer/R\$*.java")) {
        my ($type) = $f =~ /R\$(\w+)\.java$/;
        next if $type eq "styleable";
        open my $h, "<", $f;
        while (<$h>) {
            next unless /static final int (\w+) = (\d+);/;
            my $name = $type eq "style" && $styles{$1} ? $styles{$1} : $1;
            printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $type, $name, $2;
        }
    }
    print "</resources>\n";' > "$T/res/values/public.xml"

mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S "$T/res" "${libres[@]}" -A src/main/assets -I "$FRAMEWORK" -J "$T/generated-sources/r" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" -F "$T/resources.ap_"

# androidx.core reads ColorStateListItem_android_lStar, whose attr aapt 1 can't take.
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 perl -pi -e \
    's/(\s*public static (?:final )?int ColorStateListItem_)lStar(\s*=\s*\d+;)/$1lStar$2$1android_lStar$2/'

# Every id that R$*.java lists is the one aapt gave.
perl -e '
    open my $h, "<", "'"$T"'/generated-sources/r/geeks/appz/noisereducer/R.java"; my ($t, %r);
    while (<$h>) { $t = $1 if /static final class (\w+)/; $r{"$t.$1"} = hex $2 if /static final int (\w+)=0x(\w+);/ }
    my $bad = 0;
    for my $f (glob("src/main/java/geeks/appz/noisereducer/R\$*.java")) {
        my ($type) = $f =~ /R\$(\w+)\.java$/; next if $type eq "styleable";
        open my $j, "<", $f;
        while (<$j>) { next unless /static final int (\w+) = (\d+);/;
            next if ($r{"$type.$1"} // -1) == $2; print STDERR "resources.sh: R.$type.$1 is not $2\n"; $bad = 1 }
    }
    exit $bad'

# 3. Robolectric finds the app through this file on the test class path.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=geeks.appz.noisereducer
PROPS

# 4. hello-oboe, loaded through java.library.path.
if [ -f src/main/c/hello-oboe.c ]; then
    jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
    mkdir -p "$T/native"
    gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$T/native/libhello-oboe.so" src/main/c/hello-oboe.c
fi
