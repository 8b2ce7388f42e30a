#!/usr/bin/env bash
# Android step of the Maven build (bound to generate-sources by exec-maven-plugin).
# Input : target/aar-list.txt, target/aar-test-list.txt, target/android-all.txt
#         (written by maven-dependency-plugin:build-classpath in the initialize phase).
#  1. unpacks every AAR into target/aars/<name>/ and copies its classes.jar (+ libs/*.jar)
#     into target/classes (runtime AARs) or target/test-classes (test-only AARs, e.g.
#     androidx.test:monitor), so javac and surefire see them;
#  2. builds target/android-ext/android-ext.apk once: a stub "android" package (id 0x01) that
#     declares, with their real SDK 35 ids, the public framework resources that Debian's API 29
#     framework-res.apk lacks (attr/lStar, color/system_accent1_*, ...), read from android-all's
#     android.R classes, so that aapt can link AAR resources that use them;
#  3. runs Debian's aapt over src/main/res + every AAR's res: R.java for the app package (all
#     symbols) and target/resources.ap_ (resources.arsc + compiled XML + binary manifest) for
#     Robolectric; then an R.java for every AAR package that has resources, holding that AAR's
#     own symbols (its R.txt) with the app's final ids;
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=${1:?usage: android-prepare.sh <basedir>}
T=$BASE/target
AARS=$T/aars
GEN=$T/generated-sources/r
EXT=$T/android-ext
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
for tool in aapt unzip javap; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$AARS" "$T/classes" "$T/test-classes"

read_list() { local -a a=(); IFS=: read -r -a a < "$1" || true; printf '%s\n' "${a[@]}"; }
mapfile -t main_aars < <(read_list "$T/aar-list.txt")
mapfile -t all_aars < <(read_list "$T/aar-test-list.txt")

# --- 1. AARs -----------------------------------------------------------------------------------
res_args=(); libs_with_r=()
for aar in "${all_aars[@]}"; do
  [ -n "$aar" ] || continue
  dest=$T/test-classes
  for m in "${main_aars[@]}"; do [ "$m" = "$aar" ] && dest=$T/classes && break; done
  d=$AARS/$(basename "$aar" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ] || [ ! -f "$dest/.aar-classes" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF'; fi
    done
    # aapt v1 rejects what aapt2 accepts: the <id name="x"/> shorthand, a format on a reference
    # to a framework attr (<attr format="dimension" name="android:translationX"/>), a fraction
    # in a <dimen> (<dimen name="x">30%</dimen>)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      # ...forward references to ids (@id/x before @+id/x): declare every id of R.txt up front
      if [ -s "$d/R.txt" ] && grep -q '^int id ' "$d/R.txt"; then
        mkdir -p "$d/res/values"
        # (except those that a values file of the AAR already declares, in either attribute order)
        grep -rhoE '<item (name="[^"]+" type="id"|type="id" name="[^"]+")' "$d"/res/values*/*.xml \
          | sed -E 's/.*name="([^"]+)".*/\1/' | sort -u > "$d/declared-ids.txt" || true
        { echo '<resources>'; awk 'NR==FNR {have[$1]=1; next}
            $1=="int" && $2=="id" && !($3 in have) {print "  <item type=\"id\" name=\"" $3 "\"/>"}' \
            "$d/declared-ids.txt" "$d/R.txt"
          echo '</resources>'; } > "$d/res/values/aar-r-txt-ids.xml"
      fi
      # ...and aapt2's <macro name="m">value</macro> (material >= 1.7): inline every @macro/m
      if grep -qs '<macro ' "$d/res/values/values.xml"; then
        sed -n -E 's#^[[:space:]]*<macro name="([^"]+)">([^<]*)</macro>.*#\1 \2#p' "$d/res/values/values.xml" \
          | awk '{n=$1; v=substr($0, length(n)+2); gsub(/[\\&#]/, "\\\\&", v)
                  print "s#@macro/" n "([^A-Za-z0-9_]|$)#" v "\\1#g"}' > "$d/macros.sed"
        sed -i -E '/^[[:space:]]*<macro /d' "$d/res/values/values.xml"
        for _ in 1 2 3; do
          grep -rlqs '@macro/' "$d/res" || break
          grep -rls '@macro/' "$d/res" | xargs sed -i -E -f "$d/macros.sed"
        done
      fi
    fi
    touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # an R class is needed only for AARs that have resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then libs_with_r+=("$d"); fi
done
touch "$T/classes/.aar-classes" "$T/test-classes/.aar-classes"

