#!/usr/bin/env bash
# Copies src/main/java into the compiled source root, less the files named in build/excluded.txt
# (or in the list given third; one path a line, relative to src/main/java; '#' starts a comment).
set -euo pipefail
root=$1 out=$2 list=${3:-$1/build/excluded.txt}
rm -rf "$out"; mkdir -p "$out"
cd "$root/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort > "$out.all"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$list" | grep -v '^$' | sort -u > "$out.excluded" || true
comm -23 "$out.all" "$out.excluded" > "$out.files"
tar -cf - -T "$out.files" | tar -C "$out" -xpf -
echo "sources: $(wc -l < "$out.files") of $(wc -l < "$out.all") files in the build, $(wc -l < "$out.excluded") left out"
