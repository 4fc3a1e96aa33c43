#!/usr/bin/env bash
# Recomputes build/excluded.txt: compiles, adds each file with an error (and, through closure.py,
# the files that use it) to the left-out list, and repeats until the compile passes; then rewrites
# the README's list. 'full' starts again from the entries with a reason of their own (files that
# stay out for good), so that files that compile now come back in; otherwise it starts from the list.
# usage (from the project's root): bash build/fixpoint.sh [full]
set -u
root=$(pwd) w=$(mktemp -d) list=build/excluded.txt
keep=$(awk '/^# reason:/{r=($0 !~ /does not compile yet/)} r && !/^#/' $list)
if [ "${1:-}" = full ]; then echo "$keep" > $w/ex.txt; else grep -v '^#' $list > $w/ex.txt; fi
for i in $(seq 1 25); do
  [ -f $w/t/aar/.done ] && find $w/t/classes -name "*.class" -newer $w/t/aar/.done -delete   # no stale classes
  mvn -B -q -o compile -Dbuild.dir=$w/t -Dexcluded.list=$w/ex.txt -Djavac.stopIfError=FLOW > $w/log 2>&1 && break
  grep -oE "generated-sources/main/[^:]+\.(kt|java)" $w/log | sed 's#generated-sources/main/##' | sort -u > $w/err
  echo "pass $i: $(wc -l < $w/err) files with errors"
  [ -s $w/err ] || { echo "errors outside src/main/java:"; grep -E '^e: |ERROR' $w/log | head -20; exit 1; }
  sort -u $w/ex.txt $w/err > $w/ex2.txt
  python3 build/closure.py src/main/java $w/ex2.txt $w/ex.txt
done
{ sed -n '1,/^# reason: does not compile yet/p' $list
  comm -23 <(grep -v '^$' $w/ex.txt | sort -u) <(echo "$keep" | sort -u); } > $w/new.txt
mv $w/new.txt $list
python3 build/readme-excluded.py "$root"
echo "$(grep -vc '^#' $list) files left out"