# --- 2. framework resources newer than API 29 (built once per target/) -------------------------
if [ ! -f "$EXT/android-ext.apk" ]; then
  ANDROID_ALL=$(cat "$T/android-all.txt")
  rm -rf "$EXT"; mkdir -p "$EXT/res/values"
  aapt dump resources "$FRAMEWORK" \
    | awk '/^ +spec resource/{n=$4; sub(/:$/,"",n); sub(/^android:/,"",n); gsub(/\./,"_",n); print n}' \
    | sort -u > "$EXT/have.txt"
  classes=(); for t in attr color dimen string id integer bool drawable array fraction; do classes+=("android.R\$$t"); done
  javap -constants -cp "$ANDROID_ALL" "${classes[@]}" \
    | awk '/^public final class android\.R\$/{t=$4; sub(/.*\$/,"",t)}
           /static final int .* = /{v=$7; sub(/;$/,"",v); print t"/"$5" "v}' \
    | awk 'NR==FNR{have[$1]=1; next} !($1 in have)' "$EXT/have.txt" - > "$EXT/missing.txt"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
    > "$EXT/AndroidManifest.xml"
  awk -v V="$EXT/res/values/values.xml" -v P="$EXT/res/values/public.xml" '
    BEGIN { print "<resources>" > V; print "<resources>" > P }
    { split($1, a, "/"); t=a[1]; n=a[2]; id=sprintf("0x%08x", $2)
      if (t=="attr") v="<attr name=\"" n "\"/>"
      else if (t=="color" || t=="drawable") v="<" t " name=\"" n "\">#00000000</" t ">"
      else if (t=="dimen") v="<dimen name=\"" n "\">0dp</dimen>"
      else if (t=="string") v="<string name=\"" n "\"></string>"
      else if (t=="id") v="<item type=\"id\" name=\"" n "\"/>"
      else if (t=="integer") v="<integer name=\"" n "\">0</integer>"
      else if (t=="bool") v="<bool name=\"" n "\">false</bool>"
      else if (t=="fraction") v="<fraction name=\"" n "\">0%</fraction>"
      else if (t=="array") v="<array name=\"" n "\"/>"
      else next
      print "  " v > V
      print "  <public type=\"" t "\" name=\"" n "\" id=\"" id "\"/>" > P }
    END { print "</resources>" > V; print "</resources>" > P }' "$EXT/missing.txt"
  aapt package -f -x -M "$EXT/AndroidManifest.xml" -S "$EXT/res" -F "$EXT/android-ext.apk.tmp"
  mv "$EXT/android-ext.apk.tmp" "$EXT/android-ext.apk"
fi

# --- 3. aapt over app + AAR resources (skipped when nothing changed) ---------------------------
app_res=(); [ -d "$BASE/src/main/res" ] && app_res=(-S "$BASE/src/main/res")
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
stamp=$T/resources.ap_
if [ ! -f "$stamp" ] || [ ! -d "$GEN" ] \
   || [ -n "$(find "$MANIFEST" "$T/aar-test-list.txt" "${app_res[@]:1}" "${assets[@]:1}" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  rm -rf "$GEN"; mkdir -p "$GEN"
  # -S order = priority (app first); aapt's "ResourceType W" lines about the stub package's
  # entry counts are expected and filtered out.
  aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$MANIFEST" "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
    -I "$FRAMEWORK" -I "$EXT/android-ext.apk" \
    -J "$GEN" --output-text-symbols "$T" \
    -F "$stamp.tmp" \
    2> >(grep -v -e '^ResourceType W' -e 'Package not found for resource #0101' >&2)
  # R for each AAR package = the AAR's own symbols (its R.txt) with the final ids from the app's
  # merged R.txt -- what the Android Gradle plugin does. (aapt --extra-packages would instead
  # copy ALL symbols into every package: ~1.4 MB of source per AAR.)
  for d in "${libs_with_r[@]}"; do
    lp=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    mkdir -p "$GEN/${lp//.//}"
    awk -v pkg="$lp" '
      NR==FNR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[k]=v; typ[k]=$1; next }
      { k=$2" "$3; if (!(k in val) || seen[k]++) next
        if (!($2 in body)) order[++n]=$2
        body[$2]=body[$2] "    public static final " typ[k] " " $3 " = " val[k] ";\n" }
      END { print "package " pkg ";\n\npublic final class R {\n  private R() {}"
            for (i=1; i<=n; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[i], order[i], body[order[i]]
            print "}" }' "$T/R.txt" "$d/R.txt" > "$GEN/${lp//.//}/R.java"
  done
  mv "$stamp.tmp" "$stamp"
fi

# --- 4. Robolectric build-system properties (binary resources mode) -----------------------------
pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$stamp
android_custom_package=$pkg
PROPS
