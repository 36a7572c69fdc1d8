#!/usr/bin/env bash
# Unzips AARs for the plain Maven build (run by maven-antrun-plugin in generate-sources).
# usage: unpack-aars.sh LIST AAR_DIR CLASSES_DIR
#   LIST         ':'-separated .aar paths, written by maven-dependency-plugin:build-classpath
#   AAR_DIR      each AAR is unzipped to AAR_DIR/<artifactId>-<version>/ (res fixed up for aapt v1)
#   CLASSES_DIR  every classes.jar and libs/*.jar is unzipped here
set -euo pipefail
LIST=$1; AAR_DIR=$2; CLASSES_DIR=$3
mkdir -p "$AAR_DIR" "$CLASSES_DIR"
touch "$LIST"
for f in $(tr ':' ' ' < "$LIST"); do
  d=$AAR_DIR/$(basename "$f" .aar)
  if [ ! -f "$d/.unpacked" ] || [ ! -f "$CLASSES_DIR/.aar-$(basename "$f")" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$CLASSES_DIR" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; fi
    done
    # aapt v1 reads no aapt2 shorthand: drop `format` on android: attrs in styleables,
    # write <id name=…/> as <item type="id" …/>, and @id/ outside values/ as @+id/.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
        's/<attr\s+format="[^"]*"\s+name="(android:[^"]*)"/<attr name="$1"/g;
         s/<attr\s+name="(android:[^"]*)"\s+format="[^"]*"/<attr name="$1"/g;
         s/<id\s+name=/<item type="id" name=/g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
    touch "$d/.unpacked" "$CLASSES_DIR/.aar-$(basename "$f")"
  fi
done
